/*
 * The member transaction query result: contact details plus lists of sales, point records and
 * earned points.
 */
package cn.lorrevo.mmp.common.siebel.model;

import cn.lorrevo.mmp.common.siebel.model.crm.EarnPoint;
import cn.lorrevo.mmp.common.siebel.model.crm.MemberPoint;
import cn.lorrevo.mmp.common.siebel.model.crm.MemberSale;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.List;

@Data
@Accessors(chain = true)
public class MemThxQueryResp {

    private String memberId;

    private String contactLastName;

    private String contactFirstName;

    private String personalTitle;

    private String birthday;

    private String mobilePhone;

    /**
     * The three lists start empty, so getters return an empty list rather than null unless a
     * setter replaces them with null.
     */
    private List<MemberSale> sale = new ArrayList<>();

    private List<MemberPoint> point = new ArrayList<>();

    private List<EarnPoint> earnPoint = new ArrayList<>();


}
