/*
 * Collects, for one card, the point, consumption, tier, account and segment changes of a single
 * operation into one value that callers read through getters. Callers start with newBuilder, which
 * also seeds the log context, then call the Builder's add and modify methods. Each single-slot
 * change (point order, point change, consumption, tier) may be set only once, and accounts or
 * segments are rejected when repeated by id or when the id is a special one. A point change is
 * refused until a point order is attached, so addPointOrderAcc or modifyPointOrderAcc must come
 * first. build fills the operation key from the order number if needed, checks it against the
 * operation type, and passes the builder's state to the constructor.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccOpItemDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.ConsumeAccDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.PointAccDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.PointOrderDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegOpItemDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.TierSegDTO;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigAccount;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.base.enums.AccActionType;
import cn.lorrevo.mmp.common.base.enums.AccSpecificType;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.PointEnum;
import cn.lorrevo.mmp.common.base.enums.SegActionType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.enums.SegSpecificType;
import cn.lorrevo.mmp.common.base.enums.TierAction;
import cn.lorrevo.mmp.common.base.enums.TierInfo;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util.LogUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Holds the result of one Builder run. There are no setters, so fields are set only through the
 * constructor, but getAccounts and getSegments return the same list objects the Builder filled.
 */
public class AccAndSegOperate {

    /**
     * Used by newBuilder and by every Builder check. Each rejection is logged at error level with
     * the current log id before the exception is thrown.
     */
    private static final Logger logger = LoggerFactory.getLogger(AccAndSegOperate.class);

    /**
     * Card the operation applies to, taken from newBuilder or replaced later through changeCardNo.
     */
    private Long cardNo;

    // 执行的操作类型
    private OperationType operationType;

    // 操作流水等唯一执行键
    private String operationObjectId;

    /**
     * Point add/sub change. It is null when no point method was called on the Builder.
     */
    private PointAccDTO pointAcc;
    /**
     * Consumption accumulation. It is null unless modifyConsume was called.
     */
    private ConsumeAccDTO consumeAcc;
    /**
     * Order tied to the point change. Its order number can become operationObjectId in build.
     */
    private PointOrderDTO pointOrderDto;
    /**
     * Tier change. When present, its start and end dates were both checked to be non-null.
     */
    private TierSegDTO tierSeg;
    /**
     * Account operations in insertion order, with at most one per accountId and none for a special
     * account.
     */
    private List<AccOpItemDTO> accounts;
    /**
     * Segment operations in insertion order, with at most one per segment number and none for a
     * special segment.
     */
    private List<SegOpItemDTO> segments;

    /**
     * pilot发币标识
     */
    private boolean pilot1Flag;

    /**
     * Blocks construction without arguments. Instances come from the public constructor, normally
     * via Builder.build.
     */
    private AccAndSegOperate() {
    }

    /**
     * Stores every argument as given, with no checks of its own. All validation happens in the
     * Builder, so calling this directly skips it.
     */
    public AccAndSegOperate(Long cardNo, OperationType operationType, String operationObjectId, PointOrderDTO pointOrderDto, PointAccDTO pointAcc,
                               ConsumeAccDTO consumeAcc, TierSegDTO tierSeg,
                               List<AccOpItemDTO> accounts, List<SegOpItemDTO> segments, boolean pilot1Flag) {
        this.cardNo = cardNo;
        this.operationType = operationType;
        this.operationObjectId = operationObjectId;
        this.pointOrderDto = pointOrderDto;
        this.pointAcc = pointAcc;
        this.consumeAcc = consumeAcc;
        this.tierSeg = tierSeg;
        this.accounts = accounts;
        this.segments = segments;
        this.pilot1Flag = pilot1Flag;
    }

    /**
     * 创建构建器, 当前线程还没有logId时先初始化logInfo
     * @param cardNo
     * @param operationType
     * @param operationTypeObjectId
     */
    public static Builder newBuilder(Long cardNo, OperationType operationType, String operationTypeObjectId) {
        // A log id is created only when LogUtil has none yet, seeded from the card number. Later
        // builders in the same context reuse that id and do not log the entry trace again.
        if (StringUtils.isEmpty(LogUtil.getLogId())) {
            // cardNo + "" turns a null card number into the text "null" rather than throwing.
            String logId = LogUtil.setLogInfo(cardNo + "");
            // On this path operationType must be non-null, since it is dereferenced before the
            // builder exists.
            String opType = operationType.getOperationType();
            // 每次请求的入参追溯日志
            logger.warn("AccAndSegOperateBuilder init logId: {}, cardNo: {}, cardNo:{}, operationType{}, operationTypeObjectId{} logInfo初始化", logId, cardNo, opType, operationTypeObjectId);
        }
        // The builder starts with empty account and segment collections and empty single-slot
        // changes. Only the card, operation type and operation key are preset.
        Builder builder = new Builder();
        builder.cardNo = cardNo;
        builder.operationType = operationType;
        builder.operationObjectId = operationTypeObjectId;
        return builder;
    }

    /**
     * 通过本builder对最终要操作的积分、Account和Segment进行整理
     */
    public static class Builder {

        /**
         * Index of accounts by accountId, used only to detect a second operation on the same
         * account. accounts keeps the order.
         */
        private Map<Integer, AccOpItemDTO> accsMap = new HashMap<>();
        /**
         * Same duplicate index for segments, keyed by segment number.
         */
        private Map<Integer, SegOpItemDTO> segsMap = new HashMap<>();
        /**
         * Passed as-is to the built object, so its order is the order of addSegPublic calls.
         */
        private List<SegOpItemDTO> segments = new ArrayList<>();
        /**
         * Passed as-is to the built object, in the order of addAccPublic calls.
         */
        private List<AccOpItemDTO> accounts = new ArrayList<>();
        /**
         * Each of these four slots accepts one value. A second attempt to fill a slot throws
         * BaseException instead of overwriting it.
         */
        private PointAccDTO pointAcc;
        private ConsumeAccDTO consumeAcc;
        private PointOrderDTO pointOrderDto;
        private TierSegDTO tierSeg;

        // 卡号
        private Long cardNo;

        // 执行的操作类型
        private OperationType operationType;

        // 操作流水等唯一执行键
        private String operationObjectId;

        /**
         * pilot发币标识
         */
        private boolean pilot1Flag;


        /**
         * 变更卡号
         * @param cardNo
         * @return
         */
        public Builder changeCardNo(Long cardNo) {
            // No check is made. The new card number is used by later log lines and by build,
            // including the generated transaction order number if addPointOrderAcc runs
            // afterwards.
            this.cardNo = cardNo;
            return this;
        }

        /**
         * 所有的积分操作
         * @param addNormalPoint
         * @param subNormalPoint
         * @return
         */
        public Builder modifyNormalPoint(Integer addNormalPoint, Integer subNormalPoint) {
            // Only the normal add and sub amounts are set. The remaining two amount positions are
            // passed as null.
            PointAccDTO pointAccDTO = new PointAccDTO(addNormalPoint, subNormalPoint, null, null);
            // The message template is used only for the duplicate-point log in buildPublicPoint.
            // Its four placeholders receive the log id, the card number, and the old and new point
            // changes as JSON.
            return buildPublicPoint(pointAccDTO,"普通积分增加或减少Account重复添加logId: {}, cardNo: {},原本积分Account: {}, 待添加积分Account:{}");
        }

        /**
         * 所有的积分操作
         * @param addNormalPoint
         * @param subNormalPoint
         * @return
         */
        public Builder modifyNormalPoint(Integer addNormalPoint, Integer subNormalPoint, boolean canExceed) {
            // Same as the two-argument form, but the canExceed flag is also passed to PointAccDTO.
            PointAccDTO pointAccDTO = new PointAccDTO(addNormalPoint, subNormalPoint, null, null, canExceed);
            return buildPublicPoint(pointAccDTO,"普通积分增加或减少Account重复添加logId: {}, cardNo: {},原本积分Account: {}, 待添加积分Account:{}");
        }

        /**
         * 只操作营业员积分的减少
         * @param subEmployeePoint
         * @return
         */
        public Builder subEmployeePoint(Integer subEmployeePoint) {
            // Only the fourth amount, the employee-point subtraction, is set. The same point-order
            // and single-slot rules apply.
            PointAccDTO pointAccDTO = new PointAccDTO(null, null, null, subEmployeePoint);
            return buildPublicPoint(pointAccDTO,"员工积分减少Account重复添加logId: {}, cardNo: {}, 原本积分Account: {}, 待添加积分Account:{}");
        }

        /**
         * 普通积分减少和营业员积分减少
         * @param subNormalPoint
         * @param subEmployeePoint
         * @return
         */
        public Builder subNormalAndEmployeePoint(Integer subNormalPoint, Integer subEmployeePoint) {
            // Normal subtraction and employee subtraction are both set, while the add amount stays
            // null.
            PointAccDTO pointAccDTO = new PointAccDTO(null, subNormalPoint, null, subEmployeePoint);
            return buildPublicPoint(pointAccDTO,"普通积分减少和员工积分减少Account重复添加logId: {}, cardNo: {}, 原本积分Account: {}, 待添加积分Account:{}");
        }

        /**
         * 普通积分增减与员工积分减少
         *
         * @param addNormalPoint
         * @param subNormalPoint
         * @param subEmployeePoint
         * @return
         */
        public Builder normalAndSubEmployeePoint(Integer addNormalPoint, Integer subNormalPoint, Integer subEmployeePoint, boolean canExceed) {
            // Sets normal add, normal sub and employee sub in one point change. Like the other
            // point methods, it uses up the builder's single point slot.
            PointAccDTO pointAccDTO = new PointAccDTO(addNormalPoint, subNormalPoint, null, subEmployeePoint, !canExceed);
            return buildPublicPoint(pointAccDTO,"普通积分增加或减少和员工积分减少Account重复添加logId: {}, cardNo: {}, 原本积分Account: {}, 待添加积分Account:{}");
        }

        /**
         * 添加积分操作关联的积分订单
         * @param orderNo
         * @param brandId
         * @param channelId
         * @param channelAppId
         * @param operChangeType
         * @param productName
         * @param appResourceType
         * @param storeId
         * @param posId
         * @param transId
         * @param orderTime
         * @param remark
         * @param createOrUpdateBy
         * @return
         */
        public Builder addPointOrderAcc(String orderNo, Integer brandId, Integer channelId, Integer channelAppId, PointEnum.OperChangeType operChangeType,
                                        String productName, PointEnum.AppResourceType appResourceType, Integer storeId, Integer posId, Integer transId,
                                        Date orderTime, String remark, String createOrUpdateBy) {
            // There are three cases for the order number. A transaction without a number gets one
            // generated, any other given number gets channelAppId appended, and otherwise the
            // number stays null.
            if (PointEnum.OperChangeType.TYPE_TRANSACTION == operChangeType && StringUtils.isEmpty(orderNo)) {
                // The generated number is plain string concatenation: card number, the date digits
                // DateUtils produces for orderTime in YEARMONTHDAY form, then storeId, posId and
                // transId. With card 1001, store 5, pos 2 and trans 77, the result is "1001" +
                // date digits + "5277".
                orderNo = String.valueOf(cardNo) + DateUtils.getDate2Number(DateUtils.asLocalDateTime(orderTime), DateUtils.DateFormat.YEARMONTHDAY) + storeId + posId + transId;
            } else if (!StringUtils.isEmpty(orderNo)) {
                // A given number gets channelAppId appended as text, so "A100" with channel app 3
                // becomes "A1003". This also applies to transactions that already carry a number.
                orderNo = orderNo + channelAppId;
            } else {
                // Empty text is turned into null here, so the order never carries an empty number.
                orderNo = null;
            }
            PointOrderDTO pointOrderDto = new PointOrderDTO(orderNo, brandId, channelId, channelAppId, operChangeType, productName, appResourceType, storeId, posId, transId, orderTime, remark, createOrUpdateBy);
            // The check runs after the DTO is built so the log can show both the existing order
            // and the rejected one. The existing order is left untouched when the exception is
            // thrown.
            if (this.pointOrderDto != null) {
                logger.error("积分订单pointOrderDto重复添加logId: {}, cardNo: {}, 原本的积分订单pointOrderDto: {}, 待加入的积分订单pointOrderDto:{}",
                        LogUtil.getLogId(), cardNo, JSON.toJSONString(this.pointOrderDto), JSON.toJSONString(pointOrderDto));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_CONSUME_POINT_ORDER_REPEAT);

            }
            // Filling this slot is what later permits the point methods, and it lets build fall
            // back to the order number as operationObjectId.
            this.pointOrderDto = pointOrderDto;
            return this;
        }

        /**
         * 按订单号和状态添加积分订单
         * @param orderNo 订单号
         * @return
         */
        public Builder modifyPointOrderAcc(String orderNo, PointEnum.PointOrderCheckStatus status) {
            // Builds an order carrying only a number and a check status. The number is used
            // exactly as given, without the channelAppId suffix that addPointOrderAcc adds.
            PointOrderDTO pointOrderDto = new PointOrderDTO(orderNo,status);
            // Shares the single order slot with addPointOrderAcc, so only one of the two may be
            // called per builder.
            if (this.pointOrderDto != null) {
                logger.error("积分订单pointOrderDto重复添加logId: {}, cardNo: {}, 原本的积分订单pointOrderDto: {}, 待加入的积分订单pointOrderDto:{}",
                        LogUtil.getLogId(), cardNo, JSON.toJSONString(this.pointOrderDto), JSON.toJSONString(pointOrderDto));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_CONSUME_POINT_ORDER_REPEAT);

            }
            this.pointOrderDto = pointOrderDto;
            return this;
        }

        /**
         * 对积分的增减操作和冻结操作
         * @param pointAccDTO
         * @return
         */
        private Builder buildPublicPoint(PointAccDTO pointAccDTO, String s){
            // Point changes require an attached order. Calling a point method first throws
            // BaseException with the MEMBER_INFO_POINT_ACC_REPEAT code.
            if (pointOrderDto == null) {
                logger.error("积分操作需要先添加关联的pointOrderDto, logId: {}, cardNo: {}", LogUtil.getLogId(), cardNo);
                throw new BaseException(CodeAndMsg.MEMBER_INFO_POINT_ACC_REPEAT);
            }
            // A second point-method call is rejected with the same code. The caller-specific
            // template s makes the log show which method collided.
            if (pointAcc != null) {
                logger.error(s, LogUtil.getLogId(), cardNo, JSON.toJSONString(pointAcc), JSON.toJSONString(pointAccDTO));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_POINT_ACC_REPEAT);
            }
            // The first accepted point change is the one kept for build.
            pointAcc = pointAccDTO;
            return this;
        }

        /**
         * 添加交易Account累加操作,交易Account操作只有累加一个动作
         * @param consumeNumber
         * @param consumeValue
         * @param tier
         * @return
         */
        public Builder modifyConsume(Integer consumeNumber, Integer consumeValue, Integer tier) {
            // Consumption count, value and tier are wrapped as one accumulation. There is no
            // subtract form.
            ConsumeAccDTO consumeAccDTO = new ConsumeAccDTO(consumeNumber, consumeValue, tier);
            // A second call throws instead of summing, so callers must total several consumptions
            // themselves before calling.
            if (consumeAcc != null) {
                logger.error("交易Account重复添加logId: {}, cardNo: {}, 原本交易Account: {}, 待添加交易Account:{}",
                        LogUtil.getLogId(), cardNo, JSON.toJSONString(consumeAcc), JSON.toJSONString(consumeAccDTO));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_CONSUME_ACC_REPEAT);
            }
            consumeAcc = consumeAccDTO;
            return this;
        }

        /**
         * 只添加一个初始化的Account
         * @param accountId
         * @param accountAddValue
         * @param accountStartDate
         * @param accountEndDate
         * @param accountUseLimit
         * @param storeId
         * @return
         */
        public Builder addInitAcc(Integer accountId, Integer accountAddValue, Date accountStartDate, Date accountEndDate, Integer accountUseLimit, String storeId, SegAndAccEnum.AccountClass accountClass) {
            // The INIT action requires accountClass, and a null class makes addAccPublic throw.
            // This overload leaves baCode, campaignId and configAccount null.
            addAccPublic(AccActionType.INIT, accountId, accountAddValue, null, accountStartDate, accountEndDate, accountUseLimit, storeId,
                    null, null, accountClass, null);
            return this;
        }

        /**
         * 只添加一个初始化的Account
         * @param accountId
         * @param accountAddValue
         * @param accountStartDate
         * @param accountEndDate
         * @param accountUseLimit
         * @param storeId
         * @return
         */
        public Builder addInitAcc(Integer accountId, Integer accountAddValue, Date accountStartDate, Date accountEndDate, Integer accountUseLimit, String storeId, String baCode, String campaignId, SegAndAccEnum.AccountClass accountClass) {
            // Same as the shorter form, with baCode and campaignId added.
            addAccPublic(AccActionType.INIT, accountId, accountAddValue, null, accountStartDate, accountEndDate, accountUseLimit, storeId,
                    baCode, campaignId, accountClass, null);
            return this;
        }

        /**
         * 只添加一个初始化的Account
         * @param accountId
         * @param accountAddValue
         * @param accountStartDate
         * @param accountEndDate
         * @param accountUseLimit
         * @param storeId
         * @return
         */
        public Builder addInitAcc(Integer accountId, Integer accountAddValue, Date accountStartDate, Date accountEndDate, Integer accountUseLimit, String storeId, String baCode, String campaignId, SegAndAccEnum.AccountClass accountClass, ConfigAccount configAccount) {
            // Full form, which also passes the ConfigAccount through to the item.
            addAccPublic(AccActionType.INIT, accountId, accountAddValue, null, accountStartDate, accountEndDate, accountUseLimit, storeId,
                    baCode, campaignId, accountClass, configAccount);
            return this;
        }

        public Builder addModifyAcc(Integer accountId, Integer accountAddValue, Integer accountSubValue, String storeId) {
            // MODIFY actions may omit accountClass, because addAccPublic checks the class only for
            // INIT.
            addAccPublic(AccActionType.MODIFY, accountId, accountAddValue, accountSubValue, null, null, null, storeId,
                    null, null, null, null);
            return this;
        }

        public Builder addModifyCashBackAcc(Integer accountId, Integer accountAddValue, Integer accountSubValue, String campaignId, String storeId) {
            // Same modify action, but always tagged with the CAMPAIGN_TYPE_WINNING class and the
            // given campaignId.
            addAccPublic(AccActionType.MODIFY, accountId, accountAddValue, accountSubValue, null, null, null, storeId,
                    null, campaignId, SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_WINNING, null);
            return this;
        }

        /**
         * 添加一个Account操作
         * @param accountId
         * @param accountAddValue
         * @param accountSubValue
         * @param storeId
         */
        public void addAccPublic(AccActionType actionType, Integer accountId, Integer accountAddValue, Integer accountSubValue,
                               Date accountStartDate, Date accountEndDate, Integer accountUseLimit, String storeId, String baCode,
                                 String campaignId, SegAndAccEnum.AccountClass accountClass, ConfigAccount configAccount) {
            // The item is built before validation so that rejected input can be logged as JSON.
            AccOpItemDTO accOpItemDTO = new AccOpItemDTO(actionType, accountId, accountAddValue, accountSubValue,
                    accountStartDate, accountEndDate, accountUseLimit, storeId, baCode, campaignId, accountClass, configAccount);
            // 对特殊账户进行排除
            AccSpecificType accSpecificType = AccSpecificType.getAccSpecificTypeByAccountId(accountId);
            // Any accountId that AccSpecificType recognises is refused, whatever the action type.
            if (accSpecificType != null) {
                logger.error("Account添加logId: {}, cardNo: {},不能操作特殊的Account: {}", LogUtil.getLogId(), cardNo, JSON.toJSONString(accOpItemDTO));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_SPECIAL_ACC_WRONG);
            }
            // 对重复添加账户进行校验
            if (accsMap.get(accountId) != null) {
                logger.error("Account重复添加logId: {}, cardNo: {},原本Account: {}, 待添加Account:{}",
                        LogUtil.getLogId(), cardNo, JSON.toJSONString(accsMap.get(accountId)), JSON.toJSONString(accOpItemDTO));
                // Duplicates are detected by accountId alone, so an INIT and a MODIFY on the same
                // account in one builder also collide.
                throw new BaseException(CodeAndMsg.MEMBER_INFO_ACC_REPEAT);
            }
            // 还要在内部进行 AccountClass 检测 要求初始化添加的Account的时候必须指定账户分类
            if (accountClass == null && actionType == AccActionType.INIT) {
                logger.error("Account添加logId: {}, cardNo: {}, Account添加必须指定AccountClass Account: {}", LogUtil.getLogId(), cardNo, JSON.toJSONString(accOpItemDTO));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_WITHOUT_ACCOUNT_CLASS);
            }
            // The list and the map are updated only after every check passes, so a rejected item
            // leaves no trace in the builder.
            accounts.add(accOpItemDTO);
            accsMap.put(accountId, accOpItemDTO);
        }

        /**
         * 修改单个等级Segment
         * @param tierAction
         * @param currentTier
         * @param targetTier
         * @param tierStartDate
         * @param tierEndDate
         * @return
         */
        public Builder modifyTierSeg(TierAction tierAction, TierInfo currentTier, TierInfo targetTier,
                                    Date tierStartDate, Date tierEndDate) {
            // Tier action, current tier, target tier and period form the single tier change
            // allowed per builder.
            TierSegDTO tierSegDTO = new TierSegDTO(tierAction, currentTier, targetTier, tierStartDate, tierEndDate);
            // 对重复添加等级Segment进行校验
            if (tierSeg != null) {
                logger.error("等级Segment重复添加logId: {}, cardNo: {}, 原本等级Segment: {}, 待添加等级Segment:{}",
                        LogUtil.getLogId(), cardNo, JSON.toJSONString(tierSeg), JSON.toJSONString(tierSegDTO));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_TIER_SEG_REPEAT);
            }
            // Both dates are required. This check runs after the duplicate check, so a second call
            // reports the duplicate even when its dates are missing.
            if (tierStartDate == null || tierEndDate == null) {
                logger.error("等级Segment添加logId: {}, cardNo: {}, 必须设置开始时间和结束时间{}",
                        LogUtil.getLogId(), cardNo, JSON.toJSONString(tierSegDTO));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_TIER_SEG_REPEAT);
            }
            // Stored only when both checks pass.
            tierSeg = tierSegDTO;
            return this;
        }

        public Builder addInitSeg(Integer segmentNo, Date segmentStartDate, Date segmentEndDate,
                                  String segmentName, String storeId, SegAndAccEnum.SegmentClass segmentClass) {
            // Shortest INIT form. segmentClass must be non-null or addSegPublic throws.
            addSegPublic(SegActionType.INIT, segmentNo, segmentStartDate, segmentEndDate, segmentName, storeId, null, null, segmentClass, null);
            return this;
        }

        public Builder addInitSeg(Integer segmentNo, Date segmentStartDate, Date segmentEndDate,
                                  String segmentName, String storeId, String baCode, String campaignId, SegAndAccEnum.SegmentClass segmentClass) {
            // Same as the shorter form, with baCode and campaignId added.
            addSegPublic(SegActionType.INIT, segmentNo, segmentStartDate, segmentEndDate, segmentName, storeId, baCode, campaignId, segmentClass, null);
            return this;
        }

        /**
         * 只添加一个初始化的Segment
         * @param segmentNo
         * @param segmentStartDate
         * @param segmentEndDate
         * @param segmentName
         * @param storeId
         * @return
         */
        public Builder addInitSeg(Integer segmentNo, Date segmentStartDate, Date segmentEndDate,
                                  String segmentName, String storeId, String baCode, String campaignId, SegAndAccEnum.SegmentClass segmentClass,
                                  ConfigSegment configSegment) {
            // Full form, which also passes the ConfigSegment through to the item.
            addSegPublic(SegActionType.INIT, segmentNo, segmentStartDate, segmentEndDate, segmentName, storeId, baCode, campaignId, segmentClass, configSegment);
            return this;
        }

        /**
         * 添加一个Segment操作
         * @param actionType
         * @param segmentNo
         * @param segmentStartDate
         * @param segmentEndDate
         * @param segmentName
         * @param storeId
         */
        public void addSegPublic(SegActionType actionType, Integer segmentNo, Date segmentStartDate, Date segmentEndDate,
                               String segmentName, String storeId, String baCode, String campaignId, SegAndAccEnum.SegmentClass segmentClass,
                                 ConfigSegment configSegment) {
            // Built first so that rejections can be logged with the item as JSON.
            SegOpItemDTO segOpItemDTO = new SegOpItemDTO(actionType, segmentNo, segmentStartDate, segmentEndDate, segmentName, storeId, baCode, campaignId, segmentClass, configSegment);
            // 对特殊Segment进行排除添加
            SegSpecificType segSpecificType = SegSpecificType.getSegSpecificTypeBySegmentNo(segmentNo);
            // Segment numbers recognised by SegSpecificType are refused for every action type.
            if (segSpecificType != null) {
                logger.error("Account添加logId: {}, cardNo: {},不能操作特殊的Account: {}", LogUtil.getLogId(), cardNo, JSON.toJSONString(segOpItemDTO));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_SPECIAL_SEG_WRONG);
            }
            // 对重复添加Segment进行校验
            if (segsMap.get(segmentNo) != null) {
                logger.error("Segment重复添加logId: {}, cardNo: {},原本Segment: {}, 待添加Segment:{}",
                        LogUtil.getLogId(), cardNo, JSON.toJSONString(segsMap.get(segmentNo)), JSON.toJSONString(segOpItemDTO));
                // Duplicate detection uses segmentNo only, regardless of action type.
                throw new BaseException(CodeAndMsg.MEMBER_INFO_SEG_REPEAT);
            }
            // 还要在内部进行 SegmentClass 检测 要求初始化添加的Segment的时候必须指定账户分类
            if (segmentClass == null && actionType == SegActionType.INIT) {
                logger.error("Segment添加logId: {}, cardNo: {}, AccountSegment添加必须指定SegmentClass Segment: {}", LogUtil.getLogId(), cardNo, JSON.toJSONString(segOpItemDTO));
                throw new BaseException(CodeAndMsg.MEMBER_INFO_WITHOUT_SEGMENT_CLASS);
            }
            // As for accounts, the list and the index change only after all checks pass.
            segments.add(segOpItemDTO);
            segsMap.put(segmentNo, segOpItemDTO);
        }

        /**
         * The flag can only be switched on. No method resets it.
         */
        public Builder markPilot1Flag() {
            this.pilot1Flag = true;
            return this;
        }

        /**
         * 构建Account操作实体类
         * @return
         */
        public AccAndSegOperate build() {
            // An explicit operationObjectId from newBuilder takes precedence. Only a null one
            // falls back to the order number; an empty string is not replaced.
            if (operationObjectId == null && pointOrderDto != null) {
                operationObjectId = pointOrderDto.getOrderNo();
            }
            // 操作流水号的校验
            if (operationType.isNeedOperationObjectId() && StringUtils.isEmpty(operationObjectId)) {
                // Reached when the operation type demands a key and neither the caller nor a point
                // order supplied a non-empty one. For example, a type that needs a key, with no
                // order attached and no key given, throws here.
                logger.error("操作类型缺少具体的流水号logId: {}, cardNo: {}, operationType: {}, operationObjectId:{}", LogUtil.getLogId(), cardNo, operationType.getOperationType(), operationObjectId);
                throw new BaseException(CodeAndMsg.MEMBER_INFO_OPERATION_TYPE_ID_WRONG);
            }
            // The builder's own lists are passed, not copies, so add calls made after build also
            // change the built object's accounts and segments.
            return new AccAndSegOperate(cardNo, operationType, operationObjectId, pointOrderDto, pointAcc, consumeAcc, tierSeg, accounts, segments, pilot1Flag);
        }
    }

    public Long getCardNo() {
        return cardNo;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public String getOperationObjectId() {
        return operationObjectId;
    }

    public PointAccDTO getPointAcc() {
        return pointAcc;
    }

    public ConsumeAccDTO getConsumeAcc() {
        return consumeAcc;
    }

    public PointOrderDTO getPointOrderDto() {
        return pointOrderDto;
    }

    public TierSegDTO getTierSeg() {
        return tierSeg;
    }

    /**
     * Returns the list the Builder filled, without copying it.
     */
    public List<AccOpItemDTO> getAccounts() {
        return accounts;
    }

    /**
     * Returns the Builder's segment list, without copying it.
     */
    public List<SegOpItemDTO> getSegments() {
        return segments;
    }

    /**
     * True only when markPilot1Flag was called on the builder.
     */
    public boolean isPilot1Flag() {
        return pilot1Flag;
    }
}
