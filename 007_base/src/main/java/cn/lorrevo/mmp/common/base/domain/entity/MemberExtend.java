/*
 * Row of mmp_member_extend holding a member's extended profile as strings: address, income,
 * marital status, children, contact and promotion flags, privacy agreement, skin type, sub club
 * and social account names, plus create and update times.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 会员扩展信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_member_extend")
public class MemberExtend implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private Long memberId;

    private String zipCode;

    private String country;

    private String province;

    private String city;

    private String addressLine;

    private String addressLine2;

    private String addressLine3;

    private String personalIncome;

    private String householdIncome;

    private String maritalStatus;

    private String childNum;

    private String receivePromotionFlag;

    private String internMailFlag;

    private String internEmailFlag;

    private String internSmsFlag;

    private String privacyAgreeFlag;

    private String agree;

    private String skinType;

    private String subClub;

    private String weiboName;

    private String renrenName;

    private String tmallName;

    private String alipayName;

    private Date createAt;

    private Date updateAt;
}
