/*
 * Holds the card numbers for a member point query, with Lombok generating accessors.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Size;
import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import java.util.List;

@ToString
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
public class MemberPointQueryRequestData {
    /**
     * Accepts 1 to 50 card numbers per query, and a violation reports QUERY_POINT_PARAM_WRONG. The
     * individual numbers carry no blank checks.
     */
    @Size(min = 1, max = 50, message = "memberCardNos数量在1-50之间",
            responseCode = ResponseCode.QUERY_POINT_PARAM_WRONG)
    private List<String> memberCardNos;
}
