/*
 * Response data for a member card status query, holding one status string for each area named in
 * the field comments.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * The fields are public, and Lombok also generates getters, setters and both constructors for
 * them.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class MemberCardQueryStatusResponseData {

    /**
     * 激活状态
     */
    public String activateStatus;

    /**
     * 优惠券状态
     */
    public String couponStatus;

    /**
     * 密码状态
     */
    public String passwordStatus;

    /**
     * GOMS状态
     */
    public String gomsStauts;

    /**
     * 分群状态
     */
    public String segmentStauts;

    /**
     * 账户状态
     */
    public String accountStauts;
}
