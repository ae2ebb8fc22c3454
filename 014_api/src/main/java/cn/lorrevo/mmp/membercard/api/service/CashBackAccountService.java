/*
 * Reads and deducts a card's cashback balances. queryCashbackAccount resolves a card number either
 * directly from the query id or, for other types, through a bound MemberAppUser and its
 * MemberCardRelation, then returns that card's accounts whose class is CAMPAIGN_TYPE_WINNING.
 * useCashbackAccount reloads the same accounts, checks every requested deduction against them and
 * against the winning-type campaign activity accounts, and only after all items pass hands one
 * AccAndSegOperate to AccAndSegOperateService.dispose. Invalid input is reported by throwing
 * BaseException with a specific CodeAndMsg.
 */
package cn.lorrevo.mmp.membercard.api.service;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.CashBackAccount;
import cn.lorrevo.mmp.common.base.domain.data.CashbackQueryRequestData;
import cn.lorrevo.mmp.common.base.domain.data.CashbackQueryResponseData;
import cn.lorrevo.mmp.common.base.domain.data.CashbackUseItemDate;
import cn.lorrevo.mmp.common.base.domain.data.CashbackUseRequestData;
import cn.lorrevo.mmp.common.base.domain.dto.AccAndSegOperate;
import cn.lorrevo.mmp.common.base.domain.dto.CampaignActivityCacheAccountDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CardAccount;
import cn.lorrevo.mmp.common.base.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.common.base.domain.entity.MemberCardRelation;
import cn.lorrevo.mmp.common.base.enums.AppUserBindStatus;
import cn.lorrevo.mmp.common.base.enums.CampaignEnum;
import cn.lorrevo.mmp.common.base.enums.CashbackRequestType;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberCardRelationMapper;
import cn.lorrevo.mmp.common.base.service.AccAndSegCoreService;
import cn.lorrevo.mmp.common.base.service.AccAndSegOperateService;
import cn.lorrevo.mmp.common.base.service.CardCoreService;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * 查询回赠余额服务类
 *
 */
@Service
public class CashBackAccountService {

    private static final Logger logger = LoggerFactory.getLogger(CashBackAccountService.class);

    private final MemberAppUserMapper memberAppUserMapper;
    private final MemberCardRelationMapper memberCardRelationMapper;
    private final AccAndSegCoreService accAndSegCoreService;
    private final CardCoreService cardCoreService;
    private final AccAndSegOperateService accAndSegOperateService;


    /**
     * 查询回赠余额
     *
     * @param data
     * @return
     */
    public Response<CashbackQueryResponseData> queryCashbackAccount(CashbackQueryRequestData data) {
        String type = data.getType();
        // Only CARD_NO treats queryId as a card number; any other type is matched against
        // MemberAppUser.bindType using the raw type string.
        CashbackRequestType cashbackRequestType = CashbackRequestType.getCashbackRequestType(type);
        String queryId = data.getQueryId();
        long cardNo;
        if (cashbackRequestType != CashbackRequestType.CARD_NO) {
            cardNo = getCardNoBindType(type,queryId);
        } else {
            try {
                // A non-numeric id such as "12a" fails parsing and becomes an
                // OPEN_CARD_CHECK_CARD_NO_WRONG_INFO error rather than a NumberFormatException.
                cardNo = Long.parseLong(queryId);
            } catch (NumberFormatException e) {
                throw new BaseException(CodeAndMsg.OPEN_CARD_CHECK_CARD_NO_WRONG_INFO);
            }
            // The existence check runs only on this branch; the bound-user branch takes its card
            // number from MemberCardRelation instead.
            cardCoreService.checkCardExist(cardNo);
        }
        CashbackQueryResponseData responseData = new CashbackQueryResponseData();
        responseData.setCardNo(cardNo);
        List<CashBackAccount> accounts = getCashbackAccounts(cardNo);
        responseData.setAccounts(accounts);

        return Response.success(responseData);
    }

    /**
     * 获取抽奖账户列表
     *
     * @param cardNo
     * @return
     */
    private List<CashBackAccount> getCashbackAccounts(long cardNo) {
        // Starting from an empty list means a card without accounts yields an empty list, never
        // null.
        List<CashBackAccount> accounts = new ArrayList<>();
        List<CardAccount> cardAccounts = accAndSegCoreService.queryCardAccounts(cardNo);
        if (!CollectionUtils.isEmpty(cardAccounts)) {
            // Keeps only accounts whose class code equals the CAMPAIGN_TYPE_WINNING class, each
            // wrapped in a CashBackAccount.
            accounts = cardAccounts
                    .stream()
                    .filter(cardAccount -> SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_WINNING.getClazz() == cardAccount.getAccountClass().intValue())
                    .map(CashBackAccount::new)
                    .collect(Collectors.toList());
        }
        return accounts;
    }

    /**
     * 根据类型绑定cardNo
     *
     * @param type
     * @param queryId
     * @return
     */
    private Long getCardNoBindType(String type, String queryId) {
        // Matches a record for the given bind type and app user id whose status is bound; unbound
        // records are ignored.
        Example memberAppUserExample = new Example(MemberAppUser.class);
        memberAppUserExample.and().andEqualTo("bindType", type)
                .andEqualTo("appUserId", queryId)
                .andEqualTo("bindStatus", AppUserBindStatus.BIND_STATUS.getStatus());
        MemberAppUser memberAppUser = memberAppUserMapper.selectOneByExample(memberAppUserExample);

        if (memberAppUser != null) {
            Long memberId = memberAppUser.getMemberId();
            Example memberCardRelationExample = new Example(MemberCardRelation.class);
            memberCardRelationExample.and().andEqualTo("memberId", memberId);
            List<MemberCardRelation> memberCardRelations = memberCardRelationMapper.selectByExample(memberCardRelationExample);
            // No ordering is applied, so when a member has several card relations the first row
            // the database returns is used.
            if (!CollectionUtils.isEmpty(memberCardRelations)) {
                return memberCardRelations.get(0).getCardNo();
            }
        }
        // Reached when either no bound user or no card relation exists, so both cases give the
        // same OPEN_CARD_UNBIND_MEMBER_ID_RESULT error.
        throw new BaseException(CodeAndMsg.OPEN_CARD_UNBIND_MEMBER_ID_RESULT);
    }


    /**
     * 回赠账户扣减
     *
     * @param data
     * @return
     */
    public Response<Boolean> useCashbackAccount(CashbackUseRequestData data, Integer channelAppId) {

        Long cardNo = data.getCardNo();
        List<CashbackUseItemDate> accounts = data.getAccounts();
        String storeId = data.getStoreId();
        String recordId = data.getRecordId();
        //查询当前回赠账户
        List<CashBackAccount> cashbackAccounts = getCashbackAccounts(cardNo);
        // Balances are summed per accId: entries 7→30 and 7→20 merge to 7→50, so the checks below
        // compare against the total.
        Map<Integer, Integer> cashbackAccountsMap = cashbackAccounts.stream()
                .collect(Collectors.toMap(CashBackAccount::getAccId, CashBackAccount::getValue, Integer::sum));
        //校验accId是否正确(重复,与用户卡账户比较扣减值,是否存在accId,查询accId是否在对应的campaignId活动期间)
        Set<Integer> checkedAccIds = new HashSet<>();
        // Winning-type campaign activity accounts keyed by accId; a requested accId missing here
        // is rejected even when the card holds a balance for it.
        Map<Integer, CampaignActivityCacheAccountDTO> cachbackAccountMap = accAndSegCoreService.queryAllCampaignActivityAccountsMap(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_WINNING);
        // The operation key joins recordId and channelAppId as strings, e.g. "R1" and 3 give
        // "R13".
        AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardNo, OperationType.CAMPAIGN_CASHBACK_USE, recordId + channelAppId);
        for (CashbackUseItemDate cashbackUseItemDate : accounts) {
            Integer accId = cashbackUseItemDate.getAccId();
            // Each accId may appear once per request; a second occurrence aborts the whole
            // request.
            if (checkedAccIds.contains(accId)) {
                throw new BaseException(CodeAndMsg.QUERY_CASHBACK_ACCOUNT_REPEAT_WRONG);
            }
            Integer rdmValue = cashbackUseItemDate.getRdmValue();
            Integer allValue = cashbackAccountsMap.get(accId);
            // Zero is accepted, null or negative amounts are not, and the amount may not exceed
            // the summed balance: balance 50 allows 50 but rejects 60. An accId the card does not
            // hold has no map entry and is rejected as well.
            if (rdmValue == null || rdmValue < 0 || allValue == null || allValue < rdmValue) {
                throw new BaseException(CodeAndMsg.QUERY_CASHBACK_ACCOUNT_VALUE_WRONG);
            }
            checkedAccIds.add(accId);
            CampaignActivityCacheAccountDTO campaignActivityCacheAccount = cachbackAccountMap.get(accId);
            if (campaignActivityCacheAccount == null) {
                throw new BaseException(CodeAndMsg.QUERY_CASHBACK_ACCOUNT_CAMPAIGN_WRONG);
            }
            // This only collects the change in the builder; dispose runs after the loop, so a
            // failure on any item means dispose is never called.
            builder.addModifyCashBackAcc(accId, 0, rdmValue, campaignActivityCacheAccount.getCampaignId(), storeId + "");
        }
        //账号扣减
        accAndSegOperateService.dispose(builder.build());
        return Response.success(true);
    }


    public CashBackAccountService(MemberAppUserMapper memberAppUserMapper, MemberCardRelationMapper memberCardRelationMapper, AccAndSegCoreService accAndSegCoreService, CardCoreService cardCoreService, AccAndSegOperateService accAndSegOperateService) {
        this.memberAppUserMapper = memberAppUserMapper;
        this.memberCardRelationMapper = memberCardRelationMapper;
        this.accAndSegCoreService = accAndSegCoreService;
        this.cardCoreService = cardCoreService;
        this.accAndSegOperateService = accAndSegOperateService;
    }
}
