/*
 * Applies one online point update request to a member card inside a single transaction. Incoming
 * point entries are filtered to the card and employee keys, merged into one net change per key,
 * and checked against card status, the employee flag and balances. The changes are then written as
 * a point order, card and account balance updates, monthly available-point buckets and per-entry
 * change logs. The helpers share the card row and account map loaded once at the start, and all
 * checks run before the first write. Two lists travel through: raw entries drive buckets, history
 * totals and logs, while merged net entries drive balance checks and balance writes.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.common.AppResourceType;
import cn.lorrevo.mmp.brand.domain.constant.MemberCardStatus;
import cn.lorrevo.mmp.brand.api.common.OperChangeType;
import cn.lorrevo.mmp.brand.api.common.UpdatePointFlag;
import cn.lorrevo.mmp.brand.api.constant.PointOrderStatus;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.dto.PointOnlineUpdateDTO;
import cn.lorrevo.mmp.brand.api.domain.dto.PointOnlineUpdateDTO.Point;
import cn.lorrevo.mmp.brand.domain.entity.MemberAccount;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberAccountLog;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberAvailPointRecord;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointLog;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointOrder;
import cn.lorrevo.mmp.brand.api.exceptions.UpdatePointException;
import cn.lorrevo.mmp.brand.api.helper.PointCalculateHelper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAccountLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAccountMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAvailPointRecordMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberCardMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberPointLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberPointOrderMapper;

import com.pcgroup.framework.common.mapper.Dozer;
import com.pcgroup.framework.common.util.DateUtil;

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

import static java.util.stream.Collectors.summingInt;
import static java.util.stream.Collectors.toList;

/**
 * 会员积分服务(线上)
 *
 */
@Transactional(rollbackFor = Exception.class)
@Service
public class MemberPointOnlineService {

    private static final Logger logger = LoggerFactory.getLogger(MemberPointOnlineService.class);

    /**
     * Point key for the card's own balance: card pointValue, the history total and the monthly
     * available-point buckets.
     */
    private final static String CARD_POINT_KEY = "1000";
    /**
     * Point key for employee points; it is both the card's employeePointValue column and the
     * accountId of the member account that is debited.
     */
    private final static String EMPLOYEE_POINT_KEY = "1001";

    /**
     * Resolved once from the enums and stamped on both the point order and the point log as source
     * and operation type.
     */
    private final static int APP_RESOURCE_TYPE_ONLINE = AppResourceType.ONLINE.getType();
    private final static int OPER_CHANGE_TYPE_API = OperChangeType.TYPE_API.getType();

    /**
     * Mappers injected through the constructor; each writes one of the tables named in the
     * numbered steps of updatePoint.
     */
    private final MemberCardMapper memberCardMapper;
    private final MemberPointLogMapper memberPointLogMapper;
    private final MemberAvailPointRecordMapper memberAvailPointRecordMapper;
    private final MemberAccountMapper memberAccountMapper;
    private final MemberAccountLogMapper memberAccountLogMapper;
    private final MemberInfoMapper memberInfoMapper;
    private final MemberPointOrderMapper memberPointOrderMapper;

    /**
     * The class-level transaction rolls back every write below on any exception, including the
     * checked UpdatePointException. Only entries keyed by the two point keys with a value above
     * zero pass the filter, whose literals must stay equal to the constants. They are sorted by
     * flag so the later log replay runs in a fixed flag order.
     */
    public void updatePoint(PointOnlineUpdateDTO pointOnlineUpdateDTO) throws UpdatePointException {

        //1.对积分具体值运算、重组
        List<Point> rawUpdatePoints = pointOnlineUpdateDTO.getPoints().stream()
                //排除其他key,排除0值
                .filter(point -> "1000".equals(point.getPointKey()) || "1001".equals(point.getPointKey()))
                .filter(point -> point.getPointValue() > 0)
                //按积分标识排序
                .sorted(Comparator.comparing(Point::getPointFlag)).collect(toList());

        // Nothing usable is left after filtering, for example only zero values or unknown keys, so
        // the request fails before any lookup.
        if (rawUpdatePoints.size() == 0) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG, "积分参数有误");
        }


        // Net change per key; the raw list stays as it is because buckets, history total and logs
        // need every single entry.
        List<Point> realUpdatePoints = calculate(rawUpdatePoints);

        //2.查询会员卡及账户

        MemberCard memberCard = memberCardMapper.selectOne(
                new MemberCard().setCardNo(pointOnlineUpdateDTO.getMemberCardNo()));

        // A missing card from the lookup above is only rejected later in checkStatus; accounts are
        // loaded by the same card number.
        List<MemberAccount> memberAccounts = memberAccountMapper.select(
                new MemberAccount().setCardNo(pointOnlineUpdateDTO.getMemberCardNo()));

        // Accounts are keyed by accountId so the employee key finds its account directly;
        // Collectors.toMap throws IllegalStateException if two of the card's accounts share an
        // accountId.
        final Map<String, MemberAccount> memberAccountMap = memberAccounts.stream().parallel()
                .collect(Collectors.toMap(MemberAccount::getAccountId, memberAccount -> memberAccount));


        //3.检查积分合理性
        checkStatus(memberCard, memberAccountMap, realUpdatePoints, rawUpdatePoints);


        //4.插入线上积分订单 t_member_point_order
        insertMemberPointOrder(pointOnlineUpdateDTO, memberCard);

        //5.更新 t_member_card
        Integer addTotalPoint = rawUpdatePoints.stream()
                .filter(point -> CARD_POINT_KEY.equals(point.getPointKey())
                        && UpdatePointFlag.POINT_ADD == point.getPointFlagEnum())
                .collect(summingInt(Point::getPointValue));
        // addTotalPoint is the gross sum of card ADD entries and is never null, because summingInt
        // yields 0 when there are none. The history total therefore grows by every raw addition
        // even when the net is a reduction. ADD 100 with REDUCE 30 moves the balance by ADD 70 but
        // raises the total by 100, while REDUCE entries alone add 0.
        updateMemberCard(memberCard, realUpdatePoints, addTotalPoint);

        //6.更新 t_member_account
        updateMemberAccounts(memberAccountMap, realUpdatePoints);

        //7.处理t_member_avail_point_record
        updateMemberAvailPointRecord(memberCard, rawUpdatePoints, pointOnlineUpdateDTO.getOrderDate());

        //8.插入各表日志
        insertLogs(pointOnlineUpdateDTO, memberCard, memberAccountMap, rawUpdatePoints);

    }

    /**
     * Folds entries into one per key: equal flags add up, opposite flags subtract and keep the
     * flag of the larger side. ADD 100 then REDUCE 30 gives ADD 70, ADD 30 then REDUCE 100 gives
     * REDUCE 70, and equal amounts give value 0 with the later entry's flag. The first entry per
     * key is copied, so merging never mutates the raw points, and the result follows HashMap
     * order.
     */
    private static List<Point> calculate(List<Point> rawUpdatePoints) {
        Map<String, Point> updatePoints = new HashMap<>(rawUpdatePoints.size());
        for (Point point : rawUpdatePoints) {
            Point existPoint = updatePoints.get(point.getPointKey());
            if (existPoint == null) {
                Point value = new Point();
                BeanUtils.copyProperties(point, value);
                updatePoints.put(point.getPointKey(), value);
            } else if (existPoint.getPointFlagEnum() == point.getPointFlagEnum()) {
                existPoint.setPointValue(existPoint.getPointValue() + point.getPointValue());
            } else if (existPoint.getPointValue() > point.getPointValue()) {
                existPoint.setPointValue(existPoint.getPointValue() - point.getPointValue());
            } else {
                existPoint.setPointFlagEnum(point.getPointFlagEnum());
                // The incoming side is at least as large, so take its flag and keep the
                // difference.
                existPoint.setPointValue(point.getPointValue() - existPoint.getPointValue());
            }
        }
        return new ArrayList<>(updatePoints.values());
    }

    /**
     * Runs before any write, so a failure here leaves nothing to roll back. The card must exist
     * and be in an enabled status. Employee status comes from the member info row, and a missing
     * row counts as not employee.
     */
    private void checkStatus(MemberCard memberCard, Map<String, MemberAccount> memberAccountMap, List<Point> realUpdatePoints, List<Point> rawUpdatePoints) throws UpdatePointException {
        if (memberCard == null) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_ONLINE_MEMBER_CARD_NOT_EXIST_WRONG);
        }
        MemberCardStatus status = MemberCardStatus.of(memberCard.getCardStatus());
        if (!MemberCardStatus.isEnable(status)) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_ONLINE_MEMBER_CARD_STATUS_WRONG, "会员卡" + status.getMsg());
        }
        MemberInfo memberInfo = memberInfoMapper.selectOne(new MemberInfo().setMemberId(memberCard.getMemberId()));
        boolean isEmployee = memberInfo != null && memberInfo.getEmployeeFlag() == 1;
        //员工标识与员工积分不匹配
        for (Point point : rawUpdatePoints) {
            // Employee-key entries are allowed only for members with employeeFlag 1 and only as
            // reductions. Because raw entries are checked, a single ADD is rejected even if
            // reductions outweigh it.
            String pointKey = point.getPointKey();
            if (!EMPLOYEE_POINT_KEY.equals(pointKey)) {
                continue;
            }
            if (!isEmployee) {
                throw new UpdatePointException(ResponseCode.OPERATE_POINT_ONLINE_NOT_EMPLOYEE_WRONG);
            }
            if (UpdatePointFlag.POINT_ADD == point.getPointFlagEnum()) {
                throw new UpdatePointException(ResponseCode.OPERATE_POINT_ONLINE_ACCOUNT_WRONG, "不允许增加雇员积分");
            }
        }

        //积分值不能小于0
        for (Point point : realUpdatePoints) {
            // Balances are checked against net values. Raw ADD 50 with REDUCE 100 against a card
            // balance of 50 passes because the net is REDUCE 50, while a net REDUCE 70 against 50
            // fails.
            String pointKey = point.getPointKey();
            MemberAccount memberAccount = memberAccountMap.get(pointKey);
            if (!(CARD_POINT_KEY.equals(pointKey) || EMPLOYEE_POINT_KEY.equals(pointKey))) {
                continue;
            }
            // Only reductions can overdraw; an ADD falls through the switch with no check.
            switch (point.getPointFlagEnum()) {
                case POINT_REDUCE:
                    if (CARD_POINT_KEY.equals(point.getPointKey())) {
                        if (memberCard.getPointValue() < point.getPointValue()) {
                            throw new UpdatePointException(ResponseCode.OPERATE_POINT_ONLINE_NOT_ENOUGH_WRONG, "卡积分不足");
                        }
                    } else {
                        // The employee balance is read from the account whose accountId equals the
                        // key, not from the card's employeePointValue.
                        if (memberAccount.getAccountCurrentValue() < point.getPointValue()) {
                            throw new UpdatePointException(ResponseCode.OPERATE_POINT_ONLINE_NOT_ENOUGH_WRONG);
                        }
                    }
            }
        }
    }


    /**
     * One order row per request, taking member id and card number from the loaded card rather than
     * the request, marked UNDISPOSED with an unreconciled remark.
     */
    private void insertMemberPointOrder(PointOnlineUpdateDTO pointOnlineUpdateDTO, MemberCard memberCard) {
        MemberPointOrder memberPointOrder = new MemberPointOrder()
                .setMemberId(memberCard.getMemberId())
                .setCardNo(memberCard.getCardNo())
                .setBrandId(pointOnlineUpdateDTO.getBrandId())
                .setChannelId(pointOnlineUpdateDTO.getChannelId())
                .setChannelAppId(pointOnlineUpdateDTO.getChannelAppId())
                .setProductName(pointOnlineUpdateDTO.getProductName())
                .setOperChangeType(OPER_CHANGE_TYPE_API)
                .setAppResourceType(APP_RESOURCE_TYPE_ONLINE)
                .setStoreId(pointOnlineUpdateDTO.getStoreId())
                .setOrderNo(pointOnlineUpdateDTO.getOrderNo())
                .setOrderTime(pointOnlineUpdateDTO.getOrderDate())
                .setCheckStatus(PointOrderStatus.UNDISPOSED.getStatus())
                .setRemark("未对账");
        memberPointOrderMapper.insertSelective(memberPointOrder);
    }

    /**
     * Net entries have unique keys after calculate, so toMap meets no duplicate here; either key
     * may be absent and its columns are then left out.
     */
    private void updateMemberCard(MemberCard card, List<Point> realUpdatePoints, Integer addTotalPoint) {
        Map<String, Point> realUpdatePointMap = realUpdatePoints.stream()
                .collect(Collectors.toMap(Point::getPointKey, point -> point));
        Point realUpdateCardPoint = realUpdatePointMap.get(CARD_POINT_KEY);
        Point realUpdateEmpPoint = realUpdatePointMap.get(EMPLOYEE_POINT_KEY);

        MemberCard memberCardUpdater = createMemberCardUpdater(card, realUpdateCardPoint, realUpdateEmpPoint, addTotalPoint);
        // A selective update writes only the updater's non-null fields, so columns for absent keys
        // stay as they are.
        memberCardMapper.updateByPrimaryKeySelective(memberCardUpdater);
    }

    /**
     * Builds a sparse card row holding the primary key and only the changed columns, with new
     * balances computed by PointCalculateHelper from flag, current balance of the passed card and
     * amount. It serves both the real update (net entry plus gross addTotalPoint) and the log
     * replay (one raw entry, null addTotalPoint), which is why the total rule depends on the
     * caller.
     */
    private MemberCard createMemberCardUpdater(MemberCard card, Point updateCardPoint, Point realUpdateEmpPoint, Integer addTotalPoint) {
        MemberCard memberCardUpdater = new MemberCard().setCardId(card.getCardId());
        if (updateCardPoint != null) {
            int newPointValue = PointCalculateHelper.calculate(updateCardPoint.getPointFlagEnum(), card.getPointValue(), updateCardPoint.getPointValue());
            memberCardUpdater.setPointValue(newPointValue);
            // The total is copied first so the updater always carries it when a card entry exists;
            // it is only raised below.
            memberCardUpdater.setMemberTotalPoint(card.getMemberTotalPoint());
            // When addTotalPoint is given, the gross addition is used whatever the net flag is.
            // Without it, as in the log replay, only an ADD entry raises the total by its own
            // value.
            if (UpdatePointFlag.POINT_ADD == updateCardPoint.getPointFlagEnum() || addTotalPoint != null) {
                int newTotalPoint = PointCalculateHelper.add(card.getMemberTotalPoint(),
                        addTotalPoint != null ? addTotalPoint : updateCardPoint.getPointValue());
                memberCardUpdater.setMemberTotalPoint(newTotalPoint);
            }
        }
        if (realUpdateEmpPoint != null) {
            int newEmpPointValue = PointCalculateHelper.calculate(realUpdateEmpPoint.getPointFlagEnum(), card.getEmployeePointValue(), realUpdateEmpPoint.getPointValue());
            memberCardUpdater.setEmployeePointValue(newEmpPointValue);
        }
        return memberCardUpdater;
    }

    /**
     * 扣积分时：按照先过期的原则，从最早月份起（至当月为止）逐月从有效积分中扣除。拿出client端要扣除的积分，逐个log与之比较，不够就直接累加到下个log比较
     * 增加积分时：直接在当月对应的log上增加，没有则新建
     */
    private void updateMemberAvailPointRecord(MemberCard card, List<Point> rawUpdatePoints, Date orderDate) {

        // Works on raw card entries, one bucket operation each. ADD 100 plus REDUCE 30 credits the
        // order month with 100 and then debits 30 oldest first, instead of applying a net 70.
        List<Point> rawUpdateCardPoints = rawUpdatePoints.stream().filter(account -> CARD_POINT_KEY.equals(account.getPointKey())).collect(toList());
        if (CollectionUtils.isEmpty(rawUpdateCardPoints)) {
            return;
        }

        rawUpdateCardPoints.forEach(account -> {
            LocalDate orderLocalDate = DateUtil.asLocalDate(orderDate);
            // Buckets are keyed by yyyyMM text; the fixed width makes string order match time
            // order, which the between and order-by clauses rely on.
            String curMonth = orderLocalDate.format(DateTimeFormatter.ofPattern("yyyyMM"));

            // Going back (month - 1) months lands on January of the order year, then one more year
            // back. An order in month 5 of year Y gives January of year Y-1, so reductions can
            // draw from the previous and current year up to the order month.
            String earliestMonth = orderLocalDate.minusMonths(orderLocalDate.getMonthValue() - 1).minusYears(1).format(DateTimeFormatter.ofPattern("yyyyMM"));

            if (UpdatePointFlag.POINT_ADD == account.getPointFlagEnum()) {
                Example example = new Example(MemberAvailPointRecord.class);
                example.setOrderByClause("yymm");
                // An ADD targets only this card's bucket for the order month; selectOneByExample
                // expects at most one row per card and month.
                example.and().andEqualTo("cardNo", card.getCardNo()).andEqualTo("yymm", curMonth);
                MemberAvailPointRecord latestLog = memberAvailPointRecordMapper.selectOneByExample(example);
                if (latestLog != null && curMonth.equals(latestLog.getYymm())) {
                    MemberAvailPointRecord updateLog = new MemberAvailPointRecord().setMemberAvailPointLogId(latestLog.getMemberAvailPointLogId())
                            .setYmTotalPoint(latestLog.getYmTotalPoint() + account.getPointValue())
                            .setYmValidPoint(latestLog.getYmValidPoint() + account.getPointValue());
                    // Both the month's total and its still-valid amount rise by the entry value.
                    memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                } else {
                    MemberAvailPointRecord newLog = new MemberAvailPointRecord()
                            .setMemberId(card.getMemberId())
                            .setCardNo(card.getCardNo())
                            .setYymm(curMonth)
                            .setYmTotalPoint(account.getPointValue())
                            .setYmValidPoint(account.getPointValue());
                    // No bucket exists yet for this month, so start one with total and valid both
                    // equal to the entry value.
                    memberAvailPointRecordMapper.insertSelective(newLog);
                }
            } else if (UpdatePointFlag.POINT_REDUCE == account.getPointFlagEnum()) {
                Example example = new Example(MemberAvailPointRecord.class);
                example.setOrderByClause("yymm");
                // Only non-empty buckets in range are read, ascending by yymm, so the earliest
                // month, which expires first, is drained first.
                example.and().andEqualTo("cardNo", card.getCardNo())
                        .andBetween("yymm", earliestMonth, curMonth)
                        .andNotEqualTo("ymValidPoint", 0);
                List<MemberAvailPointRecord> availPointLogs = memberAvailPointRecordMapper.selectByExample(example);

                int needToReduce = account.getPointValue();
                MemberAvailPointRecord updateLog = new MemberAvailPointRecord();
                // With 150 to deduct and valid buckets of 100 and 80, the first drops to 0 leaving
                // 50, the second becomes 30 and the loop stops. A bucket equal to the remaining
                // amount reaches 0 through the else branch. If all buckets together hold less,
                // every one ends at 0 and the loop just ends.
                for (MemberAvailPointRecord earlierLog : availPointLogs) {
                    // One updater object is reused; each pass overwrites both its id and its valid
                    // point, so only those two columns are written per bucket.
                    updateLog.setMemberAvailPointLogId(earlierLog.getMemberAvailPointLogId());
                    int validPoint = earlierLog.getYmValidPoint();
                    if (needToReduce > validPoint) {
                        needToReduce -= validPoint;
                        updateLog.setYmValidPoint(0);
                        memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                    } else {
                        validPoint = validPoint - needToReduce;
                        updateLog.setYmValidPoint(validPoint);
                        memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                        break;
                    }
                }
            }
        });
    }


    /**
     * The card key is handled on the card row, so only the employee key reaches an account here,
     * namely the one whose accountId equals the key.
     */
    private void updateMemberAccounts(Map<String, MemberAccount> memberAccountMap, List<Point> realUpdatePoints) {
        for (Point point : realUpdatePoints) {
            if (!(CARD_POINT_KEY.equals(point.getPointKey()) || EMPLOYEE_POINT_KEY.equals(point.getPointKey()))) {
                continue;
            }
            if (CARD_POINT_KEY.equals(point.getPointKey())) {
                continue;
            }
            MemberAccount memberAccount = memberAccountMap.get(point.getPointKey());
            MemberAccount memberAccountUpdater = createMemberAccountUpdater(point, memberAccount);
            memberAccountMapper.updateByPrimaryKeySelective(memberAccountUpdater);
        }
    }

    /**
     * Sparse account row carrying the new current value; the total is raised only for ADD.
     */
    private MemberAccount createMemberAccountUpdater(Point point, MemberAccount memberAccount) {
        int newValue = PointCalculateHelper.calculate(point.getPointFlagEnum(), memberAccount.getAccountCurrentValue(), point.getPointValue());
        MemberAccount memberAccountUpdater = new MemberAccount().setMemberAccountId(memberAccount.getMemberAccountId())
                .setAccountCurrentValue(newValue);
        if (UpdatePointFlag.POINT_ADD == point.getPointFlagEnum()) {
            memberAccountUpdater.setAccountTotalValue(memberAccount.getAccountTotalValue() + point.getPointValue());
        }
        return memberAccountUpdater;
    }

    /**
     * Writes one log per raw entry by replaying the entries in order on copies of the card and
     * accounts as loaded, so each log's before and after values chain. A card balance of 500 with
     * ADD 100 then REDUCE 30 logs 500 to 600 and then 600 to 570, ending at the net result.
     * memberCard is still the loaded row here, because updateMemberCard wrote through a separate
     * updater object.
     */
    private void insertLogs(PointOnlineUpdateDTO pointOnlineUpdateDTO, MemberCard memberCard, Map<String, MemberAccount> memberAccountMap, List<Point> rawUpdatePoints) {

        // Copies keep the replay from changing the loaded card and the shared account map; account
        // copies are made with Dozer the first time each key appears.
        HashMap<String, MemberAccount> memberAccountMapTmp = new HashMap<>(memberAccountMap.size());
        MemberCard memberCardTmp = new MemberCard();
        BeanUtils.copyProperties(memberCard, memberCardTmp);

        for (Point rawUpdatePoint : rawUpdatePoints) {
            String memberAccountId = rawUpdatePoint.getPointKey();
            if (!(CARD_POINT_KEY.equals(memberAccountId) || EMPLOYEE_POINT_KEY.equals(memberAccountId))) {
                continue;
            }
            if (CARD_POINT_KEY.equals(memberAccountId)) {
                // A null addTotalPoint makes the history total follow this one entry, so it rises
                // only for an ADD.
                MemberCard memberCardUpdater = createMemberCardUpdater(memberCardTmp, rawUpdatePoint, null, null);
                insertMemberPointLog(pointOnlineUpdateDTO, memberCardTmp, memberCardUpdater, rawUpdatePoint);
                // Carry the result forward so the next entry's before values are this entry's
                // after values.
                memberCardTmp.setPointValue(memberCardUpdater.getPointValue());
                memberCardTmp.setMemberTotalPoint(memberCardUpdater.getMemberTotalPoint());
            } else {
                MemberAccount memberAccountTmp = memberAccountMapTmp.get(memberAccountId);
                if (memberAccountTmp == null) {
                    memberAccountTmp = Dozer.map(memberAccountMap.get(memberAccountId), MemberAccount.class);
                    memberAccountMapTmp.put(memberAccountId, memberAccountTmp);
                }
                MemberAccount memberAccountUpdater = createMemberAccountUpdater(rawUpdatePoint, memberAccountTmp);
                insertMemberAccountLog(memberAccountTmp, memberAccountUpdater, rawUpdatePoint);
                // Only the current value is carried forward, since account logs record only
                // current values.
                memberAccountTmp.setAccountCurrentValue(memberAccountUpdater.getAccountCurrentValue());
            }
        }
    }

    /**
     * One card point log per raw entry with before and after balance and history total; the after
     * total falls back to the before total when the updater carries none. pointType is fixed at 1
     * and pointChangeType comes from the entry's flag.
     */
    private void insertMemberPointLog(PointOnlineUpdateDTO pointOnlineUpdateDTO, MemberCard memberCard, MemberCard memberCardUpdater, Point rawUpdatePoint) {
        MemberPointLog pointLog = new MemberPointLog()
                .setMemberId(memberCard.getMemberId())
                .setCardNo(memberCard.getCardNo())
                .setPoint(rawUpdatePoint.getPointValue())
                .setPrePoint(memberCard.getPointValue())
                .setNextPoint(memberCardUpdater.getPointValue())
                .setPreHistoryPoint(memberCard.getMemberTotalPoint())
                .setNextHistoryPoint(memberCardUpdater.getMemberTotalPoint() != null ?
                        memberCardUpdater.getMemberTotalPoint() : memberCard.getMemberTotalPoint())
                .setRemark(pointOnlineUpdateDTO.getComment())
                .setPointChangeType(rawUpdatePoint.getPointFlagEnum().getType())
                .setOperChangeType(OPER_CHANGE_TYPE_API)
                .setPointType(1)
                .setBrandId(pointOnlineUpdateDTO.getBrandId())
                .setChannelId(pointOnlineUpdateDTO.getChannelId())
                .setChannelAppId(pointOnlineUpdateDTO.getChannelAppId())
                .setAppResourceType(APP_RESOURCE_TYPE_ONLINE)
                .setOrderNo(pointOnlineUpdateDTO.getOrderNo())
                .setProductName(pointOnlineUpdateDTO.getProductName())
                .setUpdateBy("");
        memberPointLogMapper.insertSelective(pointLog);
    }

    /**
     * The old value comes from the replay copy before this entry is applied and the new value from
     * the updater; createBy is fixed at 1.
     */
    private void insertMemberAccountLog(MemberAccount oldMemberAccount, MemberAccount updateMemberAccount, Point rawUpdatePoint) {

        MemberAccountLog log = new MemberAccountLog()
                .setMemberId(oldMemberAccount.getMemberId())
                .setCardId(oldMemberAccount.getCardId())
                .setCardNo(oldMemberAccount.getCardNo())
                .setAccountId(oldMemberAccount.getAccountId())
                .setAccountName(oldMemberAccount.getAccountName())
                .setAccountValue(rawUpdatePoint.getPointValue())
                .setOldAccountValue(oldMemberAccount.getAccountCurrentValue())
                .setNewAccountValue(updateMemberAccount.getAccountCurrentValue())
                .setCreateBy(1L);
        memberAccountLogMapper.insertSelective(log);
    }

    /**
     * The only constructor, so Spring injects every mapper through it.
     */
    public MemberPointOnlineService(MemberCardMapper memberCardMapper, MemberPointLogMapper memberPointLogMapper, MemberAvailPointRecordMapper memberAvailPointRecordMapper, MemberAccountMapper memberAccountMapper, MemberAccountLogMapper memberAccountLogMapper, MemberInfoMapper memberInfoMapper, MemberPointOrderMapper memberPointOrderMapper) {
        this.memberCardMapper = memberCardMapper;
        this.memberPointLogMapper = memberPointLogMapper;
        this.memberAvailPointRecordMapper = memberAvailPointRecordMapper;
        this.memberAccountMapper = memberAccountMapper;
        this.memberAccountLogMapper = memberAccountLogMapper;
        this.memberInfoMapper = memberInfoMapper;
        this.memberPointOrderMapper = memberPointOrderMapper;
    }

}
