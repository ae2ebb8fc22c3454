/*
 * Applies an offline point change to a member card inside one transaction. updatePoint keeps only
 * card-key and employee-key points, merges them per key with calculate and validates the card,
 * employee status and balances in checkStatus. Only after that does it write an unreconciled
 * order, the card, the employee account, the monthly available-point records and one log per
 * point. The merged list drives the balance checks and the card and account updates, while the
 * filtered raw list drives the monthly records and the logs. The account map is keyed by accountId
 * and read with point keys, so an account is found only when its accountId equals "1000" or
 * "1001".
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.common.AppResourceType;
import cn.lorrevo.mmp.brand.domain.constant.MemberCardStatus;
import cn.lorrevo.mmp.brand.api.common.OperChangeType;
import cn.lorrevo.mmp.brand.api.constant.PointOrderStatus;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.dto.PointOfflineUpdateDTO;
import cn.lorrevo.mmp.brand.api.domain.dto.PointOfflineUpdateDTO.Point;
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

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

import static cn.lorrevo.mmp.brand.api.common.UpdatePointFlag.POINT_ADD;
import static cn.lorrevo.mmp.brand.api.common.UpdatePointFlag.POINT_REDUCE;

/**
 * Rollback covers every exception, including the checked UpdatePointException, so a failure in any
 * write step also undoes the order row and any earlier card or record updates.
 */
@Slf4j
@Transactional(rollbackFor = Exception.class)
@Service
@RequiredArgsConstructor
public class MemberPointOfflineService {

    /**
     * Point key for ordinary card points. These go to MemberCard.pointValue, the card's total and
     * the monthly available-point records.
     */
    private static final String CARD_POINT_KEY = "1000";
    /**
     * Point key for employee points. These go to MemberCard.employeePointValue and also to the
     * member account whose accountId equals this key.
     */
    private static final String EMPLOYEE_POINT_KEY = "1001";

    /**
     * Resolved once from the enum and stamped on the order and the card point logs to mark them as
     * offline-sourced.
     */
    private static final int APP_RESOURCE_TYPE_OFFLINE = AppResourceType.OFFLINE.getType();
    private static final int OPER_CHANGE_TYPE_API = OperChangeType.TYPE_API.getType();

    /**
     * Mappers are injected through the Lombok-generated constructor over these final fields.
     */
    private final MemberCardMapper memberCardMapper;
    private final MemberPointLogMapper memberPointLogMapper;
    private final MemberAvailPointRecordMapper memberAvailPointRecordMapper;
    private final MemberAccountMapper memberAccountMapper;
    private final MemberAccountLogMapper memberAccountLogMapper;
    private final MemberInfoMapper memberInfoMapper;
    private final MemberPointOrderMapper memberPointOrderMapper;

    /**
     * The steps must run in this order: validation happens before any insert or update, and the
     * logs are replayed from pre-update snapshots taken before the writes. A validation failure
     * therefore leaves nothing written.
     */
    public void updatePoint(PointOfflineUpdateDTO pointOfflineUpdateDTO) throws UpdatePointException {
        // 顺序很重要
        // 1、过滤无效的积分参数，并按积分标志排序
        List<Point> rawUpdatePoints = pointOfflineUpdateDTO.getPoints()
                .stream()
                .filter(point -> CARD_POINT_KEY.equals(point.getPointKey()) || EMPLOYEE_POINT_KEY.equals(point.getPointKey()))
                .filter(point -> point.getPointValue() > 0)
                .sorted(Comparator.comparing(Point::getPointFlag))
                .collect(Collectors.toList());
        // Empty input and input made only of unknown keys or non-positive values are rejected
        // alike, before any database read.
        if (rawUpdatePoints.size() == 0) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_PARAM_WRONG, "积分参数有误");
        }

        // 2、合并积分
        List<Point> realUpdatePoints = calculate(rawUpdatePoints);

        // 3、校验各种状态： 会员卡状态、员工积分资格、积分账户可扣减余额
        MemberCard memberCard = memberCardMapper.selectOne(new MemberCard().setCardNo(pointOfflineUpdateDTO.getMemberCardNo()));
        // Collectors.toMap throws IllegalStateException if two accounts of the card share an
        // accountId. The map therefore holds at most one account per key.
        List<MemberAccount> memberAccounts = memberAccountMapper.select(new MemberAccount().setCardNo(pointOfflineUpdateDTO.getMemberCardNo()));
        // The map is read both for the balance check and later for the account update and logs, so
        // all of them see the same loaded account state.
        Map<String, MemberAccount> memberAccountMap = memberAccounts.stream()
                .parallel()
                .collect(Collectors.toMap(MemberAccount::getAccountId, account -> account));
        // 该接口如果检验失败抛出UpdatePointException
        checkStatus(memberCard, memberAccountMap, realUpdatePoints, rawUpdatePoints);

        // 4、创建订单
        insertMemberPointOrder(pointOfflineUpdateDTO, memberCard);

        // 5、更新积分状态
        Integer addTotalPoint = rawUpdatePoints.stream()
                .filter(point -> CARD_POINT_KEY.equals(point.getPointKey()) && POINT_ADD == point.getPointFlagEnum())
                .collect(Collectors.summingInt(Point::getPointValue));
        // addTotalPoint sums every raw card add, ignoring reductions. For a raw add of 100 and a
        // reduce of 30, the card's pointValue moves by the net +70 but memberTotalPoint grows by
        // 100. summingInt yields 0 rather than null when there are no adds.
        updateMemberCard(memberCard, realUpdatePoints, addTotalPoint);
        // Only employee points are written here. The card key was already applied by
        // updateMemberCard on the card row.
        updateMemberAccounts(memberAccountMap, realUpdatePoints);

        // 6、更新可用积分
        updateMemberAvailPointRecord(memberCard, rawUpdatePoints, pointOfflineUpdateDTO.getOrderDate());

        // 7、插入变更日志
        insertLogs(pointOfflineUpdateDTO, memberCard, memberAccountMap, rawUpdatePoints);
    }

    /**
     * 合并原始参数中的积分，有加有减从大的减去小
     * @return List<Point>
     */
    private static List<Point> calculate(List<Point> rawUpdatePoints) {

        // Merges points by key, so the result has at most one point per key. The merging follows
        // the flag-sorted input order, and the output order comes from HashMap iteration.
        Map<String, Point> updatePoints = new HashMap<>(rawUpdatePoints.size());
        for (Point point : rawUpdatePoints) {
            Point existPoint = updatePoints.get(point.getPointKey());
            if (existPoint == null) {
                // The first point for a key is copied, so the later in-place adjustments do not
                // alter the raw list, which is still used for the monthly records and the logs.
                Point value = new Point();
                BeanUtils.copyProperties(point, value);
                updatePoints.put(point.getPointKey(), value);
            } else if (existPoint.getPointFlagEnum() == point.getPointFlagEnum()) { // 同向累加
                existPoint.setPointValue(existPoint.getPointValue() + point.getPointValue());
            } else {    // 一加一减，相互抵消
                // Opposite directions cancel. Add 100 then reduce 30 gives add 70, and add 30 then
                // reduce 100 gives reduce 70.
                if (existPoint.getPointValue() > point.getPointValue()) {   // 保持原有方向
                    existPoint.setPointValue(existPoint.getPointValue() - point.getPointValue());
                } else {    // 改为当前积分的方向
                    // Equal values fall into this branch and leave a point of value 0 carrying the
                    // later point's flag. For example, add 50 then reduce 50 gives reduce 0.
                    existPoint.setPointFlagEnum(point.getPointFlagEnum());
                    existPoint.setPointValue(point.getPointValue() - existPoint.getPointValue());
                }
            }
        }
        return new ArrayList<>(updatePoints.values());
    }

    /**
     * 此处需要检查的状态如下：
     * 1、卡的状态（卡不可用则不允许积分）
     * 2、是否是员工（如果没有员工资格，不允许传员工积分）
     * 3、卡积分减去的分值是否超出各积分类型可用值
     * @param memberCard MemberCard
     * @param memberAccountMap Map<String, MemberAccount>
     * @param realUpdatePoints List<Point>
     * @param rawUpdatePoints List<Point>
     */
    private void checkStatus(MemberCard memberCard,
                             Map<String, MemberAccount> memberAccountMap,
                             List<Point> realUpdatePoints,
                             List<Point> rawUpdatePoints)
            throws UpdatePointException {
        // 1、校验会员卡账户存在
        if (memberCard == null) {
            // A card number with no card stops the request here, before the employee lookup and
            // any write.
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_MEMBER_CARD_NOT_EXIST_WRONG);
        }

        // 2、校验会员卡状态
        MemberCardStatus status = MemberCardStatus.of(memberCard.getCardStatus());
        // Any status that MemberCardStatus.isEnable rejects blocks both adding and reducing. The
        // status message is appended to the error text.
        if (!MemberCardStatus.isEnable(status)) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_MEMBER_CARD_STATUS_WRONG, "会员卡" + status.getMsg());
        }

        // 3、校验雇员信息
        MemberInfo memberInfo = memberInfoMapper.selectOne(new MemberInfo().setMemberId(memberCard.getMemberId()));
        // A missing MemberInfo row counts as not an employee. Only an employeeFlag of exactly 1
        // counts as an employee.
        boolean isEmployee = memberInfo != null && (memberInfo.getEmployeeFlag() == 1);
        // Each raw employee point is checked, not the merged one. Any employee add is refused even
        // for employees, so employee points can only be spent, and any employee point from a
        // non-employee fails.
        for (Point point : rawUpdatePoints) {
            String pointKey = point.getPointKey();
            if (!EMPLOYEE_POINT_KEY.equals(pointKey)) {
                continue;
            }
            if (isEmployee) {
                if (POINT_ADD == point.getPointFlagEnum()) {
                    throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_PARAM_WRONG, "不允许增加雇员积分");
                }
            } else {
                throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_NOT_EMPLOYEE_WRONG);
            }
        }

        // 4、校验扣减积分时余额是否充足
        for (Point point : realUpdatePoints) {
            String pointKey = point.getPointKey();
            MemberAccount memberAccount = memberAccountMap.get(pointKey);
            if (!CARD_POINT_KEY.equals(pointKey) && !EMPLOYEE_POINT_KEY.equals(pointKey)) {
                continue;
            }
            // 对于积分减法，校验积分账户是否够分减
            switch (point.getPointFlagEnum()) {
                case POINT_REDUCE:
                    if (CARD_POINT_KEY.equals(point.getPointKey())) {
                        // The card key is compared with the card row's own pointValue, not with a
                        // member account.
                        if (memberCard.getPointValue() < point.getPointValue()) {
                            throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_NOT_ENOUGH_WRONG, "卡积分不足");
                        }
                    } else {
                        // The employee key is compared with the current value of the account whose
                        // accountId equals the key. An add needs no check and falls to default.
                        if (memberAccount.getAccountCurrentValue() < point.getPointValue()) {
                            throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_NOT_ENOUGH_WRONG);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 新增单据
     *
     * @param pointOfflineUpdateDTO pointOfflineUpdateDTO
     * @param memberCard            memberCard
     */
    private void insertMemberPointOrder(PointOfflineUpdateDTO pointOfflineUpdateDTO, MemberCard memberCard) {
        // The order records the request's channel, store, POS and transaction identifiers with
        // UNDISPOSED status and the remark "not reconciled", ready for a later reconciliation
        // step.
        MemberPointOrder memberPointOrder = new MemberPointOrder()
                .setMemberId(memberCard.getMemberId())
                .setCardNo(memberCard.getCardNo())
                .setBrandId(pointOfflineUpdateDTO.getBrandId())
                .setChannelId(pointOfflineUpdateDTO.getChannelId())
                .setChannelAppId(pointOfflineUpdateDTO.getChannelAppId())
                .setOperChangeType(OPER_CHANGE_TYPE_API)
                .setAppResourceType(APP_RESOURCE_TYPE_OFFLINE)
                .setOrderNo(pointOfflineUpdateDTO.getOrderNo())
                .setStoreId(pointOfflineUpdateDTO.getStoreId())
                .setPosId(pointOfflineUpdateDTO.getPosId())
                .setTransId(pointOfflineUpdateDTO.getTransId())
                .setOrderTime(pointOfflineUpdateDTO.getOrderDate())
                .setCheckStatus(PointOrderStatus.UNDISPOSED.getStatus())
                .setRemark("未对账");

        memberPointOrderMapper.insertSelective(memberPointOrder);
    }

    /**
     * 更新会员卡积分
     * @param card MemberCard
     * @param realUpdatePoints List<Point>
     * @param addTotalPoint Integer
     */
    private void updateMemberCard(MemberCard card,
                                  List<Point> realUpdatePoints,
                                  Integer addTotalPoint) {
        // Keys in the merged list are unique after calculate, so toMap cannot hit a duplicate
        // here. A key absent from the request yields null and leaves that card field unset.
        Map<String, Point> realUpdatePointMap = realUpdatePoints.stream().collect(Collectors.toMap(Point::getPointKey, point -> point));
        Point realUpdateCardPoint = realUpdatePointMap.get(CARD_POINT_KEY);
        Point realUpdateEmpPoint = realUpdatePointMap.get(EMPLOYEE_POINT_KEY);

        // The updater carries only cardId and the changed fields, and updateByPrimaryKeySelective
        // writes just the non-null ones. Untouched columns therefore keep their stored values.
        MemberCard memberCardUpdater = createMemberCardUpdater(card, realUpdateCardPoint, realUpdateEmpPoint, addTotalPoint);
        memberCardMapper.updateByPrimaryKeySelective(memberCardUpdater);
    }

    /**
     * 创建会员卡对象用作更新数据库
     *
     * @param card                会员卡信息
     * @param updateCardPoint     卡积分被更新的值与操作方式
     * @param updateEmpPoint      雇员积分被更新的值与操作方式
     * @param realTotal           累计积分的增加值，为空时使用卡积分被更新的值
     * @return 会员卡更新对象
     */
    private MemberCard createMemberCardUpdater(MemberCard card, Point updateCardPoint, Point updateEmpPoint, Integer realTotal) {
        // When called from updateMemberCard, realTotal is the summed raw adds and never null. When
        // called from insertLogs it is null, so a single reduce leaves the total unchanged and a
        // single add raises it by that point's value.
        MemberCard memberCardUpdater = new MemberCard().setCardId(card.getCardId());
        if (updateCardPoint != null) {
            int newPointValue = PointCalculateHelper.calculate(updateCardPoint.getPointFlagEnum(), card.getPointValue(), updateCardPoint.getPointValue());
            memberCardUpdater.setPointValue(newPointValue);
            // 1、若卡积分减法，累计积分的增加值为空时保持原值，否则加上累计积分的增加值
            // 2、若卡积分加法，则将原来的累计积分 加上 累计积分的增加值
            memberCardUpdater.setMemberTotalPoint(card.getMemberTotalPoint());
            // With card total 1000, net card point reduce 10 and realTotal 0, the total is set to
            // 1000 + 0. With net add 70 and realTotal 100, it becomes 1100.
            if (POINT_ADD == updateCardPoint.getPointFlagEnum() || realTotal != null) {
                int newTotalPoint = PointCalculateHelper.add(card.getMemberTotalPoint(), realTotal != null ? realTotal : updateCardPoint.getPointValue());
                memberCardUpdater.setMemberTotalPoint(newTotalPoint);
            }
        }
        // Employee points also change the card's employeePointValue, alongside the employee
        // account row updated in updateMemberAccounts.
        if (updateEmpPoint != null) {
            int newEmpPointValue = PointCalculateHelper.calculate(updateEmpPoint.getPointFlagEnum(),
                    card.getEmployeePointValue(), updateEmpPoint.getPointValue());
            memberCardUpdater.setEmployeePointValue(newEmpPointValue);
        }
        return memberCardUpdater;
    }

    // 按月更新卡积分的可用积分记录
    private void updateMemberAvailPointRecord(MemberCard card, List<Point> rawUpdatePoints, Date orderDate) {

        // Raw card points are used here, not merged ones, so each add and reduce is applied to the
        // monthly buckets separately. For example, add 100 and reduce 30 both touch the records.
        List<Point> rawUpdateCardPoints = rawUpdatePoints.stream()
                .filter(account -> CARD_POINT_KEY.equals(account.getPointKey()))
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(rawUpdateCardPoints)) {
            return;
        }
        // Each point reads the records afresh within the same transaction. A reduce that follows
        // an add therefore sees that add's bucket.
        rawUpdateCardPoints.forEach(account -> {
            // 订单当月与前一年一月，格式为yyyyMM
            LocalDate orderLocalDate = DateUtil.asLocalDate(orderDate);
            String curMonth = orderLocalDate.format(DateTimeFormatter.ofPattern("yyyyMM"));
            // The earliest month is January of the previous year. An order in May first moves back
            // four months to January and then back one year, so the reduce window spans up to
            // about two years of buckets.
            String earliestMonth = orderLocalDate
                    .minusMonths(orderLocalDate.getMonthValue() - 1).minusYears(1).format(DateTimeFormatter.ofPattern("yyyyMM"));

            if (POINT_ADD == account.getPointFlagEnum()) {

                // 查询订单当月的可用积分记录
                Example example = new Example(MemberAvailPointRecord.class);
                example.setOrderByClause("yymm");
                example.and()
                        .andEqualTo("cardNo", card.getCardNo())
                        .andEqualTo("yymm", curMonth);

                // The query is limited to one card and one month, so at most one bucket per month
                // is expected. The add goes into that month's bucket, or a new bucket is inserted.
                MemberAvailPointRecord latestLog = memberAvailPointRecordMapper.selectOneByExample(example);
                if (latestLog != null && curMonth.equals(latestLog.getYymm())) {
                    // Both the month's total and its still-valid remainder grow by the added
                    // value.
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
            } else if (POINT_REDUCE == account.getPointFlagEnum()) {

                // yyyyMM strings sort the same way as the months they name. The between range,
                // together with ordering by yymm, therefore returns buckets oldest first.
                Example example = new Example(MemberAvailPointRecord.class);
                example.setOrderByClause("yymm");
                // 月份在前一年一月到订单当月之间，并且可用积分不为零
                example.and()
                        .andEqualTo("cardNo", card.getCardNo())
                        .andBetween("yymm", earliestMonth, curMonth)
                        .andNotEqualTo("ymValidPoint", 0);

                List<MemberAvailPointRecord> availPointLogs = memberAvailPointRecordMapper.selectByExample(example);
                int needToReduce = account.getPointValue();
                // One updater object is reused. Each iteration overwrites both its id and
                // ymValidPoint, so no value leaks between buckets.
                MemberAvailPointRecord updateLog = new MemberAvailPointRecord();
                // 从最早的月份开始依次扣减
                for (MemberAvailPointRecord earlierLog : availPointLogs) {
                    updateLog.setMemberAvailPointLogId(earlierLog.getMemberAvailPointLogId());
                    int validPoint = earlierLog.getYmValidPoint();
                    // This consumes the oldest bucket first. Reducing 150 from buckets of 100 and
                    // 80 sets the first to 0 and the second to 30.
                    if (needToReduce > validPoint) {
                        needToReduce = needToReduce - validPoint;
                        updateLog.setYmValidPoint(0);
                        memberAvailPointRecordMapper.updateByPrimaryKeySelective(updateLog);
                    } else {
                        // The reduction ends in this bucket, so the loop stops. If the window
                        // holds fewer valid points than the reduction, the whole window is zeroed
                        // and the rest is not recorded anywhere.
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
     * 更新会员积分账户
     *
     * @param memberAccountMap Map<String, MemberAccount>
     * @param realUpdatePoints List<Point> realUpdatePoints
     */
    private void updateMemberAccounts(Map<String, MemberAccount> memberAccountMap,
                                      List<Point> realUpdatePoints) {
        // 针对所有积分
        for (Point point : realUpdatePoints) {
            // Only the two known keys can reach this point, because updatePoint has already
            // filtered the input.
            if (!CARD_POINT_KEY.equals(point.getPointKey()) && !EMPLOYEE_POINT_KEY.equals(point.getPointKey())) {
                continue;
            }
            // 卡积分不在此更新，只处理雇员积分
            if (CARD_POINT_KEY.equals(point.getPointKey())) {
                continue;
            }
            // The map lookup uses the point key as an accountId, which is the same rule
            // checkStatus used to check the balance.
            MemberAccount memberAccount = memberAccountMap.get(point.getPointKey());
            MemberAccount memberAccountUpdater = createMemberAccountUpdater(point, memberAccount);
            memberAccountMapper.updateByPrimaryKeySelective(memberAccountUpdater);
        }
    }

    /**
     * 创建会员账户对象用作更新数据库
     *
     * @param point         Point
     * @param memberAccount MemberAccount
     * @return MemberAccount
     */
    private MemberAccount createMemberAccountUpdater(Point point, MemberAccount memberAccount) {
        // Both the current value and the stored total are taken from the account snapshot loaded
        // before any update. A reduce changes only the current value.
        int newValue = PointCalculateHelper.calculate(point.getPointFlagEnum(), memberAccount.getAccountCurrentValue(), point.getPointValue());
        MemberAccount memberAccountUpdater = new MemberAccount()
                .setMemberAccountId(memberAccount.getMemberAccountId())
                .setAccountCurrentValue(newValue);
        // The lifetime account total grows only on an add, and a reduce never lowers it.
        if (POINT_ADD == point.getPointFlagEnum()) {
            memberAccountUpdater.setAccountTotalValue(memberAccount.getAccountTotalValue() + point.getPointValue());
        }
        return memberAccountUpdater;
    }

    /**
     * 新增离线积分日志
     *
     * @param pointOfflineUpdateDTO PointOfflineUpdateDTO
     * @param memberCard            MemberCard
     * @param memberAccountMap      Map<String, MemberAccount>
     * @param rawUpdatePoints       List<Point>
     */
    private void insertLogs(PointOfflineUpdateDTO pointOfflineUpdateDTO,
                            MemberCard memberCard,
                            Map<String, MemberAccount> memberAccountMap,
                            List<Point> rawUpdatePoints) {
        // 按原始积分逐条记录日志，账户与会员卡的中间值在副本上累计，不改动原对象
        HashMap<String, MemberAccount> memberAccountMapTmp = new HashMap<>(memberAccountMap.size());
        // The working copies let the logs chain from one point to the next. For a card at 500 with
        // raw add 100 and reduce 30, the logs read 500 to 600 and then 600 to 570, which ends at
        // the net value written earlier.
        MemberCard memberCardTmp = new MemberCard();
        BeanUtils.copyProperties(memberCard, memberCardTmp);
        for (Point rawUpdatePoint : rawUpdatePoints) {
            String memberAccountId = rawUpdatePoint.getPointKey();
            if (!CARD_POINT_KEY.equals(memberAccountId) && !EMPLOYEE_POINT_KEY.equals(memberAccountId)) {
                continue;
            }
            if (CARD_POINT_KEY.equals(memberAccountId)) {
                // Passing a null realTotal makes each card log add only that point's own value to
                // the total. The logged totals therefore sum to the same raw-add amount that
                // updateMemberCard stored.
                MemberCard memberCardUpdater = createMemberCardUpdater(memberCardTmp, rawUpdatePoint, null, null);
                insertMemberPointLog(pointOfflineUpdateDTO, memberCardTmp, memberCardUpdater, rawUpdatePoint);
                memberCardTmp.setPointValue(memberCardUpdater.getPointValue());
                memberCardTmp.setMemberTotalPoint(memberCardUpdater.getMemberTotalPoint());
                continue;
            }
            MemberAccount memberAccountTmp = memberAccountMapTmp.get(memberAccountId);
            if (memberAccountTmp == null) {
                // Each account is copied once with Dozer and then reused, so later points for the
                // same key start from the previous point's result.
                memberAccountTmp = Dozer.map(memberAccountMap.get(memberAccountId), MemberAccount.class);
                memberAccountMapTmp.put(memberAccountId, memberAccountTmp);
            }
            MemberAccount memberAccountUpdater = createMemberAccountUpdater(rawUpdatePoint, memberAccountTmp);
            insertMemberAccountLog(memberAccountTmp, memberAccountUpdater, rawUpdatePoint);
            // Only the current value is carried forward, and the account total is not. That is
            // enough because the logs record only current values.
            memberAccountTmp.setAccountCurrentValue(memberAccountUpdater.getAccountCurrentValue());
        }
    }

    /**
     * 新增会员积分日志
     *
     * @param pointOfflineUpdateDTO PointOfflineUpdateDTO
     * @param memberCard            MemberCard
     * @param memberCardUpdater     MemberCard
     * @param rawUpdatePoint        Point
     */
    private void insertMemberPointLog(PointOfflineUpdateDTO pointOfflineUpdateDTO,
                                      MemberCard memberCard,
                                      MemberCard memberCardUpdater, Point rawUpdatePoint) {
        // The log holds the raw point value together with the before and after values of both the
        // card balance and the running total, taken from the working copy.
        MemberPointLog pointLog = new MemberPointLog()
                .setMemberId(memberCard.getMemberId())
                .setCardNo(memberCard.getCardNo())
                .setPoint(rawUpdatePoint.getPointValue())
                .setPrePoint(memberCard.getPointValue())
                .setNextPoint(memberCardUpdater.getPointValue())
                .setPreHistoryPoint(memberCard.getMemberTotalPoint())
                .setNextHistoryPoint(memberCardUpdater.getMemberTotalPoint() != null ? memberCardUpdater.getMemberTotalPoint() : memberCard.getMemberTotalPoint())
                .setRemark(pointOfflineUpdateDTO.getComment())
                .setPointChangeType(rawUpdatePoint.getPointFlagEnum().getType())
                .setOperChangeType(OPER_CHANGE_TYPE_API)
                .setPointType(1)
                .setBrandId(pointOfflineUpdateDTO.getBrandId())
                .setChannelId(pointOfflineUpdateDTO.getChannelId())
                .setChannelAppId(pointOfflineUpdateDTO.getChannelAppId())
                .setAppResourceType(APP_RESOURCE_TYPE_OFFLINE)
                .setOrderNo(pointOfflineUpdateDTO.getOrderNo())
                .setUpdateBy("");
        memberPointLogMapper.insertSelective(pointLog);
    }

    /**
     * 新增会员账户日志
     *
     * @param oldMemberAccount    MemberAccount
     * @param updateMemberAccount MemberAccount
     * @param rawUpdatePoint      Point
     */
    private void insertMemberAccountLog(MemberAccount oldMemberAccount,
                                        MemberAccount updateMemberAccount,
                                        Point rawUpdatePoint) {
        // 注意memberAccount的更新对象是memberAccount.accountCurrentValue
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

}
