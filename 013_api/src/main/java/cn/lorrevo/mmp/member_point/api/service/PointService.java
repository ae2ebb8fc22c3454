/*
 * Spring service that reads and changes member card point balances. queryPoint reads one account's
 * balance. adjustment turns a PointAdjustReq into an AccAndSegOperate through its builder and
 * hands it to accAndSegOperateService.dispose. pointAccrualAdjust and pointRedemptionAdjust fill
 * in a fixed general-point request and delegate to adjustment. accIdsAdjustment applies several
 * sub-account changes in one operation, holding a Redisson card lock on the msg3 path.
 * productPointAdjust only stores a record through pointCoreService.
 */
package cn.lorrevo.mmp.member_point.api.service;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.dto.AccAndSegOperate;
import cn.lorrevo.mmp.common.base.domain.entity.CardAccount;
import cn.lorrevo.mmp.common.base.domain.entity.ProductPointAdjust;
import cn.lorrevo.mmp.common.base.domain.vo.ProductPointAdjustVo;
import cn.lorrevo.mmp.common.base.enums.AccSpecificType;
import cn.lorrevo.mmp.common.base.enums.MemberInfoEnum;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.PointEnum;
import cn.lorrevo.mmp.common.base.service.AccAndSegCoreService;
import cn.lorrevo.mmp.common.base.service.AccAndSegOperateService;
import cn.lorrevo.mmp.common.base.service.PointCoreService;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.siebel.model.AccIdsAdjustAccountsReq;
import cn.lorrevo.mmp.common.siebel.model.AccIdsAdjustReq;
import cn.lorrevo.mmp.common.siebel.model.PointAdjustReq;
import cn.lorrevo.mmp.common.siebel.model.PointsReq;
import cn.lorrevo.mmp.common.siebel.model.vo.request.MemberNumberParam;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.common.util.ValidateUtils;
import cn.lorrevo.mmp.common.util_inject.RedissonLockUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class PointService {

    private static final Logger logger = LoggerFactory.getLogger(PointService.class);

    private final PointCoreService pointCoreService;

    private final AccAndSegOperateService accAndSegOperateService;

    private final AccAndSegCoreService accAndSegCoreService;

    /**
     * Bound from memberpoint.point.mmp3flag, defaulting to false. It is read only by
     * accIdsAdjustment, which passes it to normalAndSubEmployeePoint.
     */
    @Value("${memberpoint.point.mmp3flag:false}")
    private boolean mmp3flag;

    /**
     * Used only by accIdsAdjustment, and only when msg3Flag is set, to serialise changes on one
     * card.
     */
    private final RedissonLockUtil redissonLockUtil;


    public PointService(PointCoreService pointCoreService, AccAndSegOperateService accAndSegOperateService, AccAndSegCoreService accAndSegCoreService,
                        RedissonLockUtil redissonLockUtil) {
        this.pointCoreService = pointCoreService;
        this.accAndSegOperateService = accAndSegOperateService;
        this.accAndSegCoreService = accAndSegCoreService;
        this.redissonLockUtil = redissonLockUtil;
    }


    /**
     * 查询积分
     *
     * @param data 请求
     * @return 积分
     */
    public Response<Integer> queryPoint(MemberNumberParam data) {
        // Both request fields are parsed before the try block. A non-numeric memberNumber or
        // pointFlag therefore escapes as NumberFormatException instead of the not-found
        // BaseException.
        String logId = LogUtil.getLogId();
        Long cardNo = Long.parseLong(data.getMemberNumber());
        Integer accountId = Integer.parseInt(data.getPointFlag());
        try {
            // Account ids that map to an AccSpecificType are read through pointCoreService. Any
            // other id is read as a raw card account, whose accountValue is the balance.
            AccSpecificType specificType = AccSpecificType.getAccSpecificTypeByAccountId(accountId);
            Integer point = null;
            if (specificType != null) {
                point = pointCoreService.queryPointBySpecificType(cardNo, specificType);
            } else {
                CardAccount cardAccount = accAndSegCoreService.queryCardAccount(cardNo, accountId);
                if (cardAccount != null) {
                    point = cardAccount.getAccountValue();
                } else {
                    logger.warn("查询积分查询异常logId: {} , Card下不存在AccountId: cardNo: {} accountId: {}", logId, cardNo, accountId);
                }
            }
            // A missing account or a null value leaves point null, and the call falls through to
            // the final throw.
            if (point != null) {
                return Response.success(point);
            }
        } catch (BaseException e) {
            logger.error("查询积分查询异常logId: {}, cardNo: {} accountId: {}, error: code: {}, msg: {}", logId, cardNo, accountId, e.getCode(), e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("查询积分查询异常logId: {},  cardNo: {} accountId: {}, error:{}", logId, cardNo, accountId, e.getMessage());
        }
        throw new BaseException(CodeAndMsg.MEMBER_POINT_CANNOT_FOUND_POINT_INFO);
    }

    /**
     * 会员积分调整
     * 1、传值后积分计算，并进行判断
     *
     * @param data request
     * @return 操作结果
     */
    @Transactional
    public Response<Boolean> adjustment(@Valid PointAdjustReq data, Integer brandId, Integer channelId, Integer channelAppId, OperationType operationType) {
        // Validates the amounts against the point flag and adjust type, builds one order plus one
        // point change, and applies it through dispose. Checks before the try block throw their
        // own codes. Inside the try, BaseException is rethrown as is and anything else becomes
        // MEMBER_POINT_WRONG_NUM_OF_POINT_2.
        String logId = LogUtil.getLogId();
        // The top-level numOfPoint and employeeFlag are discarded. Amounts come only from the
        // points list, which is why the accrual and redemption wrappers copy numOfPoint into a
        // points entry.
        data.setNumOfPoint(null);
        data.setEmployeeFlag(null);

        // A missing store number falls back to store 9999, a missing posID or transID (the
        // Siebel route sends them empty) to 0, and a missing business date to the current time;
        // a non-numeric storeId, posID or transID
        // throws NumberFormatException here, before the try block, so it is not turned into a
        // BaseException by this method.
        int storeId = StringUtils.isEmpty(data.getStoreId()) ? 9999 : Integer.parseInt(data.getStoreId());
        int posId = StringUtils.isEmpty(data.getPosID()) ? 0 : Integer.parseInt(data.getPosID());
        int transId = StringUtils.isEmpty(data.getTransID()) ? 0 : Integer.parseInt(data.getTransID());
        String productName = data.getProductName();
        String comments = data.getComments();
        Date businessDate = DateUtils.dateFormatWithoutException(data.getBusinessDate(), DateUtils.DateFormat.YYYYMMDDHHMMSS);
        businessDate = businessDate == null ? new Date() : businessDate;
        Long cardNo = data.getMemberNumber();

        MemberInfoEnum.PointFlag pointFlag = MemberInfoEnum.PointFlag.getPointFlagByType(data.getPointFlag());
        String typeCode = data.getTypeCode();

        //调整类型
        MemberInfoEnum.PointAdjustType adjustType = MemberInfoEnum.PointAdjustType.getPointAdjustTypeByType(typeCode);

        //对会员操作,增加积分必须是普通积分
        if (adjustType == MemberInfoEnum.PointAdjustType.TYPE_CODE_ACCRUAL && pointFlag != MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL) {
            // Accrual is allowed only on general points. An accrual request with any other flag is
            // rejected before any amount is read.
            logger.error("会员积分调整异常logId: {} , 调整类型错误cardNo: {}, adjustType: {}, pointFlag: {}", logId, cardNo, adjustType.getCode(), pointFlag.getType());
            throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_TYPE_CODE_INFO);
        }

        //增加及扣除的积分
        Integer addPoint = 0;
        Integer subPoint = 0;
        Integer employeeSubPoint = 0;

        //拿到 type - 充值信息
        Map<String, PointsReq> pointsReqMap = data.getPoints().stream().collect(Collectors.toMap(PointsReq::getPointFlag, Function.identity(), (p1, p2) -> p1));
        PointsReq pointsReq = pointsReqMap.get(MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL.getType());
        PointsReq employeePointReq = pointsReqMap.get(MemberInfoEnum.PointFlag.POINT_FLAG_EMPLOYEE.getType());

        Integer point = null;
        Integer employeePoint = null;


        Integer toCheckPoint = null;
        boolean toCheckFlag = true;

        //拿到值
        if (pointsReq != null) {
            String numOfPoint = pointsReq.getNumOfPoint();
            // numOfPoint is parsed without a guard. A non-numeric or null value throws
            // NumberFormatException here, outside the try, so it is not mapped to a BaseException
            // code.
            point = Integer.parseInt(numOfPoint);
        }

        if (employeePointReq != null) {
            String numOfPoint = employeePointReq.getNumOfPoint();
            employeePoint = Integer.parseInt(numOfPoint);
        }

        //积分操作 普通积分 or 员工积分 or 普通积分和员工积分的混合操作
        if (adjustType == MemberInfoEnum.PointAdjustType.TYPE_CODE_ACCRUAL) {
            //增加的积分，一定是普通积分
            addPoint = point;
            toCheckPoint = point;
        } else {
            //扣除的积分，不一定
            if (MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL == pointFlag) {
                // For subtraction, the flag picks which amount is used. A single-kind flag reads
                // only its own entry, so an employee entry sent with the GENERAL flag is ignored.
                subPoint = point;
                toCheckPoint = point;
            } else if (MemberInfoEnum.PointFlag.POINT_FLAG_EMPLOYEE == pointFlag) {
                employeeSubPoint = employeePoint;
                toCheckPoint = employeePoint;
            } else {
                // For a mixed subtraction both amounts must be present, and they are checked right
                // here. toCheckFlag is turned off so the shared null check below is skipped.
                subPoint = point;
                employeeSubPoint = employeePoint;
                if (subPoint == null || employeeSubPoint == null) {
                    logger.error("会员积分调整异常logId: {} , 计算积分普通积分或员工待减积分为空 cardNo: {}, pointFlag: {}, subPoint: {}, employeeSubPoint: {}", logId, cardNo, pointFlag.getType(), subPoint, employeeSubPoint);
                    throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT);
                }
                toCheckFlag = false;
            }
        }

        // The single-amount cases require the chosen amount to exist. For example, a GENERAL
        // subtraction whose points list holds only an EMPLOYEE entry leaves toCheckPoint null and
        // fails with MEMBER_POINT_WRONG_NUM_OF_POINT. Nothing here checks the sign of the amount.
        if (toCheckFlag) {
            if (toCheckPoint == null) {
                logger.error("会员积分调整异常logId: {} , 计算普通积分为空 cardNo: {}, adjustType: {}, pointFlag: {}, toCheckPoint: {}", logId, cardNo, adjustType.getCode(), pointFlag.getType(), toCheckPoint);
                throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT);
            }
        }

        // The switch below dispatches on the operate type derived from the flag and adjust type
        // pair.
        MemberInfoEnum.PointOperateType pointOperateType = MemberInfoEnum.PointOperateType.getPointAdjustTypeByType(pointFlag, adjustType);
        try {
            // The transaction id string serves as the operation's order reference. When transID
            // was missing it is "0".
            AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardNo, operationType, transId + "");

            // A request that names a product is recorded as a campaign change. Without one it is a
            // plain transaction.
            PointEnum.OperChangeType operChangeType = PointEnum.OperChangeType.TYPE_TRANSACTION;
            if (!StringUtils.isEmpty(productName)) {
                operChangeType = PointEnum.OperChangeType.TYPE_CAMPAIGN;
            }
            //创建订单信息
            builder.addPointOrderAcc(null, brandId, channelId, channelAppId,
                    operChangeType, productName, PointEnum.AppResourceType.ONLINE, storeId,
                    posId, transId, businessDate, comments, null);

            //积分操作  普通积分 or 员工积分 or 普通积分和员工积分的混合操作
            switch (pointOperateType) {
                case NORMAL_ADD:
                    builder.modifyNormalPoint(addPoint, null);
                    break;
                case NORMAL_SUB:
                    builder.modifyNormalPoint(null, subPoint);
                    break;
                case EMPLOYEE_SUB:
                    builder.subEmployeePoint(employeeSubPoint);
                    break;
                // Every operate type not listed above subtracts both the general and the employee
                // amounts taken from the request.
                default:
                    builder.subNormalAndEmployeePoint(subPoint, employeePoint);
                    break;
            }

            AccAndSegOperate accAndSegOperate = builder.build();

            // dispose applies the built order and point change. Success is reported only if it
            // returns without throwing.
            accAndSegOperateService.dispose(accAndSegOperate);
            return Response.success(true);
        } catch (BaseException e) {
            logger.error("会员积分调整异常logId: {}, cardNo: {}, error: code: {}, msg: {}", logId, cardNo, e.getCode(), e.getMessage());
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("会员积分调整异常logId: {},  cardNo: {}, error:{}", logId, cardNo, e.getMessage());
            throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT_2);
        }
    }


    /**
     * 卡子账户及普通积分调整
     *
     * @param data 请求信息
     * @return 操作结果
     */
    public Response<Boolean> accIdsAdjustment(@Valid AccIdsAdjustReq data, Integer brandId, Integer channelId, Integer channelAppId, OperationType operationType, boolean msg3Flag) {
        // The business date is parsed with the YYYYMMDD_OBLIQUE format. Unlike adjustment, there
        // is no fallback to the current time if parsing yields null.
        String businessDateStr = data.getBusinessDate();
        Date businessDate = DateUtils.dateFormatWithoutException(businessDateStr, DateUtils.DateFormat.YYYYMMDD_OBLIQUE);
        // Member, store, POS and transaction ids are all parsed without empty-value defaults. Any
        // blank or non-numeric value throws NumberFormatException before the lock is taken.
        Long cardNo = Long.parseLong(data.getMemberId());
        int storeId = Integer.parseInt(data.getStoreNo());
        int posId = Integer.parseInt(data.getPosId());
        int transId = Integer.parseInt(data.getTransId());
        String orderNo = data.getOrderNo();
        // An order number is mandatory except on the msg3 path.
        if (!msg3Flag) {
            if (StringUtils.isEmpty(orderNo)) {
                throw new BaseException(CodeAndMsg.MEMBER_INFO_PARAMS_WRONG);
            }
        }

        List<AccIdsAdjustAccountsReq> accounts = data.getAccounts();
        // Only accounts with a positive earn or redeem value are kept. A non-general account's
        // positive earn is rewritten to "0" in the request, but the filter tests the original
        // value. For example, an employee entry with earn 5 and redeem 0 is kept with earn "0". On
        // duplicate accIds the last entry wins.
        Map<String, AccIdsAdjustAccountsReq> accountsReqMap = accounts.stream().filter(a -> {
            String accId = a.getAccId();
            int earnValue = Integer.parseInt(a.getEarnValue());
            int rdmValue = Integer.parseInt(a.getRdmValue());
            //这里转为0  是因为防止 非 普通积分 传来的值 是正的
            if (earnValue > 0) {
                if (!MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL.getType().equals(accId)) {
                    a.setEarnValue("0");
                }
            }
            return earnValue > 0 || rdmValue > 0;
        }).collect(Collectors.toMap(AccIdsAdjustAccountsReq::getAccId, Function.identity(), (a1, a2) -> a2));

        int addValue = 0;
        int subValue = 0;
        int subEmployee = 0;

        // The lock key is built by formatting the card number into the CARD_LOCK_MSG1_KEY pattern,
        // so the lock is per card.
        String lockKey = String.format(RedisKey.CARD_LOCK_MSG1_KEY.getKey(), cardNo);
        // On the msg3 path the lock is tried with no wait and a 30 lease, so a concurrent change on
        // the same card fails fast with MEMBER_POINT_WRONG_CHANGING.
        if (msg3Flag) {
            if (!redissonLockUtil.tryLock(lockKey, 0, 30)) {
                throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_CHANGING);
            }
        }
        // Without msg3Flag the order number is non-empty here, because of the check above.
        AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardNo, operationType, orderNo);
        AccIdsAdjustAccountsReq normalPoint;
        // The general entry is removed from the map after being read, so the loop below does not
        // apply it a second time as an ordinary sub-account.
        if ((normalPoint = accountsReqMap.get(MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL.getType())) != null) {
            accountsReqMap.remove(MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL.getType());
            addValue = normalPoint.getEarnValue() == null ? 0 : Integer.parseInt(normalPoint.getEarnValue());
            subValue = normalPoint.getRdmValue() == null ? 0 : Integer.parseInt(normalPoint.getRdmValue());
        }

        AccIdsAdjustAccountsReq employeePoint;
        // Only the employee redeem value is used. Its earn value is ignored, and the filter has
        // already forced it to "0" if it was positive.
        if ((employeePoint = accountsReqMap.get(MemberInfoEnum.PointFlag.POINT_FLAG_EMPLOYEE.getType())) != null) {
            accountsReqMap.remove(MemberInfoEnum.PointFlag.POINT_FLAG_EMPLOYEE.getType());
            subEmployee = employeePoint.getRdmValue() == null ? 0 : Integer.parseInt(employeePoint.getRdmValue());
        }

        builder.addPointOrderAcc(orderNo, brandId, channelId, channelAppId, PointEnum.OperChangeType.TYPE_TRANSACTION, null,
                PointEnum.AppResourceType.ONLINE, storeId, posId, transId, businessDate, null, null);

        // General add, general subtract and employee subtract go into one builder call. Each is 0
        // when its entry was absent or filtered out.
        builder.normalAndSubEmployeePoint(addValue, subValue, subEmployee, mmp3flag);

        //其余子账户调整
        Collection<AccIdsAdjustAccountsReq> values = accountsReqMap.values();
        // Every remaining account becomes a separate modify entry keyed by its numeric accId, with
        // the store id passed as text.
        for (AccIdsAdjustAccountsReq normalAcc : values) {
            builder.addModifyAcc(Integer.parseInt(normalAcc.getAccId()), Integer.parseInt(normalAcc.getEarnValue()),
                    Integer.parseInt(normalAcc.getRdmValue()), storeId + "");
        }
        AccAndSegOperate accAndSegOperate = builder.build();
        // The finally block releases the msg3 lock even when dispose throws, so a failed change
        // does not block the card until the lease ends.
        try {
            accAndSegOperateService.dispose(accAndSegOperate);
        } finally {
            if (msg3Flag) {
                redissonLockUtil.unlock(lockKey);
            }
        }
        return Response.success(true);
    }

    /**
     * 调拨积分添加
     *
     * @param data request
     * @return 操作结果
     */
    public Response<Boolean> productPointAdjust(ProductPointAdjustVo data) {
        // Properties are copied by matching name. cardNo is then set separately from memberId.
        ProductPointAdjust productPointAdjust = new ProductPointAdjust();
        BeanUtils.copyProperties(data, productPointAdjust);
        productPointAdjust.setCardNo(data.getMemberId());
        pointCoreService.insertProductPointAdjust(productPointAdjust);
        return Response.success(true);
    }


    /**
     * 积分加分
     *
     * @param data request
     * @return 操作结果；numOfPoint为空或不大于0时抛出异常
     */
    public Response<Boolean> pointAccrualAdjust(PointAdjustReq data, Integer brandId, Integer channelId, Integer channelAppId, boolean check) {
        // The cardNo here comes from LogUtil.getRecordId() and is used only in log messages.
        String logId = LogUtil.getLogId();
        String cardNo = LogUtil.getRecordId();
        try {
            //积分数值校验
            String numOfPoint = data.getNumOfPoint();
            // The amount must parse to a positive integer. "0" or "-5" fail with
            // MEMBER_POINT_PARAMS_WRONG_2. A value such as "abc" throws NumberFormatException,
            // which the generic catch turns into MEMBER_INFO_OPERATION_EXECUTE_WRONG.
            if (numOfPoint == null || Integer.parseInt(numOfPoint) <= 0) {
                throw new BaseException(CodeAndMsg.MEMBER_POINT_PARAMS_WRONG_2);
            }


            //业务类型 默认
            if (StringUtils.isEmpty(data.getTxnChannel())) {
                data.setTxnChannel(MemberInfoEnum.TxnChannelType.WEB.getType());
            }

            // The request is forced to a general-point accrual with a single-entry points list.
            // This lets adjustment pass its accrual flag check and find the amount, since
            // adjustment ignores the top-level numOfPoint.
            data.setTypeCode(MemberInfoEnum.PointAdjustType.TYPE_CODE_ACCRUAL.getCode());
            data.setSubTypeCode(MemberInfoEnum.PointAdjustType.TYPE_CODE_ACCRUAL.getSubTypeCode());
            data.setPointFlag(MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL.getType());
            List<PointsReq> points = new ArrayList<>();
            PointsReq pointsReq = new PointsReq();
            pointsReq.setNumOfPoint(numOfPoint);
            pointsReq.setPointFlag(MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL.getType());
            points.add(pointsReq);
            data.setPoints(points);

            //数据校验
            if (check) {
                // Bean validation runs only when the caller asks for it, after defaults are filled
                // so they count as present.
                ValidateUtils.validate(data);
            }

            return adjustment(data, brandId, channelId, channelAppId, OperationType.POINT_ACCRUAL);
        } catch (BaseException e) {
            logger.error("会员加分异常logId: {}, cardNo: {}, error: code: {}, msg: {}", logId, cardNo, e.getCode(), e.getMessage());
            throw e;
        } catch (Exception e) {
            logger.error("会员加分异常logId: {},  cardNo: {}, error:{}", logId, cardNo, e.getMessage());
            e.printStackTrace();
            throw new BaseException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
    }


    /**
     * 积分兑换调整
     *
     * @param data request
     * @return 操作结果；numOfPoint为空或不大于0时抛出异常
     */
    public Response<Boolean> pointRedemptionAdjust(PointAdjustReq data, Integer brandId, Integer channelId, Integer channelAppId, boolean check) {
        String logId = LogUtil.getLogId();
        String cardNo = LogUtil.getRecordId();
        try {
            //积分数值校验
            String numOfPoint = data.getNumOfPoint();
            // Uses the same positive-integer rule as pointAccrualAdjust. The amount is later
            // subtracted, so it is sent as a positive number.
            if (numOfPoint == null || Integer.parseInt(numOfPoint) <= 0) {
                throw new BaseException(CodeAndMsg.MEMBER_POINT_PARAMS_WRONG_2);
            }

            String storeId = data.getStoreId();
            if (StringUtils.isEmpty(storeId)) {
                data.setStoreId("9999");
            }

            //业务类型 默认
            if (StringUtils.isEmpty(data.getTxnChannel())) {
                data.setTxnChannel(MemberInfoEnum.TxnChannelType.WEB.getType());
            }

            // A redemption with the GENERAL flag makes adjustment take its general subtraction
            // branch, where subPoint comes from the single points entry built below.
            data.setTypeCode(MemberInfoEnum.PointAdjustType.TYPE_CODE_REDEMPTION.getCode());
            data.setSubTypeCode(MemberInfoEnum.PointAdjustType.TYPE_CODE_REDEMPTION.getSubTypeCode());
            data.setPointFlag(MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL.getType());
            List<PointsReq> points = new ArrayList<>();
            PointsReq pointsReq = new PointsReq();
            pointsReq.setNumOfPoint(numOfPoint);
            pointsReq.setPointFlag(MemberInfoEnum.PointFlag.POINT_FLAG_GENERAL.getType());
            points.add(pointsReq);
            data.setPoints(points);

            //数据校验
            if (check) {
                ValidateUtils.validate(data);
            }

            // The operation type recorded for this change is POINT_REDEMPTION, while
            // pointAccrualAdjust records POINT_ACCRUAL through the same adjustment path.
            return adjustment(data, brandId, channelId, channelAppId, OperationType.POINT_REDEMPTION);
        } catch (BaseException e) {
            logger.error("会员减分异常logId: {}, cardNo: {}, error: code: {}, msg: {}", logId, cardNo, e.getCode(), e.getMessage());
            throw e;
        } catch (Exception e) {
            logger.error("会员减分异常logId: {},  cardNo: {}, error:{}", logId, cardNo, e.getMessage());
            e.printStackTrace();
            throw new BaseException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
    }
}
