/*
 * Reads and writes member point data through four table mappers. It covers duplicate-order checks
 * against point orders, card balance lookups, paged point logs, order lookups, and binding a new
 * account to a card. Paging relies on PageHelper, whose startPage must come right before the
 * intercepted query. addAccount checks in order that the card exists, that it is enabled, and that
 * it lacks the account. Each failed check throws AddAccountException with its own response code.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.MemberAccountAddRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointLogRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointQueryRequestData;
import cn.lorrevo.mmp.brand.api.domain.dto.PointOfflineUpdateDTO;
import cn.lorrevo.mmp.brand.api.domain.dto.PointOnlineUpdateDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointLog;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointOrder;
import cn.lorrevo.mmp.brand.api.exceptions.AddAccountException;
import cn.lorrevo.mmp.brand.api.mapper.MemberAccountMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberCardMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberPointLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberPointOrderMapper;
import cn.lorrevo.mmp.brand.domain.constant.MemberCardStatus;
import cn.lorrevo.mmp.brand.domain.entity.MemberAccount;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * 会员积分查询、重复订单判断与会员账户绑定
 */
@Service
@RequiredArgsConstructor
public class MemberPointService {

    private final MemberCardMapper memberCardMapper;
    private final MemberPointLogMapper memberPointLogMapper;
    private final MemberPointOrderMapper memberPointOrderMapper;
    private final MemberAccountMapper memberAccountMapper;

    /**
     * 线上订单是否已处理：同一卡号下已有同一订单号的积分订单
     */
    public boolean isAlreadyUpdatePoint(PointOnlineUpdateDTO pointOnlineUpdateDTO) {
        // Online orders are never exempt: any existing order row with this card number and order
        // number counts.
        return existsPointOrder(pointOnlineUpdateDTO.getMemberCardNo(), pointOnlineUpdateDTO.getOrderNo());
    }

    /**
     * 线下订单是否已处理：同一卡号下已有同一订单号的积分订单；补单（isMissingOrder 为 true）不算重复
     */
    public boolean isAlreadyUpdatePoint(PointOfflineUpdateDTO pointOfflineUpdateDTO, boolean isMissingOrder) {
        // The missing-order flag is checked first, so a make-up order skips the database query
        // entirely.
        return !isMissingOrder && existsPointOrder(pointOfflineUpdateDTO.getMemberCardNo(), pointOfflineUpdateDTO.getOrderNo());
    }

    private boolean existsPointOrder(String cardNo, String orderNo) {
        // Counts matching rows instead of loading them; any count above zero means the order was
        // already handled.
        return memberPointOrderMapper.selectCount(new MemberPointOrder().setCardNo(cardNo).setOrderNo(orderNo)) > 0;
    }

    /**
     * 按卡号查询会员卡（含积分），不存在的卡号不返回
     */
    public List<MemberCard> getPoint(MemberPointQueryRequestData data) {
        Example example = new Example(MemberCard.class);
        // Card numbers with no row are simply absent from the result, so the list can be shorter
        // than the request.
        example.and().andIn("cardNo", data.getMemberCardNos());
        return memberCardMapper.selectByExample(example);
    }

    /**
     * 分页查询卡号在时间段内的积分流水，按时间倒序
     */
    public Page<MemberPointLog> listPointLog(MemberPointLogRequestData data, LocalDateTime beginDate, LocalDateTime endDate) {
        Example example = new Example(MemberPointLog.class);
        // The clause is raw SQL, so it names the column, unlike the property names used in the
        // criteria.
        example.setOrderByClause("update_at desc");
        example.and().andEqualTo("cardNo", data.getMemberCardNo())
                .andBetween("updateAt", toDate(beginDate), toDate(endDate));
        // startPage comes after the example is built but before the select, so only that select is
        // paged.
        Page<MemberPointLog> page = PageHelper.startPage(data.getPageNo(), data.getPageSize());
        memberPointLogMapper.selectByExample(example);
        // Returns the Page from startPage, which PageHelper filled with the rows and the total
        // during the select above. That is why the select's own return value is ignored.
        return page;
    }

    /**
     * 查询卡号下指定订单号的积分订单
     */
    public List<MemberPointOrder> listPointOrder(String memberCardNo, List<String> orderNos) {
        Example example = new Example(MemberPointOrder.class);
        // Returns only orders that exist under this card; order numbers with no row are missing
        // from the list.
        example.and().andEqualTo("cardNo", memberCardNo).andIn("orderNo", orderNos);
        return memberPointOrderMapper.selectByExample(example);
    }

    /**
     * 为可用的会员卡绑定一个新账户，初始值为 0；同一卡上的账户不能重复绑定
     */
    public void addAccount(MemberAccountAddRequestData data) throws AddAccountException {
        // Expects at most one card per number; more than one match makes MyBatis throw.
        MemberCard card = memberCardMapper.selectOne(new MemberCard().setCardNo(data.getMemberCardNo()));
        if (card == null) {
            throw new AddAccountException(ResponseCode.OPERATE_ACCOUNT_MEMBER_CARD_NOT_EXIST_WRONG);
        }
        MemberCardStatus status = MemberCardStatus.of(card.getCardStatus());
        // The message falls back to a generic abnormal-status text when the stored status maps to
        // no constant.
        if (!MemberCardStatus.isEnable(status)) {
            throw new AddAccountException(ResponseCode.OPERATE_ACCOUNT_MEMBER_CARD_STATUS_WRONG,
                    "会员卡" + (status != null ? status.getMsg() : "状态异常"));
        }
        // The duplicate check is per card, so the same account id may still be bound on another
        // card.
        MemberAccount accountQuery = new MemberAccount().setCardId(card.getCardId()).setAccountId(data.getMemberAccount());
        if (memberAccountMapper.selectCount(accountQuery) > 0) {
            throw new AddAccountException(ResponseCode.OPERATE_ACCOUNT_MEMBER_BINDING_WRONG);
        }
        // The account name copies the account id. Current and total values start at 0, status
        // starts at 1, and the creator is fixed at 1.
        MemberAccount account = new MemberAccount()
                .setMemberId(card.getMemberId())
                .setCardId(card.getCardId())
                .setCardNo(card.getCardNo())
                .setAccountId(data.getMemberAccount())
                .setAccountName(data.getMemberAccount())
                .setAccountCurrentValue(0)
                .setAccountTotalValue(0)
                .setStatus(1)
                .setCreateAt(new Date())
                .setCreateBy(1L);
        memberAccountMapper.insert(account);
    }

    private static Date toDate(LocalDateTime dateTime) {
        // Interprets the local date-time in the server's default time zone. For example, local
        // midnight becomes the instant of midnight in that zone.
        return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }
}
