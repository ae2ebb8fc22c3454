/*
 * Carries the outcome of a benefit callback for one member: a member id, an out-trade number, a
 * status value and a list of activity results. Outside this package, instances come only from the
 * builder, because the one constructor is package-private. The hand-written setters return this,
 * so fields can be changed in a chain afterwards. Equality and hashing cover the four fields and
 * ignore the superclass.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import cn.lorrevo.mmp.common.base.domain.data.CallbackRequestData;
import cn.lorrevo.mmp.common.base.enums.CallbackThirdPartyEnum;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@ToString
@Builder
public class CallbackBenefitDTO {
    private Long memberId;

    private String outTradeNo;

    private CallbackThirdPartyEnum.BenefitStatus status;

    private List<CallbackRequestData.ActivityResult> activityResultList;

    public Long getMemberId() {
        return memberId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public CallbackThirdPartyEnum.BenefitStatus getStatus() {
        return status;
    }

    public List<CallbackRequestData.ActivityResult> getActivityResultList() {
        return activityResultList;
    }

    public CallbackBenefitDTO setMemberId(Long memberId) {
        this.memberId = memberId;
        return this;
    }

    public CallbackBenefitDTO setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public CallbackBenefitDTO setStatus(CallbackThirdPartyEnum.BenefitStatus status) {
        this.status = status;
        return this;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here and in equals.
     */
    public CallbackBenefitDTO setActivityResultList(List<CallbackRequestData.ActivityResult> activityResultList) {
        this.activityResultList = activityResultList;
        return this;
    }
}
