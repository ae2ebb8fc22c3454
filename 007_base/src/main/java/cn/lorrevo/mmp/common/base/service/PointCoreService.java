/*
 * Keeps a card's points consistent across a balance row, an extension row (lifetime total, amount
 * to expire, expiration date), monthly buckets of spendable points and ledger rows. Each
 * disposePointAcc call works in a fixed order. It records or updates an order through
 * disposePointOrderDTO and loads both rows through checkPoint, which can first run the yearly
 * expiry. It then spends monthly buckets oldest first on deductions, refills negative buckets
 * first on additions, and writes ledger rows and both rows back. Transfers and merges lock both
 * cards in Redis and run disposePointAcc on the source card, then on the target card, with the
 * same amount. pointDetailAdjustConsume later ties a deduction's per-month amounts to the addition
 * ledger rows it used.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.PointAccDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.PointOrderDTO;
import cn.lorrevo.mmp.common.base.domain.dto.PointDetailAdjustDTO;
import cn.lorrevo.mmp.common.base.domain.dto.PointDetailAdjustItemDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CardAvailPointRecord;
import cn.lorrevo.mmp.common.base.domain.entity.CardEmployeePointRecord;
import cn.lorrevo.mmp.common.base.domain.entity.CardInvaildPointRecord;
import cn.lorrevo.mmp.common.base.domain.entity.CardPoint;
import cn.lorrevo.mmp.common.base.domain.entity.CardPointAccRdmRelation;
import cn.lorrevo.mmp.common.base.domain.entity.CardPointExtend;
import cn.lorrevo.mmp.common.base.domain.entity.CardPointOrder;
import cn.lorrevo.mmp.common.base.domain.entity.CardPointRecord;
import cn.lorrevo.mmp.common.base.domain.entity.PointActivity;
import cn.lorrevo.mmp.common.base.domain.entity.ProductPointAdjust;
import cn.lorrevo.mmp.common.base.enums.AccSpecificType;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.PointEnum;
import cn.lorrevo.mmp.common.base.mapper.CardEmployeePointRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardInvaildPointRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointAccRdmRelationMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointActivityMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointFreezeMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointOrderMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.ProductPointAdjustMapper;
import cn.lorrevo.mmp.common.base.mapper_custom.CardAvailPointRecordMapper;
import cn.lorrevo.mmp.common.base.mapper_custom.CardPointRecordCustomMapper;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.constant.BrandChannelAppConstant;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.common.util_inject.RedissonLockUtil;

import com.alibaba.fastjson.JSON;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.RequiredArgsConstructor;
import lombok.experimental.Accessors;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * <p>
 * 积分核心方法
 * </p>
 *
 */
@Service
@Slf4j
@RequiredArgsConstructor
public class PointCoreService {

    /**
     * Balance rows keyed by card number: normal points, employee points, consume value and consume
     * count.
     */
    private final CardPointMapper cardPointMapper;
    /**
     * Extension rows keyed by card number: lifetime total, the amount removed at the next yearly
     * expiry, and the expiration date that triggers that expiry.
     */
    private final CardPointExtendMapper cardPointExtendMapper;
    /**
     * Ledger of normal point changes; addition rows also carry how much of them later deductions
     * have consumed.
     */
    private final CardPointRecordMapper cardPointRecordMapper;
    private final CardPointRecordCustomMapper cardPointRecordCustomMapper;
    /**
     * Monthly buckets per card, keyed by yyyymm: ymTotalPoint counts everything added in the
     * month, ymValidPoint what is still spendable, which can go negative when a deduction may
     * exceed the balance.
     */
    private final CardAvailPointRecordMapper cardAvailPointRecordMapper;
    private final CardEmployeePointRecordMapper cardEmployeePointRecordMapper;
    private final CardPointFreezeMapper cardPointFreezeMapper;
    private final CardInvaildPointRecordMapper cardInvaildPointRecordMapper;
    private final CardPointOrderMapper cardPointOrderMapper;
    private final CardPointActivityMapper cardPointActivityMapper;
    /**
     * Transfers and the yearly expiry take the same two per-card lock keys, built from the card
     * number.
     */
    private final RedissonLockUtil redissonLockUtil;
    private final ProductPointAdjustMapper productPointAdjustMapper;
    /**
     * Link rows from a deduction ledger row to the addition ledger rows it consumed, written by
     * pointDetailAdjustConsume.
     */
    private final CardPointAccRdmRelationMapper cardPointAccRdmRelationMapper;

    /**
     * Defaults to false; while false, a sum mismatch found by pointDetailAdjustConsume is only
     * logged and the partial links are still written.
     */
    @Value("${memberpoint.point.mmp3BindPointCheckFlag:false}")
    private boolean mmp3BindPointCheckFlag;

    /**
     * Defaults to false; while false, checkPoint never runs the yearly expiry, so
     * memberInvalidPoint is never taken off the balance.
     */
    @Value("${memberpoint.point.checkPointFlag:false}")
    private boolean checkPointFlag;

    /**
     *查询并检查积分
     */
    public CardPoint queryAndCheckPoint(Long cardNo) {
        // Goes through checkPoint, so an unknown card throws MEMBER_CARD_NOT_FOUND and any due
        // yearly expiry is applied before the balance is returned.
        CardPointResult result = checkPoint(cardNo, LocalDateTime.now());
        return result.getCardPoint();
    }

    public CardPointOrder queryCardPointOrder(Long cardNo, String orderNo) {
        // Matches on card and order number together, whereas checkOrderNo matches the order number
        // alone across all cards.
        Example example = new Example(CardPointOrder.class);
        example.and()
                .andEqualTo("cardNo", cardNo)
                .andEqualTo("orderNo", orderNo);
        return cardPointOrderMapper.selectOneByExample(example);
    }

    /**
     * 通过积分类别获取该类积分
     */
    public Integer queryPointBySpecificType(Long cardNo, AccSpecificType specificType) {
        Integer point;
        // Only normal points go through checkPoint and its yearly expiry; the other types read the
        // balance row directly and report a missing card with a different code.
        if (AccSpecificType.NORMAL_POINT == specificType) {
            point = queryAndCheckPoint(cardNo).getPointValue();
        } else {
            // A missing card throws here instead of returning null.
            CardPoint cardPoint = cardPointMapper.selectByPrimaryKey(cardNo);
            if (cardPoint == null) {
                throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_MEMBER_NUMBER_INFO);
            }
            if (AccSpecificType.EMPLOYEE_POINT == specificType) {
                point = cardPoint.getEmployeePointValue();
            } else if (AccSpecificType.CONSUME_MONEY == specificType) {
                point = cardPoint.getConsumeValue();
            } else {
                // Any type other than the three named ones falls through to the consume count.
                point = cardPoint.getConsumeNumber();
            }
        }
        return point;
    }

    /**
     * 初始化积分
     *
     * @param cardNo
     * @param now
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public void initPoint(Long cardNo, Date now) {
        // Both rows are created together because checkPoint throws MEMBER_CARD_NOT_FOUND when
        // either one is missing.
        CardPoint cardPoint = new CardPoint();
        cardPoint.setCardNo(cardNo);
        cardPoint.setPointValue(0);
        cardPoint.setEmployeePointValue(0);
        cardPoint.setConsumeNumber(0);
        cardPoint.setConsumeValue(0);
        cardPoint.setUpdateAt(now);
        cardPointMapper.insert(cardPoint);

        CardPointExtend cardPointExtend = new CardPointExtend();
        cardPointExtend.setCardNo(cardNo);
        cardPointExtend.setMemberTotalPoint(0);
        cardPointExtend.setMemberInvalidPoint(0);
        int year = DateUtils.asLocalDateTime(now).getYear();
        // The first expiration is January 1 of the year after now, the same date the yearly
        // rollover sets; checkPoint treats it as "no rollover due".
        cardPointExtend.setExpirationPointDate(DateUtils.asDate(LocalDate.of(year + 1, 1, 1)));
        cardPointExtend.setUpdateAt(now);
        cardPointExtendMapper.insert(cardPointExtend);
    }

    /**
     * 新积分处理方式
     *
     * @param pointAcc
     * @param pointOrderDto
     * @param cardNo
     * @param operationType
     * @param operationObjectId
     * @param now
     * @return
     */
    @Transactional
    public PointDetailAdjustDTO disposePointAcc(PointAccDTO pointAcc, PointOrderDTO pointOrderDto, Long cardNo, OperationType operationType, String operationObjectId, Date now) {
        // canExceed picks the variant. The first lets the balance and monthly buckets go negative
        // and cuts employee deductions down to the balance. The second validates up front and
        // throws on any shortfall. They also apply additions and deductions in opposite order.
        if (pointAcc.isCanExceed()) {
            return this.disposePointAccCanExceed(pointAcc, pointOrderDto, cardNo, operationType, operationObjectId, now);
        } else {
            return this.disposePointAccCantExceed(pointAcc, pointOrderDto, cardNo, operationType, operationObjectId, now);
        }
    }

    /**
     * 新积分处理方式_允许负积分
     *
     * @param pointAcc
     * @param pointOrderDto
     * @param cardNo
     * @param operationType
     * @param operationObjectId
     * @param now
     * @return
     */
    @Transactional
    public PointDetailAdjustDTO disposePointAccCanExceed(PointAccDTO pointAcc, PointOrderDTO pointOrderDto, Long cardNo, OperationType operationType, String operationObjectId, Date now) {
        // Must run before the order fields are read: for a non-blank product name it looks up the
        // activity and stores its id on pointOrderDto, which is read into pointActivityId below.
        // It also throws on a duplicate new order number before any balance is touched.
        this.disposePointOrderDTO(cardNo, pointOrderDto, now);
        LocalDateTime localNow = DateUtils.asLocalDateTime(now);
        String orderNo = pointOrderDto.getOrderNo();
        Integer subNormalPoint = pointAcc.getSubNormalPoint();
        Integer subEmployeePoint = pointAcc.getSubEmployeePoint();
        Integer addNormalPoint = pointAcc.getAddNormalPoint();
        pointAcc.getAddEmployeePoint();
        Integer brandId = pointOrderDto.getBrandId();
        Integer channelId = pointOrderDto.getChannelId();
        Integer channelAppId = pointOrderDto.getChannelAppId();
        PointEnum.OperChangeType operChangeType = pointOrderDto.getOperChangeType();
        PointEnum.AppResourceType appResourceType = pointOrderDto.getAppResourceType();
        Long pointActivityId = pointOrderDto.getPointActivityId();
        String remark = pointOrderDto.getRemark();

        // Loads both rows and, when checkPointFlag is on, applies any due yearly expiry first; the
        // returned objects are changed below and written back at the end.
        CardPointResult result = checkPoint(cardNo, localNow);
        CardPoint cardPoint = result.getCardPoint();
        CardPointExtend cardPointExtend = result.getCardPointExtend();
        Integer thisYear = result.getThisYear();

        // pointValue is the running balance carried through the addition and the deduction, while
        // oldPoint stays at the balance before this call.
        Integer oldPoint, pointValue;
        pointValue = cardPoint.getPointValue();
        oldPoint = pointValue;
        Integer memberTotalPoint = cardPointExtend.getMemberTotalPoint();
        Integer memberInvalidPoint = cardPointExtend.getMemberInvalidPoint();

        PointDetailAdjustDTO pointDetailAdjust = new PointDetailAdjustDTO();
        List<PointDetailAdjustItemDTO> pointDetailAdjustItems = new ArrayList<>();
        pointDetailAdjust.setCardNo(cardNo);
        pointDetailAdjust.setPointDetailAdjustItems(pointDetailAdjustItems);

        List<CardAvailPointRecord> subCardAvailPointRecords = new ArrayList<>();

        // Additions run before deductions in this variant, so a deduction in the same call can
        // spend points just added to the current month.
        if (addNormalPoint != null && addNormalPoint > 0) {
            // 加分
            int addAmount = addNormalPoint; // 加分等价扣减已经产生的负数
            pointValue = pointValue + addNormalPoint;

            // Only buckets from January 1 of last year up to now are searched; older months lie
            // outside the range.
            LocalDateTime lastYearStart = LocalDateTime.of(localNow.getYear() - 1, 1, 1, 0, 0, 0, 0);
            List<CardAvailPointRecord> negativeAvailPointRecords =  getNegativeAvailPointRecords(cardNo, lastYearStart, localNow);

            // 加分等价扣减
            LinkedList<CardAvailPointRecord> needUpdateAvailPointRecords = new LinkedList<>();
            if (!CollectionUtils.isEmpty(negativeAvailPointRecords)) {
                // Fills negative buckets oldest first. Example: buckets at -20 and -15 with 30
                // added: the first is set to 0, leaving addAmount 10. The second becomes 10 - 15 =
                // -5, addAmount drops to 0 and the loop ends.
                for (CardAvailPointRecord exceedAvailPointRecord : negativeAvailPointRecords) {
                    Integer exceedYmValidPoint = exceedAvailPointRecord.getYmValidPoint();
                    // The rest of the addition is used up on this bucket: the bucket keeps its
                    // remaining negative value and nothing is left for later buckets.
                    if (addAmount + exceedYmValidPoint <= 0) {
                        exceedYmValidPoint = exceedYmValidPoint + addAmount;
                        addAmount = 0;
                        exceedAvailPointRecord.setYmValidPoint(exceedYmValidPoint);
                        exceedAvailPointRecord.setUpdateAt(now);
                        needUpdateAvailPointRecords.add(exceedAvailPointRecord);
                        break;
                    }
                    // exceedYmValidPoint is negative here, so addAmount shrinks by the bucket's
                    // deficit and the bucket is cleared to 0.
                    addAmount += exceedYmValidPoint;
                    exceedYmValidPoint = 0;
                    exceedAvailPointRecord.setYmValidPoint(exceedYmValidPoint);
                    exceedAvailPointRecord.setUpdateAt(now);
                    needUpdateAvailPointRecords.add(exceedAvailPointRecord);
                }
            }
            // Written before the current-month bucket is read again below, since that bucket can
            // itself be one of the negative ones.
            needUpdateAvailPointRecords.forEach(cardAvailPointRecordMapper::updateByPrimaryKey);

            // 当前月份加分
            CardAvailPointRecord cardAvailPointRecord = checkCardAvailPointRecord(cardNo, now, localNow);
            Integer ymTotalPoint = cardAvailPointRecord.getYmTotalPoint();
            cardAvailPointRecord.setYmTotalPoint(ymTotalPoint + addNormalPoint);
            if (addAmount > 0) {
                Integer ymValidPoint = cardAvailPointRecord.getYmValidPoint();
                cardAvailPointRecord.setYmValidPoint(ymValidPoint + addAmount);
            }
            cardAvailPointRecord.setUpdateAt(now);
            cardAvailPointRecordMapper.updateByPrimaryKey(cardAvailPointRecord);

            // 累计
            final Integer preMemberTotalPoint = memberTotalPoint;
            // The lifetime total grows by the full addition, including the part that only filled
            // deficits.
            memberTotalPoint = memberTotalPoint + addNormalPoint;

            // 插入积分记录
            this.insertCardPointRecord(operationType, operationObjectId, orderNo, cardNo,
                    now, addNormalPoint, 0, brandId,
                    channelId, channelAppId, operChangeType, appResourceType,
                    PointEnum.PointChangeType.POINT_CHANGE_TYPE_ADD, pointActivityId, oldPoint, preMemberTotalPoint, memberTotalPoint,
                    remark, pointValue);
        }

        // Deduction; the balance drops by the full amount even when the monthly buckets cannot
        // cover it.
        if (subNormalPoint != null && subNormalPoint > 0) {

            int subAmount = 0, subLastYearPoint = 0;
            pointValue = pointValue - subNormalPoint;

            LocalDateTime lastYearStart = LocalDateTime.of(localNow.getYear() - 1, 1, 1, 0, 0, 0, 0);
            // Buckets older than January 1 of last year are never spent by this loop, even if
            // still positive.
            List<CardAvailPointRecord> positiveCardAvailPointRecords = this.getPositiveAvailPointRecords(cardNo, lastYearStart, localNow);
            if (!CollectionUtils.isEmpty(positiveCardAvailPointRecords)) {
                // Spends positive buckets oldest first. Example: buckets of 30 and 50 with 60 to
                // deduct: the first is emptied and subAmount becomes 30. The second gives 30 and
                // keeps 20, and subAmount reaching 60 ends the loop.
                for (CardAvailPointRecord cardAvailPointRecord : positiveCardAvailPointRecords) {
                    Integer yyyymm = cardAvailPointRecord.getYyyymm();
                    // Dropping the two month digits of yyyymm leaves the year, compared with
                    // thisYear below.
                    int recordYear = yyyymm / 100;
                    Integer recordChangePoint; // 当前月份扣减值
                    Integer ymValidPoint = cardAvailPointRecord.getYmValidPoint();
                    // The whole bucket fits within what is still owed, so it is emptied.
                    if (subAmount + ymValidPoint <= subNormalPoint) {
                        recordChangePoint = ymValidPoint;
                        subAmount = subAmount + ymValidPoint;
                        ymValidPoint = 0;
                        cardAvailPointRecord.setYmValidPoint(ymValidPoint);
                    } else {
                        recordChangePoint = subNormalPoint - subAmount;
                        ymValidPoint = ymValidPoint - recordChangePoint;
                        subAmount = subNormalPoint;
                        cardAvailPointRecord.setYmValidPoint(ymValidPoint);
                    }
                    // Each item records the bucket id, month and amount taken, so
                    // pointDetailAdjustConsume can later match that month's amount to that month's
                    // addition rows.
                    pointDetailAdjustItems.add(new PointDetailAdjustItemDTO(cardAvailPointRecord.getCardAvailPointRecordId(), yyyymm, recordChangePoint));
                    cardAvailPointRecord.setUpdateAt(now);
                    subCardAvailPointRecords.add(cardAvailPointRecord);
                    // Amounts taken from last year's buckets come out of memberInvalidPoint, so
                    // points already spent are not also deducted at the next yearly expiry.
                    if (recordYear != thisYear) {
                        subLastYearPoint += recordChangePoint;
                    }
                    if (subAmount >= subNormalPoint) {
                        break;
                    }
                }
                // 更新积分可用积分记录
                subCardAvailPointRecords.forEach(cardAvailPointRecordMapper::updateByPrimaryKey);

                // Whatever the buckets could not cover is pushed into the current month as a
                // negative ymValidPoint, which later additions fill first.
                if (subAmount < subNormalPoint) {
                    // 扣减不足记录在当前月份
                    int exceedPoint = subNormalPoint - subAmount;
                    log.warn("logId: {}, cardNo: {} \u5386\u53f2\u6708\u4efd\u53ef\u7528\u79ef\u5206\u548c\u4e0d\u8db3 subNormalPoint: {}, subAmount: {}, positiveCardAvailPointRecords: {}", LogUtil.getLogId(),
                            cardNo, subNormalPoint, subAmount, JSON.toJSONString(positiveCardAvailPointRecords));
                    // The current month is found or created; its ymValidPoint drops by the
                    // shortfall, e.g. a bucket at 10 with 25 uncovered becomes -15.
                    CardAvailPointRecord cardAvailPointRecord = checkCardAvailPointRecord(cardNo, now, localNow);
                    cardAvailPointRecord.setYmValidPoint(cardAvailPointRecord.getYmValidPoint() - exceedPoint);
                    cardAvailPointRecord.setUpdateAt(now);
                    cardAvailPointRecordMapper.updateByPrimaryKey(cardAvailPointRecord);
                }
                if (subLastYearPoint > 0) {
                    memberInvalidPoint = memberInvalidPoint - subLastYearPoint;
                }
            } else {
                // With no positive bucket at all, the whole deduction lands on the current month
                // as a negative value and memberInvalidPoint is left unchanged.
                log.warn("logId: {}, cardNo: {} \u6ca1\u6709\u5386\u53f2\u6708\u4efd\u53ef\u7528\u79ef\u5206 subNormalPoint: {}, subAmount: {}", LogUtil.getLogId(),
                        cardNo, subNormalPoint, subAmount);
                // 扣减不足记录在当前月份
                CardAvailPointRecord cardAvailPointRecord = checkCardAvailPointRecord(cardNo, now, localNow);
                cardAvailPointRecord.setYmValidPoint(cardAvailPointRecord.getYmValidPoint() - subNormalPoint);
                cardAvailPointRecord.setUpdateAt(now);
                cardAvailPointRecordMapper.updateByPrimaryKey(cardAvailPointRecord);
            }

            // Deduction ledger row; its id becomes rdmPointRecordId, which
            // pointDetailAdjustConsume uses to link the per-month items. The lifetime total is
            // passed as both before and after, since deductions leave it unchanged.
            CardPointRecord cardPointRecord = this.insertCardPointRecord(operationType, operationObjectId, orderNo, cardNo,
                    now, subNormalPoint, 0, brandId,
                    channelId, channelAppId, operChangeType, appResourceType, PointEnum.PointChangeType.POINT_CHANGE_TYPE_SUB,
                    pointActivityId, oldPoint, memberTotalPoint, memberTotalPoint, remark, pointValue);
            pointDetailAdjust.setRdmPointRecordId(cardPointRecord.getCardPointRecordId());
        }


        // Employee points are kept only as a balance plus an employee record, with no monthly
        // buckets.
        Integer employeePointValue = cardPoint.getEmployeePointValue();
        if (subEmployeePoint != null && subEmployeePoint > 0) {
            if (employeePointValue < subEmployeePoint) {
                log.warn("logId: {}, cardNo: {} \u5458\u5de5\u53ef\u7528\u79ef\u5206\u4e0d\u8db3 subEmployeePoint: {}, employeePointValue: {}", LogUtil.getLogId(),
                        cardNo, subEmployeePoint, employeePointValue);
                // In this variant a shortfall is not an error: the deduction is cut down to the
                // current employee balance.
                subEmployeePoint = employeePointValue;
            }
            employeePointValue = insertEmployeePointRecord(cardNo, operationType, operationObjectId, now, PointEnum.PointChangeType.POINT_CHANGE_TYPE_SUB, employeePointValue, subEmployeePoint);
        }

        // Both rows are written last with the running values; updateByPrimaryKey writes the whole
        // row, so the other loaded fields go back unchanged.
        updateCardPoint(now, cardPoint, pointValue, employeePointValue);
        updateCardPointExtend(now, cardPointExtend, memberTotalPoint, memberInvalidPoint);
        return pointDetailAdjust;
    }



    /**
     * 新积分处理方式_不允许负积分
     *
     * @param pointAcc
     * @param pointOrderDto
     * @param cardNo
     * @param operationType
     * @param operationObjectId
     * @param now
     * @return
     */
    @Transactional
    public PointDetailAdjustDTO disposePointAccCantExceed(PointAccDTO pointAcc,
                                                          PointOrderDTO pointOrderDto,
                                                          Long cardNo,
                                                          OperationType operationType,
                                                          String operationObjectId, Date now) {
        // Runs first here too: it fills pointActivityId on pointOrderDto and rejects a duplicate
        // new order number before any balance work.
        this.disposePointOrderDTO(cardNo, pointOrderDto, now);

        LocalDateTime localNow = DateUtils.asLocalDateTime(now);
        String orderNo = pointOrderDto.getOrderNo();
        Integer subNormalPoint = pointAcc.getSubNormalPoint();
        Integer subEmployeePoint = pointAcc.getSubEmployeePoint();
        Integer addNormalPoint = pointAcc.getAddNormalPoint();
        pointAcc.getAddEmployeePoint();
        Integer brandId = pointOrderDto.getBrandId();
        Integer channelId = pointOrderDto.getChannelId();
        Integer channelAppId = pointOrderDto.getChannelAppId();
        PointEnum.OperChangeType operChangeType = pointOrderDto.getOperChangeType();
        PointEnum.AppResourceType appResourceType = pointOrderDto.getAppResourceType();
        Long pointActivityId = pointOrderDto.getPointActivityId();
        String remark = pointOrderDto.getRemark();


        CardPointResult result = checkPoint(cardNo, localNow);
        CardPoint cardPoint = result.getCardPoint();
        CardPointExtend cardPointExtend = result.getCardPointExtend();
        Integer thisYear = result.getThisYear();

        Integer oldPoint, pointValue;
        // In this variant oldPoint is moved forward before each ledger row, so each row records
        // the balance just before its own change.
        Integer employeePointValue = cardPoint.getEmployeePointValue();
        oldPoint = cardPoint.getPointValue();
        pointValue = oldPoint;
        Integer memberTotalPoint = cardPointExtend.getMemberTotalPoint();
        Integer memberInvalidPoint = cardPointExtend.getMemberInvalidPoint();

        PointDetailAdjustDTO pointDetailAdjust = new PointDetailAdjustDTO();
        List<PointDetailAdjustItemDTO> pointDetailAdjustItems = new ArrayList<>();
        pointDetailAdjust.setCardNo(cardNo);
        pointDetailAdjust.setPointDetailAdjustItems(pointDetailAdjustItems);

        // Rejects a negative deduction, or one larger than the current normal or employee balance,
        // before anything is written; a null deduction passes.
        checkPointParam(oldPoint, employeePointValue, subNormalPoint, subEmployeePoint);

        List<CardAvailPointRecord> subCardAvailPointRecords = new ArrayList<>();

        // Deductions come first in this variant, so an addition in the same call cannot pay for
        // them; the check above already required enough points.
        if (subNormalPoint != null && subNormalPoint > 0) {

            int subAmount = 0, subLastYearPoint = 0;

            LocalDateTime lastYearStart = LocalDateTime.of(localNow.getYear() - 1, 1, 1, 0, 0, 0, 0);
            List<CardAvailPointRecord> positiveCardAvailPointRecords = this.getPositiveAvailPointRecords(cardNo, lastYearStart, localNow);
            // Having no spendable bucket is an error here even when the balance row shows enough
            // points.
            if (CollectionUtils.isEmpty(positiveCardAvailPointRecords)) {
                log.error("logId: {}, cardNo: {} \u6ca1\u6709\u5386\u53f2\u6708\u4efd\u53ef\u7528\u79ef\u5206 subNormalPoint: {}, subAmount: {}", LogUtil.getLogId(),
                        cardNo, subNormalPoint, subAmount);
                throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT_3);
            }

            // Same oldest-first spending as the exceeding variant, but the buckets are only
            // written after the total is confirmed below.
            for (CardAvailPointRecord cardAvailPointRecord : positiveCardAvailPointRecords) {
                Integer yyyymm = cardAvailPointRecord.getYyyymm();
                int recordYear = yyyymm / 100;
                Integer recordChangePoint;
                Integer ymValidPoint = cardAvailPointRecord.getYmValidPoint();
                if (subAmount + ymValidPoint <= subNormalPoint) {
                    recordChangePoint = ymValidPoint;
                    subAmount = subAmount + ymValidPoint;
                    ymValidPoint = 0;
                    cardAvailPointRecord.setYmValidPoint(ymValidPoint);
                } else {
                    recordChangePoint = subNormalPoint - subAmount;
                    ymValidPoint = ymValidPoint - recordChangePoint;
                    subAmount = subNormalPoint;
                    cardAvailPointRecord.setYmValidPoint(ymValidPoint);
                }
                pointDetailAdjustItems.add(new PointDetailAdjustItemDTO(cardAvailPointRecord.getCardAvailPointRecordId(), yyyymm, recordChangePoint));
                cardAvailPointRecord.setUpdateAt(now);
                subCardAvailPointRecords.add(cardAvailPointRecord);
                if (recordYear != thisYear) {
                    subLastYearPoint += recordChangePoint;
                }
                if (subAmount >= subNormalPoint) {
                    break;
                }
            }

            // Throwing here leaves every bucket unwritten, since the updates follow this check.
            if (subAmount < subNormalPoint) {
                log.error("logId: {}, cardNo: {} \u5386\u53f2\u6708\u4efd\u53ef\u7528\u79ef\u5206\u548c\u4e0d\u8db3 subNormalPoint: {}, subAmount: {}, positiveCardAvailPointRecords: {}", LogUtil.getLogId(),
                        cardNo, subNormalPoint, subAmount, JSON.toJSONString(positiveCardAvailPointRecords));
                throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT_3);
            }

            // 更新积分可用积分记录
            subCardAvailPointRecords.forEach(cardAvailPointRecordMapper::updateByPrimaryKey);

            // Last-year spending lowers memberInvalidPoint, which is written to the extension row
            // right away and again by the final update with the new lifetime total.
            if (subLastYearPoint > 0) {
                memberInvalidPoint = memberInvalidPoint - subLastYearPoint;

                this.updateCardPointExtend(now, cardPointExtend, memberTotalPoint, memberInvalidPoint);
            }

            final Integer preMemberTotalPoint = memberTotalPoint;

            // The ledger row starts from the running balance before this deduction.
            oldPoint = pointValue;
            pointValue = pointValue - subNormalPoint;

            CardPointRecord cardPointRecord = this.insertCardPointRecord(operationType, operationObjectId, orderNo, cardNo,
                    now, subNormalPoint, 0, brandId,
                    channelId, channelAppId, operChangeType, appResourceType, PointEnum.PointChangeType.POINT_CHANGE_TYPE_SUB,
                    pointActivityId, oldPoint, preMemberTotalPoint, preMemberTotalPoint, remark, pointValue);
            pointDetailAdjust.setRdmPointRecordId(cardPointRecord.getCardPointRecordId());
        }

        // The addition runs after the deduction, so its ledger row starts from the balance left by
        // the deduction.
        if (addNormalPoint != null && addNormalPoint > 0) {
            oldPoint = pointValue;
            int addAmount = addNormalPoint; // 加分等价扣减已经产生的负数
            pointValue = pointValue + addNormalPoint;

            LocalDateTime lastYearStart = LocalDateTime.of(localNow.getYear() - 1, 1, 1, 0, 0, 0, 0);
            // Negative buckets can exist from earlier calls that were allowed to exceed, so they
            // are filled first exactly as in the other variant.
            List<CardAvailPointRecord> negativeAvailPointRecords =  getNegativeAvailPointRecords(cardNo, lastYearStart, localNow);

            LinkedList<CardAvailPointRecord> needUpdateAvailPointRecords = new LinkedList<>();
            if (!CollectionUtils.isEmpty(negativeAvailPointRecords)) {
                for (CardAvailPointRecord exceedAvailPointRecord : negativeAvailPointRecords) {
                    Integer exceedYmValidPoint = exceedAvailPointRecord.getYmValidPoint();
                    if (addAmount + exceedYmValidPoint <= 0) {
                        exceedYmValidPoint = exceedYmValidPoint + addAmount;
                        addAmount = 0;
                        exceedAvailPointRecord.setYmValidPoint(exceedYmValidPoint);
                        exceedAvailPointRecord.setUpdateAt(now);
                        needUpdateAvailPointRecords.add(exceedAvailPointRecord);
                        break;
                    }
                    addAmount += exceedYmValidPoint;
                    exceedYmValidPoint = 0;
                    exceedAvailPointRecord.setYmValidPoint(exceedYmValidPoint);
                    exceedAvailPointRecord.setUpdateAt(now);
                    needUpdateAvailPointRecords.add(exceedAvailPointRecord);
                }
            }
            needUpdateAvailPointRecords.forEach(cardAvailPointRecordMapper::updateByPrimaryKey);

            // ymTotalPoint takes the whole addition; ymValidPoint only the part left after filling
            // deficits.
            CardAvailPointRecord cardAvailPointRecord = checkCardAvailPointRecord(cardNo, now, localNow);
            Integer ymTotalPoint = cardAvailPointRecord.getYmTotalPoint();
            cardAvailPointRecord.setYmTotalPoint(ymTotalPoint + addNormalPoint);
            if (addAmount > 0) {
                Integer ymValidPoint = cardAvailPointRecord.getYmValidPoint();
                cardAvailPointRecord.setYmValidPoint(ymValidPoint + addAmount);
            }
            cardAvailPointRecord.setUpdateAt(now);
            cardAvailPointRecordMapper.updateByPrimaryKey(cardAvailPointRecord);

            final Integer preMemberTotalPoint = memberTotalPoint;
            memberTotalPoint = memberTotalPoint + addNormalPoint;

            this.insertCardPointRecord(operationType, operationObjectId, orderNo, cardNo,
                    now, addNormalPoint, 0, brandId,
                    channelId, channelAppId, operChangeType, appResourceType,
                    PointEnum.PointChangeType.POINT_CHANGE_TYPE_ADD, pointActivityId, oldPoint, preMemberTotalPoint, memberTotalPoint,
                    remark, pointValue);

        }
        // Here an employee shortfall throws instead of being cut down to the balance.
        if (subEmployeePoint != null && subEmployeePoint > 0) {

            if (employeePointValue < subEmployeePoint) {
                log.warn("logId: {}, cardNo: {} \u5458\u5de5\u53ef\u7528\u79ef\u5206\u4e0d\u8db3 subEmployeePoint: {}, employeePointValue: {}", LogUtil.getLogId(),
                        cardNo, subEmployeePoint, employeePointValue);
                throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT_NOT_ENOUGH);
            }

            employeePointValue = insertEmployeePointRecord(cardNo, operationType, operationObjectId, now, PointEnum.PointChangeType.POINT_CHANGE_TYPE_SUB, employeePointValue, subEmployeePoint);
        }

        updateCardPoint(now, cardPoint, pointValue, employeePointValue);
        updateCardPointExtend(now, cardPointExtend, memberTotalPoint, memberInvalidPoint);
        return pointDetailAdjust;
    }

    /**
     * 转移积分
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public void mergeCardPointReplay(Long sourceCardNo, Long targetCardNo, String operationObjectId, Integer brandId, Integer channelId, Integer channelAppId) {
        // Passes a null amount, store and comment; a merge ignores the amount and moves the source
        // card's whole balance.
        transferPoint(OperationType.MERGE_CARD, sourceCardNo, targetCardNo, operationObjectId, brandId, channelId, channelAppId, null, null, null);
    }

    /**
     * 转移积分
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public void mergeCardPoint(Long sourceCardNo, Long targetCardNo, String operationObjectId, Integer brandId, Integer channelId, Integer channelAppId, Integer transferPoint, Integer storeId, String comment) {
        // transferPoint is ignored for a merge; the source card's current balance is moved
        // instead.
        transferPoint(OperationType.MERGE_CARD, sourceCardNo, targetCardNo, operationObjectId, brandId, channelId, channelAppId, transferPoint, storeId, comment);
    }

    /**
     * 卡间转移
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public void transferPoint(Long sourceCardNo, Long targetCardNo, Integer brandId, Integer channelId, Integer channelAppId, Integer transferPoint, Integer storeId, String comment) {
        // A card-to-card transfer with no operation object id; the amount must not exceed the
        // source balance or the call throws.
        transferPoint(OperationType.TRANSFER_POINT, sourceCardNo, targetCardNo, null, brandId, channelId, channelAppId, transferPoint, storeId, comment);
    }


    /**
     * 转移积分
     *
     * @param sourceCardNo      转出卡
     * @param targetCardNo      转入卡
     * @param operationObjectId
     * @param brandId
     * @param channelId
     * @param channelAppId
     * @param transferPoint
     * @param storeId
     * @param comment
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public void transferPoint(OperationType operationType,
                              Long sourceCardNo,
                              Long targetCardNo,
                              String operationObjectId,
                              Integer brandId,
                              Integer channelId,
                              Integer channelAppId,
                              Integer transferPoint,
                              Integer storeId,
                              String comment) {
        // now stamps every row written by this transfer; localNow, taken separately, drives the
        // expiry checks and the order time.
        Date now = new Date();
        // Combined label made of the source and target card numbers joined by a colon, used only
        // for log lines.
        String cardNo = sourceCardNo + ":" + targetCardNo;
        String logId = LogUtil.setLogInfo(cardNo);

        LocalDateTime localNow = LocalDateTime.now();
        // Run before the locks: a due yearly expiry takes and releases these same per-card lock
        // keys itself. Afterwards the expiration is January 1 of next year, so the checkPoint
        // calls inside the locked block find no expiry to run.
        checkPoint(sourceCardNo, localNow);
        checkPoint(targetCardNo, localNow);

        String sourcePointAndConsumptionLockKey = String.format(RedisKey.CARD_LOCK_POINT_POINT_CONSUMPTION_KEY.getKey(), sourceCardNo);
        String sourceMsg1LockKey = String.format(RedisKey.CARD_LOCK_MSG1_KEY.getKey(), sourceCardNo);
        // All four locks are tried before any result is checked, so the finally block releases
        // only those whose flag is true.
        boolean sourceMsg1LockFlag = redissonLockUtil.tryLock(sourceMsg1LockKey, 0, 30);

        boolean sourcePointAndConsumptionLockFlag = redissonLockUtil.tryLock(sourcePointAndConsumptionLockKey, 0, 30);

        String targetPointAndConsumptionLockKey = String.format(RedisKey.CARD_LOCK_POINT_POINT_CONSUMPTION_KEY.getKey(), targetCardNo);
        String targetMsg1LockKey = String.format(RedisKey.CARD_LOCK_MSG1_KEY.getKey(), targetCardNo);
        boolean targetMsg1LockFlag = redissonLockUtil.tryLock(targetMsg1LockKey, 0, 30);
        boolean targetPointAndConsumptionLockFlag = redissonLockUtil.tryLock(targetPointAndConsumptionLockKey, 0, 30);
        try {
            // Fails if any of the four was not acquired; the ones that were are still released in
            // finally.
            if (!sourceMsg1LockFlag || !sourcePointAndConsumptionLockFlag
                    || !targetMsg1LockFlag || !targetPointAndConsumptionLockFlag) {
                log.error("logId: {}, cardNo: {}, \u5361\u8f6c\u79fb\u5931\u8d25,\u5f53\u524d\u5361\u6b63\u5728\u8fdb\u884c\u79ef\u5206\u64cd\u4f5c", logId, cardNo);
                throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_CHANGING);
            }

            //先扣积分后增积分
            CardPointResult sourceResult = checkPoint(sourceCardNo, localNow);
            Integer pointValue = sourceResult.getCardPoint().getPointValue();
            // Only a transfer checks the balance; a merge moves whatever the balance is.
            if (OperationType.TRANSFER_POINT.equals(operationType) && pointValue < transferPoint) {
                log.error("logId: {}, cardNo: {}, \u5361\u8f6c\u79fb\u5931\u8d25,\u5f53\u524d\u5361\u79ef\u5206\u4e0d\u8db3", logId, cardNo);
                throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT_NOT_ENOUGH);
            }

            // Stays 0 for any other operation type. Both disposePointAcc variants skip amounts not
            // above zero, so then only order rows are written. A merge of a card with balance 0
            // ends the same way.
            Integer pointChangeValue = 0;
            if (OperationType.TRANSFER_POINT.equals(operationType)) {
                pointChangeValue = transferPoint;
            } else if (OperationType.MERGE_CARD.equals(operationType)) {
                pointChangeValue = pointValue;
            }

            PointOrderDTO sourcePointOrderDto = new PointOrderDTO(null, brandId, channelId, channelAppId, PointEnum.OperChangeType.TYPE_TRANSFER, null, PointEnum.AppResourceType.ONLINE,
                    storeId, null, null, DateUtils.asDate(localNow), comment, null);
            PointAccDTO sourcePointAcc = new PointAccDTO(null, pointChangeValue, null, null);
            // The source card is processed before the target. Both calls run inside this method's
            // transaction, so a failure on the target also undoes the source change.
            disposePointAcc(sourcePointAcc, sourcePointOrderDto, sourceCardNo, operationType, operationObjectId, now);

            PointOrderDTO targetPointOrderDto = new PointOrderDTO(null, brandId, channelId, channelAppId, PointEnum.OperChangeType.TYPE_TRANSFER, null, PointEnum.AppResourceType.ONLINE,
                    storeId, null, null, DateUtils.asDate(localNow), comment, null);
            PointAccDTO targetPointAcc = new PointAccDTO(pointChangeValue, null, null, null);
            disposePointAcc(targetPointAcc, targetPointOrderDto, targetCardNo, operationType, operationObjectId, now);
        } finally {
            // Each lock is released only if this call acquired it, so a failed tryLock never
            // releases a lock held elsewhere.
            if (sourceMsg1LockFlag) {
                redissonLockUtil.unlock(sourceMsg1LockKey);
            }
            if(sourcePointAndConsumptionLockFlag){
                redissonLockUtil.unlock(sourcePointAndConsumptionLockKey);
            }
            if (targetMsg1LockFlag) {
                redissonLockUtil.unlock(targetMsg1LockKey);
            }
            if(targetPointAndConsumptionLockFlag){
                redissonLockUtil.unlock(targetPointAndConsumptionLockKey);
            }
        }
    }

    /**
     * 积分校验并获取
     */
    public CardPointResult checkPoint(Long cardNo, LocalDateTime localNow) {
        // Both rows must exist; a card missing either one is reported as not found.
        CardPoint cardPoint = cardPointMapper.selectByPrimaryKey(cardNo);
        CardPointExtend cardPointExtend = cardPointExtendMapper.selectByPrimaryKey(cardNo);
        if (cardPoint == null || cardPointExtend == null) {
            throw new BaseException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        int thisYear = localNow.getYear();
        // Expiry is checked lazily, on read, and only when checkPointFlag is enabled. A newly
        // initialised card, like a card after its rollover, has its expiration set to January 1
        // of the current year + 1. Any other expiration year triggers the rollover before the
        // balance is returned.
        if (checkPointFlag) {
            Date expirationPointDate = cardPointExtend.getExpirationPointDate();
            int expireYear = DateUtils.asLocalDate(expirationPointDate).getYear();
            if (expireYear != thisYear + 1) {
                // The rows are changed in place, so the result below already carries the balance
                // after the expiry. The expiration jumps straight to January 1 of next year, so
                // even after several skipped years the expiry runs only once.
                this.updateInvalidPointThisYear(cardPoint, cardPointExtend, thisYear + 1, localNow);
            }
        }
        CardPointResult result = new CardPointResult();
        result.setCardPoint(cardPoint)
                .setCardPointExtend(cardPointExtend)
                .setThisYear(thisYear);
        return result;
    }

    /**
     * 跨年废除过期积分
     *
     * @param cardPoint
     * @param cardPointExtend
     * @param nextYear
     */
    private void updateInvalidPointThisYear(CardPoint cardPoint, CardPointExtend cardPointExtend, Integer nextYear, LocalDateTime localNow) {
        Long cardNo = cardPointExtend.getCardNo();

        // Reuses the current log id if one is set, otherwise starts one labelled with the card
        // number.
        String logId = LogUtil.getLogId();
        if (Objects.isNull(logId)) {
            logId = LogUtil.setLogInfo(cardNo + "");
        }

        String msg1LockKey = String.format(RedisKey.CARD_LOCK_MSG1_KEY.getKey(), cardNo);
        String pointAndConsumptionLockKey = String.format(RedisKey.CARD_LOCK_POINT_POINT_CONSUMPTION_KEY.getKey(), cardNo);
        // If either lock is held elsewhere, the expiry throws MEMBER_POINT_WRONG_CHANGING, and the
        // checkPoint call that triggered it fails with it.
        boolean msg1LockFlag = redissonLockUtil.tryLock(msg1LockKey, 0, 30);
        boolean pointAndConsumptionLockFlag = redissonLockUtil.tryLock(pointAndConsumptionLockKey, 0, 30);
        try {
            if (!msg1LockFlag || !pointAndConsumptionLockFlag) {
                log.error("logId: {}, cardNo: {}, \u5361\u79ef\u5206\u8de8\u5e74\u66f4\u65b0\u5931\u8d25, \u5f53\u524d\u5361\u6b63\u5728\u8fdb\u884c\u79ef\u5206\u64cd\u4f5c", logId, cardNo);
                throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_CHANGING);
            }

            // The old expiration date is kept for the expiry record and to find the buckets to
            // clear.
            Date expirationPointDate = cardPointExtend.getExpirationPointDate();

            Date now = DateUtils.asDate(localNow);

            Integer oldPoint, pointValue;
            oldPoint = cardPoint.getPointValue();
            pointValue = oldPoint;
            Integer memberTotalPoint = cardPointExtend.getMemberTotalPoint();
            Integer memberInvalidPoint = cardPointExtend.getMemberInvalidPoint();

            // Example: a balance of 500 with memberInvalidPoint 120 becomes 380.
            pointValue = pointValue - memberInvalidPoint;

            cardPoint.setPointValue(pointValue);
            cardPoint.setUpdateAt(now);
            cardPointMapper.updateByPrimaryKey(cardPoint);

            LocalDateTime newExpirationPointDate = LocalDateTime.of(nextYear, 1, 1, 0, 0, 0, 0);
            // The whole remaining balance becomes the amount removed at the next expiry; in the
            // example memberInvalidPoint goes from 120 to 380. The lifetime total is left
            // unchanged.
            cardPointExtend.setMemberInvalidPoint(pointValue);
            cardPointExtend.setExpirationPointDate(DateUtils.asDate(newExpirationPointDate));
            cardPointExtend.setUpdateAt(now);
            cardPointExtendMapper.updateByPrimaryKey(cardPointExtend);

            // The ledger row, expiry record and bucket clearing happen only for a positive amount;
            // the balance and extension rows above are written in every case. The ledger row is a
            // system deduction of type POINT_EXPIRE with no order, using the system brand, channel
            // and app ids.
            if (memberInvalidPoint > 0) {
                // 插入积分记录
                this.insertCardPointRecord(OperationType.POINT_EXPIRE, null, null, cardNo, now, memberInvalidPoint, 0,
                        BrandChannelAppConstant.SYSTEM.getBrandId(), BrandChannelAppConstant.SYSTEM.getChannelId(), BrandChannelAppConstant.SYSTEM.getChannelAppId(),
                        PointEnum.OperChangeType.TYPE_MANUAL, PointEnum.AppResourceType.ONLINE,
                        PointEnum.PointChangeType.POINT_CHANGE_TYPE_SUB, null, oldPoint,
                        memberTotalPoint, memberTotalPoint, null, pointValue);

                // The expiry record keeps the expiration date that was due, not the new one
                // written above.
                this.insertCardInvalidPointRecord(cardNo, expirationPointDate, now, memberInvalidPoint);

                // Example: an expiration of January 1 of year Y becomes January 1 of Y-1 and then
                // 23:59:59 on December 31 of Y-2.
                LocalDateTime expirationLocalDateTime = DateUtils.asLocalDateTime(expirationPointDate);
                int year = expirationLocalDateTime.getYear();
                // Moves the stored expiration to the last second of December two years before the
                // expiration year. Positive month records up to that month are treated as the
                // expired ones and emptied.
                expirationLocalDateTime = expirationLocalDateTime.withYear(year - 1).minusSeconds(1);
                // Passing a null start removes the lower month bound in getCardAvailPointRecords.
                List<CardAvailPointRecord> cardAvailPointRecords =  getPositiveAvailPointRecords(cardNo, null, expirationLocalDateTime);
                if (!CollectionUtils.isEmpty(cardAvailPointRecords)) {
                    Integer totalYmValidPoint = 0;
                    for (CardAvailPointRecord cardAvailPointRecord : cardAvailPointRecords) {
                        Integer ymValidPoint = cardAvailPointRecord.getYmValidPoint();
                        totalYmValidPoint += ymValidPoint;
                        cardAvailPointRecord.setUpdateAt(now);
                        cardAvailPointRecord.setYmValidPoint(0);
                        cardAvailPointRecordMapper.updateByPrimaryKey(cardAvailPointRecord);
                    }
                    // A difference between the emptied buckets' sum and the expired amount is only
                    // logged; nothing is rolled back or corrected.
                    if (!memberInvalidPoint.equals(totalYmValidPoint)) {
                        log.warn("\u672c\u6b21\u8fc7\u671f\u79ef\u5206\u548c \u5386\u53f2\u6708\u53ef\u7528\u79ef\u5206\u8868\u5269\u4f59\u53ef\u7528\u79ef\u5206\u548c \u4e0d\u4e00\u81f4\u672c\u6b21\u79ef\u5206\u4fe1\u606f" +
                                        "cardPoint: {}, cardPointExtend: {}, cardAvailPointRecords: {} "
                                , JSON.toJSONString(cardPoint), JSON.toJSONString(cardPointExtend),
                                JSON.toJSONString(cardAvailPointRecords));
                    }
                }
            }
        } finally {
            // Released only if acquired, as in transferPoint.
            if (msg1LockFlag) {
                redissonLockUtil.unlock(msg1LockKey);
            }
            if (pointAndConsumptionLockFlag) {
                redissonLockUtil.unlock(pointAndConsumptionLockKey);
            }
        }
    }

    /**
     * 积分参数校验
     *
     * @param pointValue
     * @param employeePointValue
     * @param subNormalPoint
     * @param subEmployeePoint
     */
    private void checkPointParam(Integer pointValue, Integer employeePointValue, Integer subNormalPoint, Integer subEmployeePoint) {
        // Throws for a negative deduction or one above the balance; compareTo needs a non-null
        // balance. Example: a balance of 100 with subNormalPoint 120 throws
        // MEMBER_POINT_WRONG_NUM_OF_POINT_NOT_ENOUGH, and a null deduction skips the check.
        if (subNormalPoint != null && (subNormalPoint < 0 || subNormalPoint.compareTo(pointValue) > 0)) {
            log.error("logId: {}, cardNo: {} \u666e\u901a\u79ef\u5206\u5f02\u5e38 pointValue: {}, employeePointValue: {}, subNormalPoint: {}, subEmployeePoint: {}",
                    LogUtil.getLogId(), LogUtil.getRecordId(), pointValue, employeePointValue, subNormalPoint, subEmployeePoint);
            throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT_NOT_ENOUGH);
        }

        if (subEmployeePoint != null && (subEmployeePoint < 0 || subEmployeePoint.compareTo(employeePointValue) > 0)) {
            log.error("logId: {}, cardNo: {} \u5458\u5de5\u79ef\u5206\u5f02\u5e38pointValue: {}, employeePointValue: {}, subNormalPoint: {}, subEmployeePoint: {}",
                    LogUtil.getLogId(), LogUtil.getRecordId(), pointValue, employeePointValue, subNormalPoint, subEmployeePoint);
            throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT_NOT_ENOUGH);
        }
    }

    /**
     * 更新积分
     *
     * @param now
     * @param cardPoint
     * @param pointValue
     * @param employeePointValue
     */
    private void updateCardPoint(Date now, CardPoint cardPoint, Integer pointValue, Integer employeePointValue) {
        // Writes the running values into the loaded row and saves the whole row.
        cardPoint.setPointValue(pointValue);
        cardPoint.setEmployeePointValue(employeePointValue);
        cardPoint.setUpdateAt(now);
        cardPointMapper.updateByPrimaryKey(cardPoint);
    }

    /**
     * 更新扩展积分
     *
     * @param now
     * @param cardPointExtend
     * @param memberTotalPoint
     * @param memberInvalidPoint
     */
    private void updateCardPointExtend(Date now, CardPointExtend cardPointExtend, Integer memberTotalPoint, Integer memberInvalidPoint) {
        cardPointExtend.setMemberTotalPoint(memberTotalPoint);
        cardPointExtend.setMemberInvalidPoint(memberInvalidPoint);
        cardPointExtend.setUpdateAt(now);
        cardPointExtendMapper.updateByPrimaryKey(cardPointExtend);
    }

    /**
     * 插入员工积分记录
     *
     * @param cardNo
     * @param operationType
     * @param operationObjectId
     * @param now
     * @param pointChangeType
     * @param employeePointValue
     * @param employeeChangePoint
     * @return
     */
    private Integer insertEmployeePointRecord(Long cardNo, OperationType operationType, String operationObjectId, Date now, PointEnum.PointChangeType pointChangeType, Integer employeePointValue, Integer employeeChangePoint) {
        // The record's old and current employee values both hold the balance before the change,
        // and pointValue holds the balance after. Example: 100 with a deduction of 30 stores 100,
        // 100 and 70 and returns 70, which the caller writes to the balance row.
        CardEmployeePointRecord cardEmployeePointRecord = new CardEmployeePointRecord();
        cardEmployeePointRecord.setCardNo(cardNo);
        cardEmployeePointRecord.setOldEmployeePointValue(employeePointValue);
        cardEmployeePointRecord.setEmployeePointValue(employeePointValue);
        // Any change type other than ADD is subtracted.
        if (pointChangeType == PointEnum.PointChangeType.POINT_CHANGE_TYPE_ADD) {
            employeePointValue = employeePointValue + employeeChangePoint;
        } else {
            employeePointValue = employeePointValue - employeeChangePoint;
        }
        cardEmployeePointRecord.setPointValue(employeePointValue);
        cardEmployeePointRecord.setOperationType(operationType.getOperationType());
        cardEmployeePointRecord.setOperationTypeName(operationType.getOperationTypeName());
        cardEmployeePointRecord.setOperationObjectId(operationObjectId);
        cardEmployeePointRecord.setCreateAt(now);
        cardEmployeePointRecordMapper.insert(cardEmployeePointRecord);
        return employeePointValue;
    }


    /**
     * 插入积分历史操作数据
     *
     * @param operationType
     * @param operationObjectId
     * @param orderNo
     * @param cardNo
     * @param now
     * @param normalPoint
     * @param usedPointValue
     * @param brandId
     * @param channelId
     * @param channelAppId
     * @param operChangeType
     * @param appResourceType
     * @param changeType
     * @param pointActivityId
     * @param oldPointValue
     * @param preMemberTotalPoint
     * @param nextMemberTotalPoint
     * @param remark
     * @return
     */
    private CardPointRecord insertCardPointRecord(OperationType operationType, String operationObjectId, String orderNo, Long cardNo,
                                                  Date now, Integer normalPoint, Integer usedPointValue, Integer brandId,
                                                  Integer channelId, Integer channelAppId, PointEnum.OperChangeType operChangeType,
                                                  PointEnum.AppResourceType appResourceType, PointEnum.PointChangeType changeType,
                                                  Long pointActivityId, Integer oldPointValue, Integer preMemberTotalPoint,
                                                  Integer nextMemberTotalPoint, String remark, Integer nextPoint) {
        // usedPointValue starts at what the caller passes, 0 in every call here;
        // pointDetailAdjustConsume later raises it on addition rows. prePoint and nextPoint hold
        // the balance around this change, preHistoryPoint and nextHistoryPoint the lifetime total.
        CardPointRecord cardPointRecord = new CardPointRecord();
        cardPointRecord.setCardNo(cardNo);
        cardPointRecord.setPointValue(normalPoint);
        cardPointRecord.setUsedPointValue(usedPointValue);
        cardPointRecord.setPrePoint(oldPointValue);
        cardPointRecord.setNextPoint(nextPoint);
        cardPointRecord.setPreHistoryPoint(preMemberTotalPoint);
        cardPointRecord.setNextHistoryPoint(nextMemberTotalPoint);
        cardPointRecord.setRemark(remark);
        cardPointRecord.setPointChangeType(changeType.getType());
        cardPointRecord.setOperChangeType(operChangeType.getType());
        cardPointRecord.setBrandId(brandId);
        cardPointRecord.setChannelId(channelId);
        cardPointRecord.setChannelAppId(channelAppId);
        cardPointRecord.setAppResourceType(appResourceType.getType());
        cardPointRecord.setOrderNo(orderNo);
        cardPointRecord.setPointActivityId(pointActivityId);
        cardPointRecord.setUpdateAt(now);
        cardPointRecord.setCreateAt(now);
        cardPointRecord.setOrderStatus(0);
        cardPointRecord.setOperationType(operationType.getOperationType());
        cardPointRecord.setOperationTypeName(operationType.getOperationTypeName());
        cardPointRecord.setOperationObjectId(operationObjectId);
        cardPointRecordMapper.insert(cardPointRecord);
        // Callers read the record id from this returned object.
        return cardPointRecord;
    }

    /**
     * 校验当前月积分对象, 不存在时创建
     *
     * @param cardNo
     * @param now
     * @param LocalNow
     */
    private CardAvailPointRecord checkCardAvailPointRecord(Long cardNo, Date now, LocalDateTime LocalNow) {
        // The bucket must match both the current yyyymm and a createAt inside this month; if none
        // is found, a zero bucket is inserted and returned, so callers can always add to or
        // subtract from it.
        Integer nowNum = DateUtils.getDate2Number(LocalNow, DateUtils.DateFormat.YEARMONTH);
        Date beginDateOfThisMonth = DateUtils.getBeginDateOfThisMonth(now);
        Date beginDateOfNextMonth = DateUtils.getBeginDateOfNextMonth(now);
        Example cardAvailPointExample = new Example(CardAvailPointRecord.class);
        cardAvailPointExample.and().andEqualTo("cardNo", cardNo)
                .andEqualTo("yyyymm", nowNum)
                .andGreaterThanOrEqualTo("createAt", beginDateOfThisMonth)
                .andLessThan("createAt", beginDateOfNextMonth);
        CardAvailPointRecord cardAvailPointRecord = cardAvailPointRecordMapper.selectOneByExample(cardAvailPointExample);
        if (cardAvailPointRecord == null) {
            cardAvailPointRecord = insertCardAvailPointRecord(cardNo, now, nowNum);
        }
        return cardAvailPointRecord;
    }

    /**
     * 负积分
     */
    private List<CardAvailPointRecord> getNegativeAvailPointRecords(Long cardNo, LocalDateTime start, LocalDateTime end){
       return getCardAvailPointRecords(cardNo, start, end, Boolean.FALSE);
    }

    /**
     * 正积分
     */
    private List<CardAvailPointRecord> getPositiveAvailPointRecords(Long cardNo, LocalDateTime start, LocalDateTime end){
        return getCardAvailPointRecords(cardNo, start, end, Boolean.TRUE);
    }

    /**
     * 获取月可用积分对象, positiveFlag 为 null 时取零积分, true 取正积分, false 取负积分
     * @param cardNo
     * @param start
     * @param end
     * @param positiveFlag
     * @return
     */
    @SuppressWarnings("all")
    private List<CardAvailPointRecord> getCardAvailPointRecords(Long cardNo,
                                                                LocalDateTime start,
                                                                LocalDateTime end,
                                                                Boolean positiveFlag){
        // end bounds both the month number and createAt, so buckets of later months are never
        // returned.
        Integer nowNum = DateUtils.getDate2Number(end, DateUtils.DateFormat.YEARMONTH);
        Example cardAvailPointExample = new Example(CardAvailPointRecord.class);
        // Oldest month first; the spending and filling loops rely on this order.
        cardAvailPointExample.orderBy("yyyymm").asc();
        Example.Criteria criteria = cardAvailPointExample.and();
        criteria.andEqualTo("cardNo", cardNo)
                .andLessThanOrEqualTo("yyyymm", nowNum)
                .andLessThanOrEqualTo("createAt", DateUtils.asDate(end));

        if(positiveFlag == null){
            criteria.andEqualTo("ymValidPoint", 0);
        }else if(positiveFlag){
            criteria.andGreaterThan("ymValidPoint", 0);
        }else {
            criteria.andLessThan("ymValidPoint", 0);
        }

        // start is optional, and the yearly expiry passes null for no lower bound; when set, its
        // bounds go into a second criteria joined with AND.
        if (start != null) {
            Integer startNum = DateUtils.getDate2Number(start, DateUtils.DateFormat.YEARMONTH);
            cardAvailPointExample.and().andGreaterThanOrEqualTo("yyyymm", startNum)
                    .andGreaterThanOrEqualTo("createAt", DateUtils.asDate(start));
        }
        List<CardAvailPointRecord> selectByExample = cardAvailPointRecordMapper.selectByExample(cardAvailPointExample);
        return selectByExample;
    }


    /**
     * 插入当月积分对象
     *
     * @param cardNo
     * @param now
     * @param yyyymm
     */
    private CardAvailPointRecord insertCardAvailPointRecord(Long cardNo, Date now, Integer yyyymm) {
        // A new bucket starts with zero total and zero spendable points; createAt set to now
        // places it in this month for the lookup in checkCardAvailPointRecord.
        CardAvailPointRecord cardAvailPointRecord = new CardAvailPointRecord();
        cardAvailPointRecord.setCardNo(cardNo);
        cardAvailPointRecord.setYyyymm(yyyymm);
        cardAvailPointRecord.setYmTotalPoint(0);
        cardAvailPointRecord.setYmValidPoint(0);
        cardAvailPointRecord.setCreateAt(now);
        cardAvailPointRecord.setUpdateAt(now);
        cardAvailPointRecordMapper.insert(cardAvailPointRecord);
        return cardAvailPointRecord;
    }

    /**
     * 插入过期积分
     *
     * @param cardNo
     * @param expirationPointDate
     * @param now
     * @param memberInvalidPoint
     */
    private void insertCardInvalidPointRecord(Long cardNo, Date expirationPointDate, Date now, Integer memberInvalidPoint) {
        CardInvaildPointRecord cardInvaildPointRecord = new CardInvaildPointRecord();
        cardInvaildPointRecord.setCardNo(cardNo);
        cardInvaildPointRecord.setMemberInvaildPoint(memberInvalidPoint);
        cardInvaildPointRecord.setExpirationPointDate(expirationPointDate);
        cardInvaildPointRecord.setCreateAt(now);
        cardInvaildPointRecordMapper.insert(cardInvaildPointRecord);
    }


    /**
     * 校验积分处理参数
     *
     * @param cardNo
     * @param pointOrderDto
     * @param now
     * @return
     */
    public void disposePointOrderDTO(Long cardNo, PointOrderDTO pointOrderDto, Date now) {
        String orderNo = pointOrderDto.getOrderNo();
        PointEnum.PointOrderCheckStatus status = pointOrderDto.getStatus();
        // Any status other than null or UN_CHECK means the order already exists and only its
        // status changes.
        boolean statusUpdate = status != null && status != PointEnum.PointOrderCheckStatus.UN_CHECK;
        // A new order's number must be unique across all cards, not just this card. A null order
        // number skips the check, and so does an update of an existing order's status.
        if (orderNo != null && !statusUpdate && !checkOrderNo(orderNo)) {
            // 订单号重复
            throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_ORDER_NO_REPEAT);
        }

        if (statusUpdate) {
            // 更新订单积分
            cardPointOrderMapper.updateByCardNoAndOrderNo(cardNo, orderNo, status.getStatus());
        } else {
            // 生成订单积分
            PointEnum.OperChangeType operChangeType = pointOrderDto.getOperChangeType();
            String productName = pointOrderDto.getProductName();
            CardPointOrder cardPointOrder = new CardPointOrder();
            Long pointActivityId = null;
            // A non-blank product name must match an activity with status 2 or the call throws;
            // the id found goes to the order row and to pointOrderDto, where the caller reads it.
            if (!StringUtils.isBlank(productName)) {
                pointActivityId = checkProductName(productName);
                cardPointOrder.setPointActivityId(pointActivityId);
                pointOrderDto.setPointActivityId(pointActivityId);
            }

            Integer brandId = pointOrderDto.getBrandId();
            Integer channelId = pointOrderDto.getChannelId();
            Integer channelAppId = pointOrderDto.getChannelAppId();
            PointEnum.AppResourceType appResourceType = pointOrderDto.getAppResourceType();
            Integer storeId = pointOrderDto.getStoreId();
            Integer posId = pointOrderDto.getPosId();
            Integer transId = pointOrderDto.getTransId();
            Date orderTime = pointOrderDto.getOrderTime();
            String remark = pointOrderDto.getRemark();
            String createOrUpdateBy = pointOrderDto.getCreateOrUpdateBy();

            cardPointOrder.setCardNo(cardNo);
            cardPointOrder.setOrderNo(orderNo);
            cardPointOrder.setBrandId(brandId);
            cardPointOrder.setChannelId(channelId);
            cardPointOrder.setChannelAppId(channelAppId);
            // operChangeType and appResourceType are dereferenced, so a new order needs both.
            cardPointOrder.setOperChangeType(operChangeType.getType());
            cardPointOrder.setAppResourceType(appResourceType.getType());
            cardPointOrder.setStoreId(storeId);
            cardPointOrder.setPosId(posId);
            cardPointOrder.setTransId(transId);
            cardPointOrder.setOrderTime(orderTime);
            // New orders always start as UN_CHECK.
            cardPointOrder.setCheckStatus(PointEnum.PointOrderCheckStatus.UN_CHECK.getStatus());
            cardPointOrder.setRemark(remark);
            cardPointOrder.setCreateAt(now);
            cardPointOrder.setCreateBy(createOrUpdateBy);
            cardPointOrder.setUpdateAt(now);
            cardPointOrder.setPointActivityId(pointActivityId);
            cardPointOrder.setUpdateBy(createOrUpdateBy);

            // insertSelective leaves null fields out of the insert, so those columns take their
            // database defaults.
            cardPointOrderMapper.insertSelective(cardPointOrder);
        }
    }

    /**
     * 订单号校验
     *
     * @param orderNo 订单号
     * @return
     */
    private boolean checkOrderNo(String orderNo) {
        // Returns true only when no order on any card uses this number.
        Example example = new Example(CardPointOrder.class);
        example.and()
                .andEqualTo("orderNo", orderNo);
        return cardPointOrderMapper.selectOneByExample(example) == null;
    }


    /**
     * 校验产品名称
     *
     * @param productName 产品名称
     * @return
     */
    private Long checkProductName(String productName) {
        // The blank check repeats the caller's, so a blank name also ends in
        // MEMBER_POINT_PRODUCT_NOT_EXIST.
        if (!StringUtils.isBlank(productName)) {
            PointActivity pointActivity = queryCardPointActivityByProductName(productName);
            if (pointActivity != null) {
                return pointActivity.getPointActivityId();
            }
        }
        throw new BaseException(CodeAndMsg.MEMBER_POINT_PRODUCT_NOT_EXIST);
    }

    /**
     * 查询积分活动
     *
     * @param productName 产品名称
     * @return
     */
    private PointActivity queryCardPointActivityByProductName(String productName) {
        Example example = new Example(PointActivity.class);
        // Only activities whose status is 2 are matched by name.
        example.and()
                .andEqualTo("name", productName)
                .andEqualTo("status", 2);
        return cardPointActivityMapper.selectOneByExample(example);
    }


    /**
     * 插入异常订单调账数据
     *
     * @param productPointAdjust 积分调账数据
     * @return
     */
    public int insertProductPointAdjust(ProductPointAdjust productPointAdjust) {
        return productPointAdjustMapper.insert(productPointAdjust);
    }


    /**
     * 查询异常订单调账数据
     *
     * @param date 调账日期
     * @return
     */
    @SuppressWarnings("all")
    public List<ProductPointAdjust> queryProductPointAdjust(Date date) {
        Example example = new Example(ProductPointAdjust.class);
        // Half-open day range: from the start of the given day up to, but not including, the start
        // of the next day.
        example.and()
                .andGreaterThanOrEqualTo("businessDate", DateUtils.getBeginDateOfThisDay(date))
                .andLessThan("businessDate", DateUtils.getBeginDateOfNextDay(date));
        return productPointAdjustMapper.selectByExample(example);
    }

    /**
     * 积分明细调整消费
     *
     * @param pointDetailAdjust
     * @return
     */
    public void pointDetailAdjustConsume(PointDetailAdjustDTO pointDetailAdjust) {
        // One timestamp serves every link row and ledger update written by this call.
        Date now = new Date();
        Long cardNo = pointDetailAdjust.getCardNo();
        Long rdmPointRecordId = pointDetailAdjust.getRdmPointRecordId(); // 扣减记录id
        List<PointDetailAdjustItemDTO> pointDetailAdjustItems = pointDetailAdjust.getPointDetailAdjustItems();

        int monthValidPoint;

        String logId = LogUtil.setLogInfo(cardNo + "");
        // Each item says how much a deduction took from one month's bucket. That amount is spread
        // over the month's addition ledger rows, and each part is linked to the deduction row
        // rdmPointRecordId.
        for (PointDetailAdjustItemDTO itemDTO : pointDetailAdjustItems) {
            // Links and ledger updates are collected per item and written only after that item's
            // sum check, so an item that throws writes none of its own.
            List<CardPointAccRdmRelation> cardPointAccRdmRelations = new ArrayList<>();
            Integer usedValidPoint = itemDTO.getUsedValidPoint();
            monthValidPoint = 0;
            Integer yyyymm = itemDTO.getYyyymm();
            // The month is rebuilt from yyyymm so the ledger query covers the start of that month
            // up to the start of the next.
            Date date = DateUtils.dateFormatWithoutException(yyyymm + "", DateUtils.DateFormat.YEARMONTH);
            Date beginDateOfThisMonth = DateUtils.getBeginDateOfThisMonth(date); // 包含
            Date beginDateOfNextMonth = DateUtils.getBeginDateOfNextMonth(date);// 不包含
            List<CardPointRecord> cardPointRecords = getCardPointRecords(cardNo, beginDateOfThisMonth, beginDateOfNextMonth);
            List<CardPointRecord> needUpdateCardPointRecords = new ArrayList<>();
            // Example: 50 used from the month, with addition rows of 30 and 40 unused. The first
            // is fully used (usedPointValue set to pointValue) and linked for 30. The second takes
            // 20, its usedPointValue grows by 20, and the loop stops at 50.
            for (CardPointRecord cardPointRecord : cardPointRecords) {
                Integer pointValue = cardPointRecord.getPointValue();
                Integer usedPointValue = cardPointRecord.getUsedPointValue();
                int surplusPoint = pointValue - usedPointValue; // 剩余积分
                Long cardPointRecordId = cardPointRecord.getCardPointRecordId();
                Date createAt = cardPointRecord.getCreateAt();
                if (monthValidPoint + surplusPoint <= usedValidPoint) {
                    monthValidPoint = monthValidPoint + surplusPoint;
                    cardPointRecord.setUsedPointValue(pointValue);
                    cardPointRecord.setUpdateAt(now);

                    this.addCardPointAccRdmRelation(now, cardNo, rdmPointRecordId, cardPointAccRdmRelations, cardPointRecordId, createAt, surplusPoint);
                    needUpdateCardPointRecords.add(cardPointRecord); // 回写加分积分使用量
                } else {
                    int recordUsedPoint = usedValidPoint - monthValidPoint;// 记录使用积分
                    monthValidPoint = usedValidPoint;
                    cardPointRecord.setUsedPointValue(usedPointValue + recordUsedPoint);
                    cardPointRecord.setUpdateAt(now);

                    this.addCardPointAccRdmRelation(now, cardNo, rdmPointRecordId, cardPointAccRdmRelations, cardPointRecordId, createAt, recordUsedPoint);
                    needUpdateCardPointRecords.add(cardPointRecord); // 回写加分积分使用量
                }
                if (monthValidPoint >= usedValidPoint) {
                    break;
                }
            }

            // The month had fewer unused points than the item needs. This is logged and only
            // thrown when mmp3BindPointCheckFlag is on; otherwise the partial links below are
            // written.
            if (monthValidPoint != usedValidPoint) {
                log.error("logId: {}, cardNo: {}, \u5355\u4f4d\u6708\u52a0\u5206\u8bb0\u5f55\u4e4b\u548c\u4e0e\u51cf\u5206\u8bb0\u5f55\u4e0d\u4e00\u81f4usedValidPoint: {} cardPointRecords: {}", logId, cardNo, usedValidPoint, JSON.toJSONString(cardPointRecords));
                if (mmp3BindPointCheckFlag) {
                    throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_POINT_DETAIL_ADJUST_SUM);
                }
            }

            cardPointAccRdmRelations.forEach(cardPointAccRdmRelationMapper::insertSelective);
            needUpdateCardPointRecords.forEach(cardPointRecordMapper::updateByPrimaryKey);
        }
    }

    /**
     * Builds one link holding the deduction row id, the addition row id and time, and the amount
     * taken from it; the caller inserts the collected list.
     */
    private void addCardPointAccRdmRelation(Date now, Long cardNo, Long rdmPointRecordId, List<CardPointAccRdmRelation> cardPointAccRdmRelations, Long accPointRecordId, Date accPointAt, Integer pointValue) {
        CardPointAccRdmRelation cardPointAccRdmRelation = new CardPointAccRdmRelation();
        cardPointAccRdmRelation.setRdmPointRecordId(rdmPointRecordId);
        cardPointAccRdmRelation.setAccPointRecordId(accPointRecordId);
        cardPointAccRdmRelation.setPointValue(pointValue);
        cardPointAccRdmRelation.setAccPointAt(accPointAt);
        cardPointAccRdmRelation.setUpdateAt(now);
        cardPointAccRdmRelation.setCardNo(cardNo);
        cardPointAccRdmRelations.add(cardPointAccRdmRelation);
    }

    private List<CardPointRecord> getCardPointRecords(Long cardNo, Date beginDateOfThisMonth, Date beginDateOfNextMonth) {
        // Asks the custom mapper for ADD-type ledger rows of the card in the month range; the
        // order of the returned rows decides which are consumed first.
        return cardPointRecordCustomMapper.selectEffectCardPointRecord(cardNo, beginDateOfThisMonth, beginDateOfNextMonth, PointEnum.PointChangeType.POINT_CHANGE_TYPE_ADD.getType());
    }

    /**
     * Result of checkPoint: the two loaded rows, which callers change and write back, and the year
     * of the time passed in, which the deduction loops compare with each bucket's year.
     */
    @Data
    @Accessors(chain = true)
    private static class CardPointResult {
        private CardPoint cardPoint;
        private CardPointExtend cardPointExtend;
        private Integer thisYear;
    }


}
