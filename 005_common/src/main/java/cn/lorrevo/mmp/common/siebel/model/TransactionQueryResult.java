/*
 * Returns a member's profile fields together with point, sale and earned-point lists, as a
 * chainable Lombok bean.
 */
package cn.lorrevo.mmp.common.siebel.model;

import cn.lorrevo.mmp.common.siebel.model.crm.EarnPoint;
import cn.lorrevo.mmp.common.siebel.model.crm.MemberPoint;
import cn.lorrevo.mmp.common.siebel.model.crm.MemberSale;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员交易查询对外返回结果
 **/
@Data
@Accessors(chain = true)
public class TransactionQueryResult {

    private String memberNumber;

    private String personalTitle;

    private String birthday;

    private String mobilePhone;

    private String lastName;

    private String firstName;

    /**
     * These three lists start out empty rather than null, so readers get an empty list unless a
     * setter replaces it.
     */
    private List<MemberPoint> memberPoints = new ArrayList<>();

    private List<MemberSale> sales = new ArrayList<>();

    private List<EarnPoint> earnPoints = new ArrayList<>();
}
