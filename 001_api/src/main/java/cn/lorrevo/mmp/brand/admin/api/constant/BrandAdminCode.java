/*
 * Error codes of the brand admin services, each pairing an eight-digit code string with a
 * user-facing message through the IRestCode contract.
 */
package cn.lorrevo.mmp.brand.admin.api.constant;

import com.pcgroup.framework.common.entity.IRestCode;

/**
 * Error codes of the brand admin services.
 */
public enum BrandAdminCode implements IRestCode {
    /**
     * Codes group by prefix: 30001 for member cards, 30002 for audit tasks.
     */
    MEMBER_CARD_NOT_EXIST_ERROR("30001001", "会员卡不存在"),
    AUDIT_TASK_NOT_EXIST_ERROR("30002001", "审核任务不存在"),
    AUDIT_TASK_STATUS_ERROR("30002002", "审核任务不是待审核状态"),
    AUDIT_SAME_COMMITTER_AND_AUDITOR_ERROR("30002003", "提交人与审核人不能相同"),
    ;

    private final String code;
    private final String message;

    BrandAdminCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
