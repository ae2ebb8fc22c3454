/*
 * Request data for a member card status query, holding the card number and an optional trade
 * number; Lombok generates the accessors, both constructors and setters that return this for
 * chaining.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class MemberCardQueryStatusRequestData {

    /**
     * Checked by the custom NotBlank annotation, which names QUERY_STATUS_CARDID_WRONG as the
     * response code for a blank card number.
     */
    @NotBlank(responseCode = ResponseCode.QUERY_STATUS_CARDID_WRONG)
    private String memberCardNo;

    /**
     * Has no validation annotation, so it may arrive null or blank.
     */
    private String outTradeNo;
}
