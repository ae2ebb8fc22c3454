/*
 * Builds the callback payload for card-opening or benefit outcomes. Each DTO constructor copies
 * the member, order and status fields and sets the matching callback type. The static transfer
 * method turns an activity record and its coupon records into an ActivityResult, which holds
 * nested CouponResponse entries. Lombok adds builders, an all-args constructor and chainable
 * setters, so a payload can also be put together field by field.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.base.domain.dto.CallbackBenefitDTO;
import cn.lorrevo.mmp.common.base.domain.dto.CallbackOpenCardDTO;
import cn.lorrevo.mmp.common.base.domain.entity.ActivityRecord;
import cn.lorrevo.mmp.common.base.domain.entity.CouponRecord;
import cn.lorrevo.mmp.common.base.enums.CallbackThirdPartyEnum;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.lang.NonNull;
import org.springframework.lang.Nullable;

/**
 * @description: 回调参数
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
@Accessors(chain = true)
public class CallbackRequestData {
    /** 回调类型 {@link CallbackThirdPartyEnum.CallbackType#getType()} */
    private Integer type;
    /** 会员Id */
    private String memberId;
    /** 卡密码  */
    private String passWord;
    /** 外部订单号 */
    private String outTradeNo;
    /** 状态 */
    private Integer status;
    /** 活动核销结果 */
    private List<ActivityResult> activityResultList;

    /**
     * Card callbacks carry the password but leave activityResultList null. The DTO's memberId and
     * status must be non-null, because toString and getStatus are called on them.
     */
    public CallbackRequestData(CallbackOpenCardDTO callbackOpenCardDTO) {
        this.memberId = callbackOpenCardDTO.getMemberId().toString();
        this.outTradeNo = callbackOpenCardDTO.getOutTradeNo();
        this.passWord = callbackOpenCardDTO.getPassword();
        // The stored status is the numeric code taken from the DTO's status object, not the object
        // itself.
        this.status = callbackOpenCardDTO.getStatus().getStatus();
        this.type = CallbackThirdPartyEnum.CallbackType.CARD.getType();
    }

    /**
     * Benefit callbacks leave passWord null and take their activity results from the DTO, which
     * needs a non-null memberId and status just like the card case.
     */
    public CallbackRequestData(CallbackBenefitDTO callbackBenefitDTO) {
        this.memberId = callbackBenefitDTO.getMemberId().toString();
        this.outTradeNo = callbackBenefitDTO.getOutTradeNo();
        this.status = callbackBenefitDTO.getStatus().getStatus();
        this.type = CallbackThirdPartyEnum.CallbackType.BENEFIT.getType();
        this.activityResultList = callbackBenefitDTO.getActivityResultList();
    }

    /**
     * The activity record must be non-null; the coupon records may be null or empty.
     */
    public static ActivityResult transfer(@NonNull ActivityRecord activityRecord, @Nullable List<CouponRecord> couponRecords) {
        // This is the default when there are no coupon records, so couponResponses is an immutable
        // empty list, never null.
        List<CouponResponse> couponResponses = Collections.emptyList();

        if (CollectionUtils.isNotEmpty(couponRecords)) {
            // Only keycode and status are kept from each coupon record, in the list's original
            // order.
            couponResponses = couponRecords.stream().map(record -> {
                return CouponResponse.builder().keycode(record.getKeycode()).status(record.getStatus()).build();
            }).collect(Collectors.toList());
        }

        // The activity id becomes a string through String.valueOf; order number, name, type and
        // status are copied over unchanged.
        return ActivityResult.builder().orderNo(activityRecord.getOrderNo()).activityId(String.valueOf(activityRecord.getActivityId())).activityName(activityRecord.getActivityName())
                .activityType(activityRecord.getActivityType()).status(activityRecord.getStatus()).couponResponses(couponResponses).build();
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    @Accessors(chain = true)
    public static class CouponResponse {
        private String keycode;
        private Integer status;
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    @Accessors(chain = true)
    public static class ActivityResult {
        /** 订单号 */
        private String orderNo;
        /** 活动Id */
        private String activityId;
        /** 活动名称 */
        private String activityName;
        /** 活动类型 */
        private Integer activityType;
        /** 活动核销状态 */
        private Integer status;
        /** 权益信息 */
        private List<CouponResponse> couponResponses;
    }
}
