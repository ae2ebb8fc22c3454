/*
 * Processes the activities attached to an order or equity purchase. For each activity id it loads
 * the activity, checks its time window, enabled status and type, and then hands it to a handler
 * chosen by activity type. The WSMCP handler asks the coupon center for one coupon per requested
 * copy of each keycode, then matches the returned items back onto per-coupon records. The Baidu
 * library, Youku and MangoTV handlers call the nclick recharge endpoints with the decrypted mobile
 * number. Every path saves an ActivityRecord through insertActivityRecord, and the handlers
 * convert it into a result with CallbackRequestData.transfer.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new;

import cn.lorrevo.mmp.common.base.domain.data.CallbackRequestData;
import cn.lorrevo.mmp.common.base.domain.entity.Activity;
import cn.lorrevo.mmp.common.base.domain.entity.ActivityDetail;
import cn.lorrevo.mmp.common.base.domain.entity.ActivityRecord;
import cn.lorrevo.mmp.common.base.domain.entity.CouponRecord;
import cn.lorrevo.mmp.common.base.enums.EnabledStatus;
import cn.lorrevo.mmp.common.base.mapper.ActivityDetailMapper;
import cn.lorrevo.mmp.common.base.mapper.ActivityMapper;
import cn.lorrevo.mmp.common.base.mapper.ActivityRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CouponRecordMapper;
import cn.lorrevo.mmp.common.encrypt.EncryptUtils;
import cn.lorrevo.mmp.common.id.IdGenerator;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.ActivityEnum;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.ActivityRecordStatus;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.CardOrEquity;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.NclickResultCode;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.RecordStatus;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.CouponDTO;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.CouponItemVO;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.CouponResult;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.config.CouponCenterV2Api;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.nclick.NclickApi;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Spring component whose fields are all final injected collaborators, so calls to dealActivity
 * share no mutable state through the instance.
 */
@Component
public class ActivityBuservice {

    private static final Logger logger = LoggerFactory.getLogger(ActivityBuservice.class);

    /**
     * Recharge client used for the BAIDULIBRARY, YOUKU and MANGOTV activity types.
     */
    private final NclickApi nclickApi;
    /**
     * Coupon-center client, used only by the WSMCP path to issue coupons by keycode.
     */
    private final CouponCenterV2Api couponCenterApi;

    private final ActivityMapper activityMapper;
    private final ActivityDetailMapper activityDetailMapper;
    private final ActivityRecordMapper activityRecordMapper;
    private final CouponRecordMapper couponRecordMapper;

    /**
     * Decrypts the incoming mobileNo before it reaches the recharge calls.
     */
    private final EncryptUtils encryptUtils;
    /**
     * Supplies a fresh id for each coupon record at insert time.
     */
    private final IdGenerator idGenerator;

    /**
     * @param cardNo：cardNo统一用Long
     * @param outTradeNo：outTradeNo统一用String
     */
    public List<CallbackRequestData.ActivityResult> dealActivity(@Nonnull List<Integer> activityIds, @Nonnull Long cardNo,
            @Nonnull String outTradeNo, @Nonnull String mobileNo, @Nonnull CardOrEquity cardOrEquity) throws Exception {
        // 1.check param
        if (StringUtils.isBlank(outTradeNo)) {
            // A blank order number or mobile number aborts the whole batch before any activity is
            // loaded, so nothing is recorded.
            throw new Exception("orderNo为空");
        }
        if (StringUtils.isBlank(mobileNo)) {
            throw new Exception("memberId为空");
        }

        // The caller passes mobileNo encrypted. Only the recharge handlers use the decrypted
        // value; the coupon handler uses cardNo as the user id instead.
        mobileNo = encryptUtils.decrypt(mobileNo);

        // 2. deal the activity one by one
        ArrayList<CallbackRequestData.ActivityResult> activityResults = new ArrayList<>(activityIds.size());
        // An activity that fails validation adds no entry, while an unmatched type or a WSMCP
        // activity without details adds null. The returned list can therefore be shorter than
        // activityIds and can contain nulls.
        for (Integer activityId : activityIds) {
            final Activity activity = activityMapper.selectByPrimaryKey(activityId);
            String msg = null;
            // The else-if chain reports only the first failing check, and it skips the later
            // checks when the activity is missing, which keeps null fields from being read.
            if (activity == null) {
                msg = "活动不存在";
            } else if (!checkActivityTime(activity.getActivityId(), activity.getStartDate(), activity.getEndDate())) {
                msg = "当前不是活动时间";
            } else if (!checkActivityStatus(activity.getStatus())) {
                msg = "活动未上架";
            } else if (activity.getActivityType() == null) {
                msg = "活动类型为空";
            }
            if (msg != null) {
                // A rejected activity is still saved, with name, type and channel null if it was
                // not found. Its status keeps the builder default, and only the message carries
                // the reason.
                final ActivityRecord activityRecord = createActivityRecord(activity, activityId, outTradeNo, cardOrEquity);
                activityRecord.setMessage(msg);
                insertActivityRecord(activityRecord, null);
                continue;
            }

            ActivityEnum.ActivityType activityType = ActivityEnum.ActivityType.valueOf(activity.getActivityType());
            CallbackRequestData.ActivityResult activityResult = null;
            switch (activityType) {
            case WSMCP:
                // WSMCP uses its own type value as the coupon orderType and the member card number
                // as the coupon user id.
                activityResult = dealActivityWsmcp(activity, outTradeNo, ActivityEnum.ActivityType.WSMCP.getValue(), cardNo,
                        cardOrEquity);
                break;
            case BAIDULIBRARY:
            case YOUKU:
            case MANGOTV:
                // The channel stored on the activity is passed through to the recharge call.
                activityResult = dealActivityCommon(activity, outTradeNo, mobileNo, activity.getChannel(), activityType,
                        cardOrEquity);
                break;
            default:
                break;
            }
            activityResults.add(activityResult);
        }
        return activityResults;
    }

    /**
     * Inserts the activity record first. Each coupon record then gets a generator id plus the
     * activity record's id as it stands after that insert, and all of them are written in one
     * batch. A null or empty list skips the batch.
     */
    private void insertActivityRecord(ActivityRecord activityRecord, List<CouponRecord> couponRecords) {
        activityRecordMapper.insert(activityRecord);
        if (!CollectionUtils.isEmpty(couponRecords)) {
            for (CouponRecord couponRecord : couponRecords) {
                couponRecord.setCouponRecordId(Long.valueOf(idGenerator.getId().toString()));
                couponRecord.setActivityRecordId(activityRecord.getActivityRecordId());
            }
            couponRecordMapper.batchInsert(couponRecords);
        }
    }

    private ActivityRecord createActivityRecord(Activity activity, Integer activityId, String outTradeNo,
            CardOrEquity cardOrEquity) {
        // Every record starts as SUCCESS with retryCount 0, and callers overwrite status and
        // message once the outcome is known. A null activity leaves name, type and channel null.
        final ActivityRecord activityRecord = ActivityRecord.builder().orderNo(outTradeNo).orderType(cardOrEquity.getValue())
                .activityId(activityId).retryCount(0).status(ActivityRecordStatus.SUCCESS.getValue())
                .message(ActivityRecordStatus.SUCCESS.getDesc())
                .activityName(activity == null ? null : activity.getActivityName())
                .activityType(activity == null ? null : activity.getActivityType())
                .channel(activity == null ? null : activity.getChannel()).build();
        return activityRecord;
    }

    /**
     * Takes status and message from the same enum constant so the two always agree.
     */
    private void updateActivityRecordStatus(ActivityRecord activityRecord, ActivityRecordStatus activityRecordStatus) {
        activityRecord.setStatus(activityRecordStatus.getValue());
        activityRecord.setMessage(activityRecordStatus.getDesc());
    }

    private CallbackRequestData.ActivityResult dealActivityCommon(final Activity activity, final String outTradeNo,
            final String mobileNo, final String channel, final ActivityEnum.ActivityType activityType,
            final CardOrEquity cardOrEquity) {
        // result starts false, so a type not matched by the switch is recorded as FAIL.
        ActivityRecord activityRecord = createActivityRecord(activity, activity.getActivityId(), outTradeNo, cardOrEquity);
        boolean result = false;
        int resultCode;
        switch (activityType) {
        case BAIDULIBRARY:
            result = nclickApi.rechargeBaiduLibrary(mobileNo, outTradeNo, channel);
            break;
        case YOUKU:
            // Youku returns a numeric code rather than a boolean, so it needs its own handling.
            resultCode = nclickApi.rechargeYouku(mobileNo, outTradeNo, channel);
            // 优酷充值次数超出
            if (NclickResultCode.RESULT_RECHARGE_EXCEED.getValue().equals(resultCode)) {
                // The recharge-exceed code gets its own status and returns early, so the generic
                // FAIL branch below cannot overwrite it.
                updateActivityRecordStatus(activityRecord, ActivityRecordStatus.YOUKU_RECHARGE_EXCEED);
                // 加入失败redis
                addFailedOperationToRedis(activityRecord.getActivityRecordId());
                insertActivityRecord(activityRecord, null);
                return CallbackRequestData.transfer(activityRecord, null);
            }
            // Only the explicit fail code counts as failure; the recharge-exceed code has already
            // saved its record with its own status and returned above.
            result = !NclickResultCode.RESULT_FAIL.getValue().equals(resultCode);
            break;
        case MANGOTV:
            result = nclickApi.rechargeMangoTV(mobileNo, outTradeNo, channel);
            break;
        default:
            break;
        }

        // The Baidu and MangoTV booleans map directly: true becomes SUCCESS and false becomes
        // FAIL.
        if (result) {
            updateActivityRecordStatus(activityRecord, ActivityRecordStatus.SUCCESS);
        } else {
            updateActivityRecordStatus(activityRecord, ActivityRecordStatus.FAIL);

            // 加入失败redis
            addFailedOperationToRedis(activityRecord.getActivityRecordId());
        }
        insertActivityRecord(activityRecord, null);

        return CallbackRequestData.transfer(activityRecord, null);
    }

    private CallbackRequestData.ActivityResult dealActivityWsmcp(final Activity activity, final String outTradeNo,
            final Integer orderType, final Long cardNo, final CardOrEquity cardOrEquity) {
        final ActivityRecord activityRecord = createActivityRecord(activity, activity.getActivityId(), outTradeNo, cardOrEquity);
        // The detail rows decide which coupon keycodes, and how many copies of each, are requested
        // for this activity.
        final List<ActivityDetail> activityDetails = activityDetailMapper.selectByActivityId(activity.getActivityId());
        if (CollectionUtils.isEmpty(activityDetails)) {
            logger.info("优惠券为空，activityId: {}", activity.getActivityId());

            // With nothing to issue, the record is saved with the builder's SUCCESS status and
            // this message, and null goes back into the caller's list.
            activityRecord.setMessage("优惠券为空");
            insertActivityRecord(activityRecord, null);
            return null;
        }

        final List<String> keycodes = new ArrayList<>();
        final List<CouponRecord> couponRecords = new ArrayList<>();
        final Map<String, List<CouponRecord>> keycode2CouponRecordsMap = new HashMap<>();
        for (ActivityDetail activityDetail : activityDetails) {
            // A null num means one copy. A num of zero or less adds no copies for that detail.
            int count = 1;
            if (activityDetail.getNum() != null) {
                count = activityDetail.getNum();
            }
            // Example: detail A with num 2 and detail B with null num give keycodes [A, A, B], map
            // entries A→[r1, r2] and B→[r3], and three coupon records that all start as FAIL.
            for (int i = 0; i < count; i++) {
                keycodes.add(activityDetail.getKeycode());
                List<CouponRecord> couponRecordsInMap = keycode2CouponRecordsMap.computeIfAbsent(activityDetail.getKeycode(),
                        (tmp) -> new ArrayList<>());
                // orderNo is Long.valueOf(outTradeNo), so an order number that is not numeric
                // throws NumberFormatException here. activityRecordId is set again by
                // insertActivityRecord after the activity record is inserted.
                final CouponRecord couponRecord = CouponRecord.builder().keycode(activityDetail.getKeycode())
                        .couponName(activityDetail.getBenefitName()).orderNo(Long.valueOf(outTradeNo))
                        .activityId((long) activityDetail.getActivityId()).orderType(orderType).status(RecordStatus.FAIL.getValue())
                        .message(RecordStatus.FAIL.getDesc()).activityRecordId(activityRecord.getActivityRecordId()).retryCount(0)
                        .createAt(new Date()).build();
                couponRecords.add(couponRecord);
                couponRecordsInMap.add(couponRecord);
            }
        }

        CouponDTO couponDTO = new CouponDTO();
        couponDTO.setUserId(cardNo);
        // Keycodes are sent comma-joined and repeated once per copy, for example "A,A,B".
        couponDTO.setKeycodes(StringUtils.join(keycodes, ","));
        couponDTO.setOrderId(outTradeNo);
        CouponResult couponResult = couponCenterApi.getCoupon(couponDTO);
        // A null or unsuccessful response leaves every coupon record as FAIL and marks the
        // activity record FAIL.
        if (couponResult == null || !couponResult.isSuccess()) {
            updateActivityRecordStatus(activityRecord, ActivityRecordStatus.FAIL);

            // 加入失败redis
            addFailedOperationToRedis(activityRecord.getActivityRecordId());
        } else {
            int successCount = 0;
            List<CouponItemVO> couponItems = couponResult.getCouponVO().getItems();
            if (!CollectionUtils.isEmpty(couponItems)) {
                for (CouponItemVO civ : couponItems) {
                    // Each returned item takes the oldest pending record for its keycode. Items
                    // whose keycode was not requested, or that go beyond the requested copies, are
                    // skipped, and any record no item reaches stays FAIL.
                    List<CouponRecord> crs = keycode2CouponRecordsMap.get(civ.getKeycode());
                    if (CollectionUtils.isEmpty(crs)) {
                        continue;
                    }
                    CouponRecord couponRecord = crs.remove(0);
                    if (couponRecord != null) {
                        // A non-blank coupon code counts as issued. Otherwise the record keeps
                        // FAIL and stores the returned status and description, shortened.
                        if (StringUtils.isNotBlank(civ.getCoupon_code())) { // 成功
                            successCount++;
                            couponRecord.setCouponCode(civ.getCoupon_code());
                            couponRecord.setStatus(RecordStatus.SUCCESS.getValue());
                            couponRecord.setMessage(RecordStatus.SUCCESS.getDesc());
                        } else {
                            String message = String.format("code:%s,message:%s", civ.getCoupon_status(), civ.getCoupon_intr());
                            couponRecord.setMessage(getOmitByStr(message, 200));
                        }
                    }
                }
            }
            // Compares issued coupons with requested copies. With [A, A, B] and two codes
            // returned, 2 ≠ 3 gives PARTIAL_SUCCESS. Zero codes gives FAIL, and all three leaves
            // the builder's SUCCESS.
            if (successCount != keycodes.size()) {
                if (successCount == 0) {
                    updateActivityRecordStatus(activityRecord, ActivityRecordStatus.FAIL);
                    // 加入失败redis
                    addFailedOperationToRedis(activityRecord.getActivityRecordId());
                } else {
                    updateActivityRecordStatus(activityRecord, ActivityRecordStatus.PARTIAL_SUCCESS);

                    // 加入失败redis
                    addFailedOperationToRedis(activityRecord.getActivityRecordId());
                }
            }
        }

        // Coupon records are saved and returned on every outcome after the coupon call, including
        // a failed response.
        insertActivityRecord(activityRecord, couponRecords);
        return CallbackRequestData.transfer(activityRecord, couponRecords);
    }

    /**
     * A null start or end date leaves that side of the window open. A time equal to now passes,
     * because only after and before reject.
     */
    private boolean checkActivityTime(Integer activityId, Date startTime, Date endTime) {
        final Date now = new Date();

        // 判断活动时间
        if (startTime != null && startTime.after(now)) {
            logger.info("活动未开始，activityId:{}", activityId);
            return false;
        }
        if (endTime != null && endTime.before(now)) {
            logger.info("活动已结束，activityId:{}", activityId);
            return false;
        }

        return true;
    }

    private boolean checkActivityStatus(Integer status) {
        if (EnabledStatus.ENABLED.getStatus() != status) {
            return false;
        }
        return true;
    }

    private void addFailedOperationToRedis(Long activityRecordId) {
        // TODO 加入失败需要重新处理的队列里面

    }

    /**
     * Removes "\n\n" pairs, "\r\n" pairs and all spaces, then cuts the text to length characters
     * and appends "......". For example, a 250-character message becomes 200 characters plus six
     * dots. Null or blank input is returned unchanged, and lone newlines and tabs are kept.
     */
    private String getOmitByStr(String omitStr, int length) {
        String resultStr = omitStr;
        if (StringUtils.isNotBlank(omitStr)) {
            resultStr = resultStr.replaceAll("\n\n", "").replaceAll("\r\n", "").replaceAll(" ", "");
            if (resultStr.length() > length) {
                resultStr = resultStr.substring(0, length) + "......";
            }
        }
        return resultStr;
    }

    // -------------------------inject-----------------------------
    public ActivityBuservice(NclickApi nclickApi, CouponCenterV2Api couponCenterApi, ActivityMapper activityMapper,
            ActivityDetailMapper activityDetailMapper, ActivityRecordMapper activityRecordMapper,
            CouponRecordMapper couponRecordMapper, EncryptUtils encryptUtils, IdGenerator idGenerator) {
        // Spring supplies all eight collaborators through this single constructor.
        this.nclickApi = nclickApi;
        this.couponCenterApi = couponCenterApi;
        this.activityMapper = activityMapper;
        this.activityDetailMapper = activityDetailMapper;
        this.activityRecordMapper = activityRecordMapper;
        this.couponRecordMapper = couponRecordMapper;
        this.encryptUtils = encryptUtils;
        this.idGenerator = idGenerator;
    }

}
