/*
 * Carries the three profile fields a general member update may change.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.Data;

/**
 * 泛会员信息更新请求（生日为 MM/dd/yyyy，性别为 F/M）
 */
@Data
public class CommMemberInfoUpdateRequestData {

    private String gender;

    private String birthday;

    private String empNo;
}
