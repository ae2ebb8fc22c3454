/*
 * Reconciles a member card's points with a checked store transaction, all inside one transaction.
 * updatePoint keeps only positive points under the card key, nets them with calculate into a
 * single change, builds the order number from card, POS, store, transaction and order day, and
 * runs checkStatus before any write. It then inserts or updates the order record, applies the
 * netted change and the summed adds to the card, and replays each raw point into the monthly
 * available-point records and the point log. The card row read at the start is never changed in
 * memory, so every later step sees the balance from before the update.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.common.AppResourceType;
import cn.lorrevo.mmp.brand.api.common.OperChangeType;
import cn.lorrevo.mmp.brand.api.common.UpdatePointFlag;
import cn.lorrevo.mmp.brand.api.constant.PointOrderStatus;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.dto.PointCheckUpdateDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberAvailPointRecord;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointLog;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointOrder;
import cn.lorrevo.mmp.brand.api.exceptions.UpdatePointException;
import cn.lorrevo.mmp.brand.api.helper.PointCalculateHelper;
import cn.lorrevo.mmp.brand.api.helper.PointOrderHelper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAvailPointRecordMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberCardMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberPointLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberPointOrderMapper;

import com.pcgroup.framework.common.util.DateUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * Spring rolls back every write of a call on any exception, including the checked
 * UpdatePointException, so a rejected request or a failing mapper leaves the order, card, monthly
 * and log tables unchanged.
 */
@Transactional(rollbackFor = Exception.class)
@Service
public class MemberPointCheckService {
    private static final Logger logger = LoggerFactory.getLogger(MemberPointCheckService.class);
    
    private static final String CARD_POINT_KEY = "1000"; // 储值卡积分key

    private static final int APP_RESOURCE_TYPE_CHECK = AppResourceType.CHECK.getType();
    
    private static final int OPER_CHANGE_TYPE_CHECK = OperChangeType.TYPE_CHECK.getType();
    
    /**
     * SimpleDateFormat keeps formatting state and is not thread-safe, so this shared instance is
     * only used through a clone made per call.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    
    /**
     * The mappers are injected through the constructor and kept final; the service holds no other
     * state between calls.
     */
    private final MemberCardMapper memberCardMapper;
    private final MemberPointLogMapper memberPointLogMapper;
    private final MemberAvailPointRecordMapper memberAvailPointRecordMapper;
    private final MemberPointOrderMapper memberPointOrderMapper;
    
    /**
     * 更新用户积分（对账接口）
     */
    public void updatePoint(PointCheckUpdateDTO pointCheckUpdateDTO) throws UpdatePointException {
        // 只处理pointKey为1000且积分大于0的积分
        List<PointCheckUpdateDTO.Point> rawUpdatePoints = pointCheckUpdateDTO.getPoints().stream()
                .filter(point -> CARD_POINT_KEY.equals(point.getPointKey()))
                .filter(point -> point.getPointValue() > 0)
                .sorted(Comparator.comparing(PointCheckUpdateDTO.Point::getPointFlagEnum)).collect(Collectors.toList());
        // After filtering, the points are ordered by the natural order of their flag enum, so
        // calculate and the log replay see one operation kind before the other. An empty list
        // means there is nothing to apply, and the call is rejected before any database read.
        if (rawUpdatePoints.size() == 0) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_CHECK_PARAM_WRONG, "积分参数有误");
        }
        
        // The netted list holds at most one entry, because only the card key survives the filter.
        List<PointCheckUpdateDTO.Point> realUpdatePoints = calculate(rawUpdatePoints);
        
        // 获取储值卡信息
        MemberCard memberCard =
                memberCardMapper.selectOne(new MemberCard().setCardNo(pointCheckUpdateDTO.getMemberCardNo()));

        // 构成订单号
        pointCheckUpdateDTO.setOrderNo(
                pointCheckUpdateDTO.getMemberCardNo() + pointCheckUpdateDTO.getPosId() + pointCheckUpdateDTO.getStoreId()
                        + pointCheckUpdateDTO.getTransId() + ((SimpleDateFormat) SIMPLE_DATE_FORMAT.clone()).format(pointCheckUpdateDTO.getOrderDate()));
        // 查询订单是否存在
        MemberPointOrder pointOrderSelector = new MemberPointOrder().setOrderNo(pointCheckUpdateDTO.getOrderNo()).setCardNo(pointCheckUpdateDTO.getMemberCardNo());
        // The order is looked up by both order number and card number; a null result means the
        // transaction was never recorded, which checkStatus compares with the missing-order flag.
        MemberPointOrder memberPointOrder =
                memberPointOrderMapper.selectOne(pointOrderSelector);
        // PointOrderHelper derives this status from the request; checkStatus and
        // updateMemberPointOrder both read it, so it must be set before either runs.
        pointCheckUpdateDTO.setPointOrderStatus(PointOrderHelper.getPointOrderStatus(pointCheckUpdateDTO));

        // This must run before updateMemberPointOrder, which reads the member id and card number
        // from memberCard and would fail on a null card.
        checkStatus(pointCheckUpdateDTO, memberCard, memberPointOrder);
        // 插入或更新储值卡对账表
        updateMemberPointOrder(pointCheckUpdateDTO, memberCard, memberPointOrder);
        
        // This is the sum of the raw add points only, with reduces ignored; summingInt yields 0
        // rather than null when there are none, so the value is never null here. Example: add 100,
        // reduce 30 and add 20 give 120.
        Integer addTotalPoint = rawUpdatePoints.stream()
                .filter(point -> CARD_POINT_KEY.equals(point.getPointKey()) && UpdatePointFlag.isAdd(point.getPointFlagEnum()))
                .collect(Collectors.summingInt(PointCheckUpdateDTO.Point::getPointValue));
        // 更新储值卡积分
        updateMemberCard(memberCard, realUpdatePoints, addTotalPoint);
        
        // 更新月度可用积分
        updateMemberAvailPointRecord(memberCard, rawUpdatePoints, pointCheckUpdateDTO.getOrderDate());
        
        // 插入积分流水
        insertMemberPointLog(pointCheckUpdateDTO, memberCard, rawUpdatePoints);
    }
    
    /**
     * 积分计算
     */
    private static List<PointCheckUpdateDTO.Point> calculate(List<PointCheckUpdateDTO.Point> rawUpdatePoints) {
        // Points are netted per key: same-kind amounts are summed, opposite kinds cancel, and the
        // larger side's flag wins.
        Map<String, PointCheckUpdateDTO.Point> updatePoints = new HashMap<>(rawUpdatePoints.size());
        for (PointCheckUpdateDTO.Point point : rawUpdatePoints) {
            // The first point of a key is copied rather than stored, so the netting below never
            // modifies the request's own Point objects, which are still used for the monthly
            // records and the logs.
            PointCheckUpdateDTO.Point existPoint = updatePoints.get(point.getPointKey());
            if (existPoint == null) {
                PointCheckUpdateDTO.Point value = new PointCheckUpdateDTO.Point();
                BeanUtils.copyProperties(point, value);
                updatePoints.put(point.getPointKey(), value);
            } else {
                if (UpdatePointFlag.isSameOperate(existPoint.getPointFlagEnum(), point.getPointFlagEnum())) {
                    existPoint.setPointValue(existPoint.getPointValue() + point.getPointValue());
                } else {
                    // Example: an existing add of 100 followed by a reduce of 30 leaves an add of
                    // 70.
                    if (existPoint.getPointValue() > point.getPointValue()) {
                        existPoint.setPointValue(existPoint.getPointValue() - point.getPointValue());
                    } else {
                        // Otherwise the later point's flag takes over with the difference: add 30
                        // then reduce 100 becomes reduce 70, and equal amounts end as the later
                        // flag with value 0.
                        existPoint.setPointFlagEnum(point.getPointFlagEnum());
                        existPoint.setPointValue(point.getPointValue() - existPoint.getPointValue());
                    }
                }
            }
        }
        // The list follows HashMap order, not input order, so callers look entries up by key.
        return new ArrayList<>(updatePoints.values());
    }
    
    /**
     * 校验
     * 1. 确保卡是有效的
     * 2. 订单对账状态与是否补单一致
     */
    private void checkStatus(PointCheckUpdateDTO pointCheckUpdateDTO,
            MemberCard memberCard,
            MemberPointOrder memberPointOrder) throws UpdatePointException {

        // There are four rejections, checked in order: no card or a card without a balance; an
        // existing order whose check status is no longer undisposed, so it cannot be reconciled
        // twice; no order while the request does not mark it as missing; and an existing order
        // while the request marks it as missing. Only an undisposed existing order with a
        // non-missing request, or an absent order flagged as missing, passes.
        if (memberCard == null || memberCard.getPointValue() == null) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_CHECK_MEMBER_CARD_NOT_EXIST_WRONG);
        } else if (memberPointOrder != null
                && PointOrderStatus.UNDISPOSED.getStatus() != memberPointOrder.getCheckStatus()) {
            logger.error("订单已对账，无法重复对账");
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_CHECK_DISPOSE_WRONG);
        } else if (memberPointOrder == null
                && PointOrderStatus.MISSION_AND_DISPOSED != pointCheckUpdateDTO.getPointOrderStatus()) {
            logger.error("订单不存在，isMissingOrder却为0");
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_CHECK_ORDER_IS_NOT_EXIST_WRONG);
        } else if (memberPointOrder != null
                && PointOrderStatus.MISSION_AND_DISPOSED == pointCheckUpdateDTO.getPointOrderStatus()) {
            logger.error("订单已存在，isMissingOrder却为1");
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_CHECK_ORDER_IS_EXIST_WRONG);
        }
    }
    
    /**
     * 更新储值卡积分
     */
    private void updateMemberCard(MemberCard card,
            List<PointCheckUpdateDTO.Point> realUpdatePoints,
            Integer addTotalPoint) {
        // toMap would throw on a duplicate key, which cannot happen here because calculate leaves
        // one entry per key.
        Map<String, PointCheckUpdateDTO.Point> realUpdatePointMap = realUpdatePoints.stream()
                .collect(Collectors.toMap(PointCheckUpdateDTO.Point::getPointKey, point -> point));
        // This entry is null only if calculate returned nothing; the updater then carries just the
        // card id.
        PointCheckUpdateDTO.Point realUpdateCardPoint = realUpdatePointMap.get(CARD_POINT_KEY);
        // The accumulated total is raised by addTotalPoint, the raw adds, while the balance moves
        // only by the net change. Example: add 100 and reduce 30 move the balance by a net add of
        // 70 but raise the total by 100.
        MemberCard memberCardUpdater = createMemberCardUpdater(card, realUpdateCardPoint, addTotalPoint);
        // The selective update writes only non-null fields, so anything left null in the updater
        // keeps its stored value.
        memberCardMapper.updateByPrimaryKeySelective(memberCardUpdater);
    }
    
    /**
     * Builds a partial card, keyed by card id, that carries the new balance and accumulated total;
     * updateMemberCard persists it, while the log replay only reads its values. With a null point,
     * only the id is set.
     */
    private MemberCard createMemberCardUpdater(MemberCard card,
            PointCheckUpdateDTO.Point updateCardPoint,
            Integer realTotal) {
        MemberCard memberCardUpdater = new MemberCard().setCardId(card.getCardId());
        if (updateCardPoint != null) {
            // PointCalculateHelper computes the new balance from the flag, the current balance and
            // the amount.
            int newPointValue = PointCalculateHelper
                    .calculate(updateCardPoint.getPointFlagEnum(), card.getPointValue(), updateCardPoint.getPointValue());
            memberCardUpdater.setPointValue(newPointValue);
            // 累计积分默认沿用原值，加积分时才增加
            memberCardUpdater.setMemberTotalPoint(card.getMemberTotalPoint());
            // The accumulated total grows by the raw adds, also when the net result is a reduce.
            if (UpdatePointFlag.isAdd(updateCardPoint.getPointFlagEnum()) || realTotal != null) {
                // A non-null realTotal replaces the point's own amount. From updateMemberCard
                // realTotal is never null, so the total moves even for a net reduce; from the log
                // replay it is null, so the total grows only on add points, by each point's
                // amount.
                int newTotalPoint =
                        PointCalculateHelper.add(card.getMemberTotalPoint(), realTotal != null ? realTotal : updateCardPoint.getPointValue());
                memberCardUpdater.setMemberTotalPoint(newTotalPoint);
            }
        }
        return memberCardUpdater;
    }
    
    /**
     * 更新月度可用积分
     */
    private void updateMemberAvailPointRecord(MemberCard card,
            List<PointCheckUpdateDTO.Point> rawUpdatePoints,
            Date orderDate) {
        // The raw points are used here, not the netted one, so each add and each reduce is booked
        // in the monthly records separately.
        List<PointCheckUpdateDTO.Point> rawUpdateCardPoints =
                rawUpdatePoints.stream().filter(account -> CARD_POINT_KEY.equals(account.getPointKey())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(rawUpdateCardPoints)) {
            return;
        }
        rawUpdateCardPoints.forEach(account -> {
            // Every point uses the same order date, so curMonth and earliestMonth start the same
            // on each iteration. Example: an order in May of year Y gives curMonth May of Y and
            // earliestMonth January of Y-1.
            LocalDate orderLocalDate = DateUtil.asLocalDate(orderDate);
            // 订单日期当前年月
            String curMonth = orderLocalDate.format(DateTimeFormatter.ofPattern("yyyyMM"));
            // 最早月份为订单日期上一年的1月
            String earliestMonth = orderLocalDate.minusMonths(orderLocalDate.getMonthValue() - 1).minusYears(1)
                    .format(DateTimeFormatter.ofPattern("yyyyMM"));
            
            // Adds go to the order month's record: its total and valid points both grow by the
            // amount, or a new record starting at the amount is inserted. Flags that are neither
            // an add nor POINT_REDUCE are not booked here.
            if (UpdatePointFlag.isAdd(account.getPointFlagEnum())) {
                // 查询当前月度的可用积分
                Example example = new Example(MemberAvailPointRecord.class);
                example.and().andEqualTo("cardNo", card.getCardNo()).andEqualTo("yymm", curMonth);
                MemberAvailPointRecord latestLog = memberAvailPointRecordMapper.selectOneByExample(example);
                if (latestLog != null && curMonth.equals(latestLog.getYymm())) {
                    MemberAvailPointRecord updateLog = new MemberAvailPointRecord()
                            .setMemberAvailPointLogId(latestLog.getMemberAvailPointLogId())
                            .setYmTotalPoint(latestLog.getYmTotalPoint() + account.getPointValue())
                            .setYmValidPoint(latestLog.getYmValidPoint() + account.getPointValue());
                    memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                } else {
                    MemberAvailPointRecord newLog = new MemberAvailPointRecord()
                            .setMemberId(card.getMemberId())
                            .setCardNo(card.getCardNo())
                            .setYymm(curMonth)
                            .setYmTotalPoint(account.getPointValue())
                            .setYmValidPoint(account.getPointValue());
                    memberAvailPointRecordMapper.insertSelective(newLog);
                }
            } else if (UpdatePointFlag.POINT_REDUCE == account.getPointFlagEnum()) {
                // 当前实际年月
                curMonth = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
                
                // Reduces consume valid points first in, first out, across records from
                // earliestMonth to the current calendar month (not the order month), skipping
                // records with zero valid points. Because yymm strings are yyyyMM, ordering by
                // them is chronological.
                Example example = new Example(MemberAvailPointRecord.class);
                example.setOrderByClause("yymm");
                example.and().andEqualTo("cardNo", card.getCardNo())
                        .andBetween("yymm", earliestMonth, curMonth)
                        .andNotEqualTo("ymValidPoint", 0);
                List<MemberAvailPointRecord> availPointLogs = memberAvailPointRecordMapper.selectByExample(example);
                int needToReduce = account.getPointValue();
                // One updater object is reused for every record; each pass sets both its id and
                // its valid points, so no value carries over from the previous record.
                MemberAvailPointRecord updateLog = new MemberAvailPointRecord();
                // 从最早的月度开始扣减
                for (MemberAvailPointRecord earlierLog : availPointLogs) {
                    updateLog.setMemberAvailPointLogId(earlierLog.getMemberAvailPointLogId());
                    int validPoint = earlierLog.getYmValidPoint();
                    // Example: reducing 150 over records holding 100 and 80 valid points zeroes
                    // the first, leaves 50 to take, and sets the second to 30.
                    if (needToReduce > validPoint) {
                        needToReduce -= validPoint;
                        updateLog.setYmValidPoint(0);
                        memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                    } else {
                        validPoint -= needToReduce;
                        updateLog.setYmValidPoint(validPoint);
                        memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                        // This returns only from the lambda call, which ends the current point;
                        // forEach continues with the next raw point.
                        return;
                    }
                }
                // Any remainder that older records could not cover is booked as negative valid
                // points on the current calendar month. An existing record has its valid points
                // set to minus the remainder; otherwise a new record with total 0 is inserted.
                // Example: reducing 150 with only 100 available leaves -50.
                if (needToReduce > 0) { // 可用积分不足
                    // 查询当前月度的可用积分
                    Example e = new Example(MemberAvailPointRecord.class);
                    e.and().andEqualTo("cardNo", card.getCardNo())
                            .andEqualTo("yymm", curMonth);
                    MemberAvailPointRecord latestLog = memberAvailPointRecordMapper.selectOneByExample(e);
                    if (latestLog != null && curMonth.equals(latestLog.getYymm())) {
                        MemberAvailPointRecord pointRecordUpdater = new MemberAvailPointRecord()
                                .setMemberAvailPointLogId(latestLog.getMemberAvailPointLogId())
                                .setYmValidPoint(0 - needToReduce);
                        memberAvailPointRecordMapper.updateByPrimaryKeySelective(pointRecordUpdater);
                    } else {
                        MemberAvailPointRecord newPointRecord = new MemberAvailPointRecord()
                                .setMemberId(card.getMemberId())
                                .setCardNo(card.getCardNo())
                                .setYymm(curMonth)
                                .setYmTotalPoint(0)
                                .setYmValidPoint(0 - needToReduce);
                        memberAvailPointRecordMapper.insertSelective(newPointRecord);
                    }
                }
            }
        });
    }
    
    /**
     * 插入积分流水
     */
    private void insertMemberPointLog(PointCheckUpdateDTO pointCheckUpdateDTO,
            MemberCard memberCard,
            List<PointCheckUpdateDTO.Point> rawUpdatePoints) {
        // The raw points are replayed on a copy of the card as it was before updateMemberCard, so
        // each log row gets the balance and total before and after that single point. Working on a
        // copy keeps the replay from altering memberCard.
        MemberCard memberCardTmp = new MemberCard();
        BeanUtils.copyProperties(memberCard, memberCardTmp);
        for (PointCheckUpdateDTO.Point rawUpdatePoint : rawUpdatePoints) {
            String pointKey = rawUpdatePoint.getPointKey();
            if (CARD_POINT_KEY.equals(pointKey)) {
                // 创建储值卡更新对象
                MemberCard memberCardUpdater = createMemberCardUpdater(memberCardTmp, rawUpdatePoint, null);
                // The log row is written before the copy advances, so its pre values are the state
                // before this point.
                insertMemberPointLog(pointCheckUpdateDTO, memberCardTmp, memberCardUpdater, rawUpdatePoint);
                // 更新当前处理中的储值卡，供积分流水创建使用
                memberCardTmp.setPointValue(memberCardUpdater.getPointValue());
                memberCardTmp.setMemberTotalPoint(memberCardUpdater.getMemberTotalPoint());
            }
        }
    }
    
    /**
     * 插入积分流水
     */
    private void insertMemberPointLog(PointCheckUpdateDTO pointCheckUpdateDTO,
            MemberCard memberCard,
            MemberCard memberCardUpdater,
            PointCheckUpdateDTO.Point rawUpdatePoint) {
        // One row is written per raw point, recording its own amount and flag type, the balance
        // and accumulated total before and after, the request's brand, channel and comment, and
        // the generated order number. The after-total falls back to the card's total when the
        // updater carries none.
        MemberPointLog pointLog = new MemberPointLog()
                .setMemberId(memberCard.getMemberId())
                .setCardNo(memberCard.getCardNo())
                .setPoint(rawUpdatePoint.getPointValue())
                .setPrePoint(memberCard.getPointValue())
                .setNextPoint(memberCardUpdater.getPointValue())
                .setPreHistoryPoint(memberCard.getMemberTotalPoint())
                .setNextHistoryPoint(memberCardUpdater.getMemberTotalPoint() != null
                        ? memberCardUpdater.getMemberTotalPoint() : memberCard.getMemberTotalPoint())
                .setRemark(pointCheckUpdateDTO.getComment())
                .setPointChangeType(rawUpdatePoint.getPointFlagEnum().getType())
                .setOperChangeType(OPER_CHANGE_TYPE_CHECK)
                .setPointType(1)
                .setBrandId(pointCheckUpdateDTO.getBrandId())
                .setChannelId(pointCheckUpdateDTO.getChannelId())
                .setChannelAppId(pointCheckUpdateDTO.getChannelAppId())
                .setAppResourceType(APP_RESOURCE_TYPE_CHECK)
                .setOrderNo(pointCheckUpdateDTO.getOrderNo())
                .setUpdateBy("");
        // insertSelective leaves out null fields, so those columns take the table's defaults.
        memberPointLogMapper.insertSelective(pointLog);
    }
    
    /**
     * 插入或更新储值卡对账
     */
    private void updateMemberPointOrder(PointCheckUpdateDTO pointCheckUpdateDTO,
            MemberCard memberCard,
            MemberPointOrder memberPointOrder) {
        // A missing order is inserted with the full transaction details; an existing order only
        // gets its check status and remark changed, both taken from the request's order status.
        if (memberPointOrder == null) {
            memberPointOrder = new MemberPointOrder()
                    .setMemberId(memberCard.getMemberId())
                    .setCardNo(memberCard.getCardNo())
                    .setBrandId(pointCheckUpdateDTO.getBrandId())
                    .setChannelId(pointCheckUpdateDTO.getChannelId())
                    .setChannelAppId(pointCheckUpdateDTO.getChannelAppId())
                    .setOperChangeType(OPER_CHANGE_TYPE_CHECK)
                    .setAppResourceType(APP_RESOURCE_TYPE_CHECK)
                    .setOrderNo(pointCheckUpdateDTO.getOrderNo())
                    .setStoreId(pointCheckUpdateDTO.getStoreId())
                    .setPosId(pointCheckUpdateDTO.getPosId())
                    .setTransId(pointCheckUpdateDTO.getTransId())
                    .setOrderTime(pointCheckUpdateDTO.getOrderDate())
                    .setCheckStatus(pointCheckUpdateDTO.getPointOrderStatus().getStatus())
                    .setRemark(pointCheckUpdateDTO.getPointOrderStatus().getMsg());
                    
            memberPointOrderMapper.insertSelective(memberPointOrder);
        } else {
            MemberPointOrder orderUpdater = new MemberPointOrder()
                    .setMemberPointOrderId(memberPointOrder.getMemberPointOrderId())
                    .setCheckStatus(pointCheckUpdateDTO.getPointOrderStatus().getStatus())
                    .setRemark(pointCheckUpdateDTO.getPointOrderStatus().getMsg());
            memberPointOrderMapper.updateByPrimaryKeySelective(orderUpdater);
        }
    }

    /**
     * Spring uses this single constructor to inject the four mappers.
     */
    public MemberPointCheckService(MemberCardMapper memberCardMapper,
            MemberPointLogMapper memberPointLogMapper,
            MemberAvailPointRecordMapper memberAvailPointRecordMapper,
            MemberPointOrderMapper memberPointOrderMapper) {
        this.memberCardMapper = memberCardMapper;
        this.memberPointLogMapper = memberPointLogMapper;
        this.memberAvailPointRecordMapper = memberAvailPointRecordMapper;
        this.memberPointOrderMapper = memberPointOrderMapper;
    }
}
