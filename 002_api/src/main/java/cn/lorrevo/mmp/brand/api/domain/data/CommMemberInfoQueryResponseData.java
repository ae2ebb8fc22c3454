/*
 * Profile fields returned by a general member query, all carried as strings, birthday and gender
 * included.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.Data;

/**
 * 泛会员信息查询结果
 */
@Data
public class CommMemberInfoQueryResponseData {

    private String mobileNo;
    private String firstName;
    private String lastName;
    private String gender;
    private String birthday;
    private String empNo;
    private String memberName;
    private String email;
    private String education;
    private String profession;
    private String income;
    private String oicq;
    private String avatar;
    private String nickname;
    private String englishName;
    private String platformId;
}
