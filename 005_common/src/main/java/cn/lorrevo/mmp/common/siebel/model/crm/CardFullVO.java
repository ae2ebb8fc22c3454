package cn.lorrevo.mmp.common.siebel.model.crm;

import cn.lorrevo.mmp.common.siebel.model.internal.MemberAccount;
import cn.lorrevo.mmp.common.siebel.model.internal.MemberSegment;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员全量信息
 */
@Data
@Accessors(chain = true)
public class CardFullVO extends CardVO {

    /**
     * 会员的细分市场信息
     */
    private List<MemberSegment> segments = new ArrayList<>();

    /**
     * 会员的所有子账户信息
     */
    private List<MemberAccount> accounts = new ArrayList<>();

    /**
     * 会员将要到期的积分信息
     */
    private List<MemberPoint> expirationPoints = new ArrayList<>();


}
