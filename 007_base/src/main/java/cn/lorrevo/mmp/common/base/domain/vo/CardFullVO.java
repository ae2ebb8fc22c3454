/*
 * Builds one card detail view from a card record, its member record, account balances, segments
 * and card types. The account list is keyed by account id to pick out the normal and employee
 * point balances. Segments then set the VIP+ end date and tier fields, and the card and member
 * fields are copied last as formatted display strings.
 */
package cn.lorrevo.mmp.common.base.domain.vo;

import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.MemberInfo;
import cn.lorrevo.mmp.common.base.enums.AccSpecificType;
import cn.lorrevo.mmp.common.base.enums.CardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberStatus;
import cn.lorrevo.mmp.common.base.enums.MemberSubStatus;
import cn.lorrevo.mmp.common.base.enums.TierInfo;
import cn.lorrevo.mmp.common.util.DateUtils;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @description : 卡详细信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CardFullVO extends CardVO {

    /**
     * 卡段列表
     */
    private List<CardSegmentVO> segments = new ArrayList<CardSegmentVO>();

    /**
     * 账户信息列表
     */
    private List<CardAccountVO> accounts =  new ArrayList<CardAccountVO>();

    private List<CardTypeVO> cardTypes;

    // 组装卡详细信息
    public CardFullVO(MemberInfo memberInfo, Card card, List<CardAccountVO> cardAccountVOS,
                      List<CardSegmentVO> cardSegmentVOS, List<CardTypeVO> cardTypes) {
        // The caller's lists replace the empty default lists, so later changes to either list show
        // in this view.
        this.accounts = cardAccountVOS;
        this.segments = cardSegmentVOS;

        // A duplicate account id makes toMap throw IllegalStateException, and a null list throws
        // before any field is set.
        Map<Integer, CardAccountVO> accountVOMap = cardAccountVOS.stream()
                .collect(Collectors.toMap(CardAccountVO::getAccId, Function.identity()));
        CardAccountVO nomalPointAccount = accountVOMap.get(AccSpecificType.NORMAL_POINT.getAccountId());
        CardAccountVO employeePointAccount = accountVOMap.get(AccSpecificType.EMPLOYEE_POINT.getAccountId());

        if(nomalPointAccount != null) {
            // A null balance becomes the text "null" here, not an empty value.
            this.setPointValue(String.valueOf(nomalPointAccount.getAccValue()));
        }

        if(employeePointAccount != null) {
            this.setEmployeePointValue(String.valueOf(employeePointAccount.getAccValue()));
        }

        // Each later matching segment overwrites the tier and VIP+ fields, so the last recognised
        // segment in list order wins.
        for (CardSegmentVO s : cardSegmentVOS) {
            TierInfo tmpSeg = null;
            // Segment "9" still goes through the tier lookup below, so it can also set the tier
            // fields.
            if("9".equals(s.getSegmentNo())) {
                this.setVipPlusEndDate(s.getSegmentEndDate());
                this.setMemberClass("VIP+");
            }
            // A segment number that is not an integer, or one with no tier, throws here and is
            // skipped with the tier fields left as they were.
            try {
                // 按卡段代码查找等级，无法识别的卡段忽略
                tmpSeg = TierInfo.getTierBySegmentNo(Integer.valueOf(s.getSegmentNo()));
                this.setTierName(tmpSeg.getTierName());
                this.setTierStartDate(s.getSegmentStartDate());
                this.setTierEndDate(s.getSegmentEndDate());
            } catch(Exception e) {
            }
        }
        this.cardTypes = cardTypes;
        // Setters return the object, so this chain fills the contact, status and date fields in
        // one statement.
        this.setBirthday(DateUtils.getDateStr(card.getBirthday(), DateUtils.DateFormat.MMDDYYYY))
                .setContactFirstName(card.getFirstName())
                .setContactLastName(card.getLastName())
                .setMemberNumber(String.valueOf(card.getCardNo()))
                .setMobileNo(card.getMobileNo())
                .setEmployeeFlag(card.getIsEmployee())
                .setCardStatus(CardStatus.getStatusMsg(card.getCardStatus()))
                .setMemberStatus(MemberStatus.getStatusMsg(card.getMemberStatus()))
                .setMemberSubStatus(MemberSubStatus.getStatusMsg(card.getMemberSubStatus()))
                .setRegisterDate(DateUtils.getDateStr(card.getJoinDate(), DateUtils.DateFormat.MMDDYYYY))
                .setJoinDate(DateUtils.getDateStr(card.getJoinDate(), DateUtils.DateFormat.MMDDYYYY))
                .setGender(memberInfo.getGender() == 0 ? "M" : "F")
                .setPersonalTitle(memberInfo.getPersonalTitle())
                .setEmail(memberInfo.getEmail());
    }
}
