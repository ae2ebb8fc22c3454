/*
 * Applies a manual points adjustment to one member card inside a single transaction. updatePoint
 * keeps only the card-point and employee-point keys and nets those entries per key with calculate.
 * It then loads the card and its accounts and validates everything before any write. After that it
 * records a point order, writes the netted balances to the card and the employee account, spreads
 * raw card-point additions and deductions over monthly available-point records, and logs each raw
 * entry. The netted list drives balance writes and sufficiency checks, while the raw list drives
 * lifetime totals, monthly records and step-by-step logs.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.common.AppResourceType;
import cn.lorrevo.mmp.brand.domain.constant.MemberCardStatus;
import cn.lorrevo.mmp.brand.api.common.OperChangeType;
import cn.lorrevo.mmp.brand.api.common.UpdatePointFlag;
import cn.lorrevo.mmp.brand.api.constant.PointOrderStatus;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.dto.PointManualUpdateDTO;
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

/**
 * @Description:
 * 1000代表原有积分,1001代表员工积分
 *
 * 积分调整必须大于0
 * 卡未激活应该不能操作
 **/
@Transactional(rollbackFor = {Exception.class})
@Service
public class MemberPointManualService {

    private static final Logger logger = LoggerFactory.getLogger(MemberPointManualService.class);

    // Point key for the card's own balance. Entries with it change the card's pointValue, its
    // lifetime total and the monthly available-point records rather than a separate account row.
    private static final String CARD_POINT_KEY = "1000";
    // Point key for employee points. Entries with it change the card's employeePointValue and the
    // account whose accountId equals this key, and checkStatus accepts them only as deductions for
    // employees.
    private static final String EMPLOYEE_POINT_KEY = "1001";
    // Channel and change-type codes stamped on every order and log row this service writes.
    private static final int APP_RESOURCE_TYPE_ONLINE = AppResourceType.ONLINE.getType();
    private static final int OPER_CHANGE_TYPE_MANUAL = OperChangeType.TYPE_MANUAL.getType();
    // The selective insert and update methods used on these mappers write only the non-null fields
    // of the entity passed, which is why updaters below carry just an id plus changed fields.
    private final MemberCardMapper memberCardMapper;
    private final MemberPointLogMapper memberPointLogMapper;
    private final MemberAvailPointRecordMapper memberAvailPointRecordMapper;
    private final MemberAccountMapper memberAccountMapper;
    private final MemberAccountLogMapper memberAccountLogMapper;
    private final MemberInfoMapper memberInfoMapper;
    private final MemberPointOrderMapper memberPointOrderMapper;

    // Class-level @Transactional rolls back on any Exception, including the checked
    // UpdatePointException, so a failure at any step undoes the order row and every balance
    // written before it. Sorting by the flag enum's natural order fixes the sequence in which raw
    // entries are later applied to monthly records and logs.
    public void updatePoint(PointManualUpdateDTO pointManualUpdateDTO) throws UpdatePointException {
        //过滤掉积分类型存在不为1000、1001的项，不大于0的项
        List<PointManualUpdateDTO.Point> rawUpdatePoints = pointManualUpdateDTO.getPoints().stream()
                .filter(point -> CARD_POINT_KEY.equals(point.getPointKey()) || EMPLOYEE_POINT_KEY.equals(point.getPointKey()))
                .filter(point -> point.getPointValue() > 0)
                .sorted(Comparator.comparing(PointManualUpdateDTO.Point::getPointFlagEnum))
                .collect(Collectors.toList());
        // An empty list after filtering means nothing usable was sent, for example only unknown
        // keys or values of zero or less.
        if (rawUpdatePoints.size() == 0) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_MANUAL_PARAM_WRONG, "积分参数有误");
        }

        //整理积分计算完毕后的真实的更新点数
        List<PointManualUpdateDTO.Point> realUpdatePoints = calculate(rawUpdatePoints);

        //查询会员卡 和 电子账户
        MemberCard memberCard = memberCardMapper.selectOne(new MemberCard().setCardNo(pointManualUpdateDTO.getMemberCardNo()));
        List<MemberAccount> memberAccounts = memberAccountMapper.select(new MemberAccount().setCardNo(pointManualUpdateDTO.getMemberCardNo()));
        // Accounts are keyed by accountId so the employee key can find its account directly.
        // Collectors.toMap throws IllegalStateException if two accounts of the card share an
        // accountId.
        Map<String, MemberAccount> memberAccountMap = memberAccounts.stream().parallel().collect(Collectors.toMap(MemberAccount::getAccountId, account -> account));

        // Validation runs before any write. It needs both lists because the employee rules apply
        // to each raw entry, while sufficiency is judged on the net amount.
        checkStatus(memberCard, memberAccountMap, realUpdatePoints, rawUpdatePoints, pointManualUpdateDTO);


        //插入积分订单
        insertMemberPointOrder(pointManualUpdateDTO, memberCard);

        //更新会员卡
        Integer addTotalPoint = rawUpdatePoints.stream()
                .filter(point -> CARD_POINT_KEY.equals(point.getPointKey()) && UpdatePointFlag.POINT_ADD == point.getPointFlagEnum())
                .collect(Collectors.summingInt(PointManualUpdateDTO.Point::getPointValue));
        // summingInt yields 0, never null, when there are no raw card additions. The lifetime
        // total therefore rises by the gross raw additions, not the net: ADD 50 plus REDUCE 30
        // moves the balance by +20 but the total by +50.
        updateMemberCard(memberCard, realUpdatePoints, addTotalPoint);

        //更新电子账户
        updateMemberAccounts(memberAccountMap, realUpdatePoints);

        //更新可用积分
        updateMemberAvailPointRecord(memberCard, rawUpdatePoints, pointManualUpdateDTO.getOrderDate());

        //插入卡积分变更表
        insertLogs(pointManualUpdateDTO, memberCard, memberAccountMap, rawUpdatePoints);

    }

    // Nets raw entries into at most one entry per key. The first entry of a key is copied, so the
    // raw list stays unchanged for the later steps that read it. Same-flag entries add up;
    // opposite flags subtract and the larger side's flag wins. Example: ADD 50 then REDUCE 30
    // gives ADD 20, and ADD 30 then REDUCE 70 gives REDUCE 40. The result order follows HashMap
    // iteration, not input order.
    private static List<PointManualUpdateDTO.Point> calculate(List<PointManualUpdateDTO.Point> rawUpdatePoints) {
        Map<String, PointManualUpdateDTO.Point> updatePoints = new HashMap<>(rawUpdatePoints.size());
        for (PointManualUpdateDTO.Point point : rawUpdatePoints) {
            PointManualUpdateDTO.Point existPoint = updatePoints.get(point.getPointKey());
            if (existPoint == null) {
                PointManualUpdateDTO.Point value = new PointManualUpdateDTO.Point();
                BeanUtils.copyProperties(point, value);
                updatePoints.put(point.getPointKey(), value);
                continue;
            }

            if (existPoint.getPointFlagEnum() == point.getPointFlagEnum()) {
                existPoint.setPointValue(existPoint.getPointValue() + point.getPointValue());
                continue;
            }

            if (existPoint.getPointValue() > point.getPointValue()) {
                existPoint.setPointValue(existPoint.getPointValue() - point.getPointValue());
            } else {
                // Equal amounts also land here: ADD 30 then REDUCE 30 leaves the second entry's
                // flag with value 0.
                existPoint.setPointFlagEnum(point.getPointFlagEnum());
                existPoint.setPointValue(point.getPointValue() - existPoint.getPointValue());
            }
        }
        return new ArrayList<>(updatePoints.values());
    }

    // Checks run in a fixed order: card exists, order number unused, card status enabled, employee
    // rules, then balance sufficiency. The first failure throws and nothing further runs.
    private void checkStatus(MemberCard memberCard,
                             Map<String, MemberAccount> memberAccountMap,
                             List<PointManualUpdateDTO.Point> realUpdatePoints,
                             List<PointManualUpdateDTO.Point> rawUpdatePoints,
                             PointManualUpdateDTO pointManualUpdateDTO) throws UpdatePointException {
        //会员卡是否存在
        if (memberCard == null) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_MANUAL_MEMBER_CARD_NOT_EXIST_WRONG);
        }

        //订单是否重复
        MemberPointOrder memberPointOrderSelector = new MemberPointOrder();
        memberPointOrderSelector.setOrderNo(pointManualUpdateDTO.getOrderNo());
        // Any existing order with the same orderNo rejects the request, so one order number cannot
        // be applied twice through this path.
        if (memberPointOrderMapper.selectCount(memberPointOrderSelector) > 0) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_MANUAL_ORDER_DUPLICATE_WRONG);
        }

        //状态判断
        MemberCardStatus status = MemberCardStatus.of(memberCard.getCardStatus());
        if (!MemberCardStatus.isEnable(status)) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_MANUAL_MEMBER_CARD_STATUS_WRONG, "会员卡" + status.getMsg());
        }

        MemberInfo memberInfo = memberInfoMapper.selectOne(new MemberInfo().setMemberId(memberCard.getMemberId()));
        // A missing member record counts as not an employee.
        boolean isEmployee = memberInfo != null && memberInfo.getEmployeeFlag() == 1;
        // Employee-key entries are checked raw. A single ADD is rejected even when a larger REDUCE
        // would net it away, so employee points can only be deducted, and only for employees.
        for (PointManualUpdateDTO.Point point : rawUpdatePoints) {
            String pointKey = point.getPointKey();
            if (!EMPLOYEE_POINT_KEY.equals(pointKey)) {
                continue;
            }
            if (!isEmployee) {
                throw new UpdatePointException(ResponseCode.OPERATE_POINT_MANUAL_NOT_EMPLOYEE_WRONG);
            }
            if (UpdatePointFlag.POINT_ADD == point.getPointFlagEnum()) {
                throw new UpdatePointException(ResponseCode.OPERATE_POINT_MANUAL_ACCOUNT_WRONG, "不允许增加雇员积分");
            }
        }

        //扣减数额不足
        for (PointManualUpdateDTO.Point point : realUpdatePoints) {
            // Sufficiency uses the netted amount. With 10 card points, ADD 50 plus REDUCE 60 nets
            // to REDUCE 10 and passes, although the 60 alone would exceed the balance.
            String pointKey = point.getPointKey();
            MemberAccount memberAccount = memberAccountMap.get(pointKey);
            if (!CARD_POINT_KEY.equals(pointKey) && !EMPLOYEE_POINT_KEY.equals(pointKey)) {
                continue;
            }
            switch (point.getPointFlagEnum()) {
                case POINT_REDUCE: {
                    // Card-key deductions compare against the card's pointValue. Employee
                    // deductions compare against the current value of the account stored under the
                    // employee key.
                    if (CARD_POINT_KEY.equals(point.getPointKey())) {
                        if (memberCard.getPointValue() < point.getPointValue()) {
                            throw new UpdatePointException(ResponseCode.OPERATE_POINT_MANUAL_NOT_ENOUGH_WRONG, "卡积分不足");
                        }
                    } else {
                        if (memberAccount.getAccountCurrentValue() < point.getPointValue()) {
                            throw new UpdatePointException(ResponseCode.OPERATE_POINT_MANUAL_NOT_ENOUGH_WRONG);
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    }


    // Records the request as an order with unreconciled status before any balance changes. Its
    // orderNo is what checkStatus counts as a duplicate, and rollback removes the row if a later
    // step throws.
    private void insertMemberPointOrder(PointManualUpdateDTO pointManualUpdateDTO, MemberCard memberCard) {
        MemberPointOrder memberPointOrder = new MemberPointOrder()
                .setMemberId(memberCard.getMemberId())
                .setCardNo(memberCard.getCardNo())
                .setBrandId(pointManualUpdateDTO.getBrandId())
                .setChannelId(pointManualUpdateDTO.getChannelId())
                .setChannelAppId(pointManualUpdateDTO.getChannelAppId())
                .setOperChangeType(OPER_CHANGE_TYPE_MANUAL)
                .setAppResourceType(APP_RESOURCE_TYPE_ONLINE)
                .setOrderNo(pointManualUpdateDTO.getOrderNo())
                .setOrderTime(pointManualUpdateDTO.getOrderDate())
                .setCheckStatus(PointOrderStatus.UNDISPOSED.getStatus())
                .setRemark("未对账");
        memberPointOrderMapper.insertSelective(memberPointOrder);
    }

    /**
     * realUpdatePoints里面最多可能存在两条数据 一条pointKey为1000, 一条pointKey为1001
     * 1000更新卡积分, 1001更新员工积分
     *
     * @param card             会员卡信息
     * @param realUpdatePoints 真正更新的积分
     * @param addTotalPoint    累计积分点数
     */
    private void updateMemberCard(MemberCard card, List<PointManualUpdateDTO.Point> realUpdatePoints, Integer addTotalPoint) throws UpdatePointException {
        // calculate leaves at most one entry per key, so toMap meets no duplicate key here.
        Map<String, PointManualUpdateDTO.Point> realUpdatePointMap = realUpdatePoints.stream().collect(Collectors.toMap(PointManualUpdateDTO.Point::getPointKey, point -> point));
        PointManualUpdateDTO.Point realUpdateCardPoint = realUpdatePointMap.get(CARD_POINT_KEY);
        PointManualUpdateDTO.Point realUpdateEmpPoint = realUpdatePointMap.get(EMPLOYEE_POINT_KEY);

        // The updater carries only cardId and the changed fields, so the selective update leaves
        // other card columns untouched.
        MemberCard memberCardUpdater = createMemberCardUpdater(card, realUpdateCardPoint, realUpdateEmpPoint, addTotalPoint);
        memberCardMapper.updateByPrimaryKeySelective(memberCardUpdater);
    }

    // Builds a sparse card update from a starting card and optional card and employee entries; a
    // null entry leaves its fields null. updateMemberCard calls it once with the netted entries
    // and the raw-add sum. insertLogs calls it once per raw card entry with a null sum to compute
    // that step's balances.
    private MemberCard createMemberCardUpdater(MemberCard card,
                                               PointManualUpdateDTO.Point updateCardPoint,
                                               PointManualUpdateDTO.Point realUpdateEmpPoint, Integer addTotalPoint) throws UpdatePointException {
        //构建更新对象值
        MemberCard memberCardUpdater = new MemberCard()
                .setCardId(card.getCardId());
        if (updateCardPoint != null) {
            int newPointValue = PointCalculateHelper.calculate(updateCardPoint.getPointFlagEnum(), card.getPointValue(), updateCardPoint.getPointValue());
            memberCardUpdater.setPointValue(newPointValue);
            // The current total is set first, so a REDUCE without raw ADD sum writes it back
            // unchanged; an ADD or a raw ADD sum raises it.
            memberCardUpdater.setMemberTotalPoint(card.getMemberTotalPoint());

            if (UpdatePointFlag.POINT_ADD == updateCardPoint.getPointFlagEnum() || addTotalPoint != null) {
                // With a non-null addTotalPoint, the total rises by that sum whatever the net flag
                // is. Without it, only an ADD raises the total, by the entry's own value. Example:
                // total 500 with raw additions of 50 becomes 550.
                int newTotalPoint = PointCalculateHelper.add(card.getMemberTotalPoint(), addTotalPoint != null ? addTotalPoint : updateCardPoint.getPointValue());
                memberCardUpdater.setMemberTotalPoint(newTotalPoint);
            }
        }

        if (realUpdateEmpPoint != null) {
            // The employee balance is derived from the card's employeePointValue. The matching
            // account row is changed separately in updateMemberAccounts.
            int newEmpPointValue = PointCalculateHelper.calculate(realUpdateEmpPoint.getPointFlagEnum(), card.getEmployeePointValue(), realUpdateEmpPoint.getPointValue());
            memberCardUpdater.setEmployeePointValue(newEmpPointValue);
        }
        return memberCardUpdater;
    }

    /**
     * 只处理积分为1000的情况
     *
     * @param card            会员卡信息
     * @param rawUpdatePoints 原始数据的積分更新数據表
     * @param orderDate       订单日期
     */
    private void updateMemberAvailPointRecord(MemberCard card, List<PointManualUpdateDTO.Point> rawUpdatePoints, Date orderDate) {
        //取出积分表的数据，检查是否存在积分为1000的数据
        List<PointManualUpdateDTO.Point> rawUpdateCardPoints = rawUpdatePoints.stream()
                .filter(account -> CARD_POINT_KEY.equals(account.getPointKey()))
                .collect(Collectors.toList());
        // Returns without querying when the request has no card-key entry.
        if (CollectionUtils.isEmpty(rawUpdateCardPoints)) {
            return;
        }

        // Raw entries are applied one by one in sorted order, so an addition and a deduction in
        // the same request each touch the records instead of only their net.
        rawUpdateCardPoints.forEach(account -> {
            LocalDate orderLocalDate = DateUtil.asLocalDate(orderDate);
            String curMonth = orderLocalDate.format(DateTimeFormatter.ofPattern("yyyyMM"));
            // earliestMonth is January of the previous year. For an order in month 5 of year Y,
            // minusMonths(4) reaches January of Y and minusYears(1) reaches January of Y-1. Both
            // strings use yyyyMM, so text order matches calendar order in the range query.
            String earliestMonth = orderLocalDate.minusMonths(orderLocalDate.getMonthValue() - 1).minusYears(1).format(DateTimeFormatter.ofPattern("yyyyMM"));

            if (UpdatePointFlag.POINT_ADD == account.getPointFlagEnum()) {
                //检查是否存在对应月份的数据
                Example example = new Example(MemberAvailPointRecord.class);
                example.setOrderByClause("yymm");
                example.and().andEqualTo("cardNo", card.getCardNo()).andEqualTo("yymm", curMonth);
                // Only the order's own month is looked up. When that row exists, an addition
                // raises both the month's total and its still-valid points by the same amount.
                MemberAvailPointRecord latestLog = memberAvailPointRecordMapper.selectOneByExample(example);
                if (latestLog != null && curMonth.equals(latestLog.getYymm())) {
                    //更新存在的数据
                    MemberAvailPointRecord updateLog = new MemberAvailPointRecord()
                            .setMemberAvailPointLogId(latestLog.getMemberAvailPointLogId())
                            .setYmTotalPoint(latestLog.getYmTotalPoint() + account.getPointValue())
                            .setYmValidPoint(latestLog.getYmValidPoint() + account.getPointValue());
                    memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                } else {
                    //插入新数据
                    MemberAvailPointRecord newLog = new MemberAvailPointRecord()
                            .setMemberId(card.getMemberId())
                            .setCardNo(card.getCardNo())
                            .setYymm(curMonth)
                            .setYmTotalPoint(account.getPointValue())
                            .setYmValidPoint(account.getPointValue());
                    // With no row for the month yet, a new one starts with total and valid points
                    // both equal to the addition.
                    memberAvailPointRecordMapper.insertSelective(newLog);
                }
            } else if (UpdatePointFlag.POINT_REDUCE == account.getPointFlagEnum()) {
                //扣减需要从最早的时间开始扣减,最早是去年1月
                Example example = new Example(MemberAvailPointRecord.class);
                example.setOrderByClause("yymm");
                // A deduction consumes months oldest first, ordered by yymm ascending. The query
                // is limited to the window from earliestMonth to the order month and to rows that
                // still hold valid points.
                example.and().andEqualTo("cardNo", card.getCardNo()).andBetween("yymm", earliestMonth, curMonth).andNotEqualTo("ymValidPoint", 0);

                List<MemberAvailPointRecord> availPointLogs = memberAvailPointRecordMapper.selectByExample(example);
                int needToReduce = account.getPointValue();

                MemberAvailPointRecord updateLog = new MemberAvailPointRecord();
                // Example: months holding 30 and 50 valid points, deducting 60. The first month
                // goes to 0, leaving 30 to deduct. In the second month 30 is not above 50, so it
                // drops to 20 and the loop stops. An exact match takes the else branch, sets 0 and
                // stops.
                for (MemberAvailPointRecord earlierLog : availPointLogs) {
                    // One updater object is reused, and each pass resets both its id and valid
                    // points, so no value carries over between rows.
                    updateLog.setMemberAvailPointLogId(earlierLog.getMemberAvailPointLogId());
                    int validPoint = earlierLog.getYmValidPoint();
                    if (needToReduce > validPoint) {
                        needToReduce -= validPoint;
                        updateLog.setYmValidPoint(0);
                        memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                    } else {
                        validPoint -= needToReduce;
                        updateLog.setYmValidPoint(validPoint);
                        memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                        break;
                    }
                }
            }

        });
    }

    // Writes netted entries to account rows. Only the employee key reaches the update, because the
    // card-key balance lives on the card row itself.
    private void updateMemberAccounts(Map<String, MemberAccount> memberAccountMap, List<PointManualUpdateDTO.Point> realUpdatePoints) {
        //更新所有点数只存在的点数, 找出点数对应的电子账户id
        for (PointManualUpdateDTO.Point point : realUpdatePoints) {
            if (!CARD_POINT_KEY.equals(point.getPointKey()) && !EMPLOYEE_POINT_KEY.equals(point.getPointKey())) {
                continue;
            }

            if (CARD_POINT_KEY.equals(point.getPointKey())) {
                //卡积分已在更新会员卡时处理
                continue;
            }

            // The account comes from the map built in updatePoint by the same key, and checkStatus
            // has already compared it against any deduction.
            MemberAccount memberAccount = memberAccountMap.get(point.getPointKey());
            MemberAccount memberAccountUpdater = createMemberAccountUpdater(point, memberAccount);
            memberAccountMapper.updateByPrimaryKeySelective(memberAccountUpdater);
        }
    }

    // Builds a sparse account update holding the new current value. The lifetime total rises only
    // on ADD, so a deduction leaves accountTotalValue untouched.
    private MemberAccount createMemberAccountUpdater(PointManualUpdateDTO.Point point, MemberAccount memberAccount) {
        int newValue = PointCalculateHelper.calculate(point.getPointFlagEnum(), memberAccount.getAccountCurrentValue(), point.getPointValue());

        MemberAccount memberAccountUpdater = new MemberAccount()
                .setMemberAccountId(memberAccount.getMemberAccountId())
                .setAccountCurrentValue(newValue);
        if (UpdatePointFlag.POINT_ADD == point.getPointFlagEnum()) {
            memberAccountUpdater.setAccountTotalValue(memberAccount.getAccountTotalValue() + point.getPointValue());
        }
        return memberAccountUpdater;
    }


    // Writes one log row per raw entry. It replays the entries in sorted order against in-memory
    // copies of the card and accounts, so each row shows the balances before and after that single
    // step. The copies start from the card and accounts read in updatePoint, which the earlier
    // update steps did not modify.
    private void insertLogs(PointManualUpdateDTO pointManualUpdateDTO, MemberCard memberCard, Map<String, MemberAccount> memberAccountMap, List<PointManualUpdateDTO.Point> rawUpdatePoints) throws UpdatePointException {
        HashMap<String, MemberAccount> memberAccountMapTmp = new HashMap<>(memberAccountMap.size());
        MemberCard memberCardTmp = new MemberCard();
        BeanUtils.copyProperties(memberCard, memberCardTmp);

        for (PointManualUpdateDTO.Point rawUpdatePoint : rawUpdatePoints) {
            String memberAccountId = rawUpdatePoint.getPointKey();
            if (!CARD_POINT_KEY.equals(memberAccountId) && !EMPLOYEE_POINT_KEY.equals(memberAccountId)) {
                continue;
            }
            if (CARD_POINT_KEY.equals(memberAccountId)) {
                // A null addTotalPoint means this step's total rises only for an ADD. Example:
                // from balance 100, an ADD 50 followed by a REDUCE 30 logs 100 to 150, then 150 to
                // 120.
                MemberCard memberCardUpdater = createMemberCardUpdater(memberCardTmp, rawUpdatePoint, null, null);
                insertMemberPointLog(pointManualUpdateDTO, memberCardTmp, memberCardUpdater, rawUpdatePoint);
                // Carrying the step's result forward makes the next raw entry start from it.
                memberCardTmp.setPointValue(memberCardUpdater.getPointValue());
                memberCardTmp.setMemberTotalPoint(memberCardUpdater.getMemberTotalPoint());
                continue;
            }

            MemberAccount memberAccountTmp = memberAccountMapTmp.get(memberAccountId);
            if (memberAccountTmp == null) {
                // Each account is copied on first use, so the replay never alters the entries of
                // the map passed in.
                memberAccountTmp = Dozer.map(memberAccountMap.get(memberAccountId), MemberAccount.class);
                memberAccountMapTmp.put(memberAccountId, memberAccountTmp);
            }

            MemberAccount memberAccountUpdater = createMemberAccountUpdater(rawUpdatePoint, memberAccountTmp);
            insertMemberAccountLog(memberAccountTmp, memberAccountUpdater, rawUpdatePoint);
            // Only the current value is carried forward, because the account log reads current
            // values alone.
            memberAccountTmp.setAccountCurrentValue(memberAccountUpdater.getAccountCurrentValue());
        }
    }

    // Logs the raw entry's amount with the step's prior and resulting balance and lifetime total,
    // plus the request's channel, order number and comment. The next total falls back to the prior
    // one when the updater left it null.
    private void insertMemberPointLog(PointManualUpdateDTO pointManualUpdateDTO, MemberCard memberCard, MemberCard memberCardUpdater, PointManualUpdateDTO.Point rawUpdatePoint) {
        MemberPointLog pointLog = new MemberPointLog()
                .setMemberId(memberCard.getMemberId())
                .setCardNo(memberCard.getCardNo())
                .setPoint(rawUpdatePoint.getPointValue())
                .setPrePoint(memberCard.getPointValue())
                .setNextPoint(memberCardUpdater.getPointValue())
                .setPreHistoryPoint(memberCard.getMemberTotalPoint())
                .setNextHistoryPoint(memberCardUpdater.getMemberTotalPoint() != null ? memberCardUpdater.getMemberTotalPoint() : memberCard.getMemberTotalPoint())
                .setRemark(pointManualUpdateDTO.getComment())
                .setPointChangeType(rawUpdatePoint.getPointFlagEnum().getType())
                .setOperChangeType(OPER_CHANGE_TYPE_MANUAL)
                .setPointType(1)
                .setBrandId(pointManualUpdateDTO.getBrandId())
                .setChannelId(pointManualUpdateDTO.getChannelId())
                .setChannelAppId(pointManualUpdateDTO.getChannelAppId())
                .setAppResourceType(APP_RESOURCE_TYPE_ONLINE)
                .setOrderNo(pointManualUpdateDTO.getOrderNo())
                .setUpdateBy("");
        memberPointLogMapper.insertSelective(pointLog);
    }

    // Records the raw amount and the account's current value before and after the step, with
    // identity fields taken from the pre-step account copy.
    private void insertMemberAccountLog(MemberAccount oldMemberAccount, MemberAccount updateMemberAccount, PointManualUpdateDTO.Point rawUpdatePoint) {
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

    // Each mapper is supplied through this constructor and kept in a final field.
    public MemberPointManualService(MemberCardMapper memberCardMapper, MemberPointLogMapper memberPointLogMapper, MemberAvailPointRecordMapper memberAvailPointRecordMapper, MemberAccountMapper memberAccountMapper, MemberAccountLogMapper memberAccountLogMapper, MemberInfoMapper memberInfoMapper, MemberPointOrderMapper memberPointOrderMapper) {
        this.memberCardMapper = memberCardMapper;
        this.memberPointLogMapper = memberPointLogMapper;
        this.memberAvailPointRecordMapper = memberAvailPointRecordMapper;
        this.memberAccountMapper = memberAccountMapper;
        this.memberAccountLogMapper = memberAccountLogMapper;
        this.memberInfoMapper = memberInfoMapper;
        this.memberPointOrderMapper = memberPointOrderMapper;
    }

}
