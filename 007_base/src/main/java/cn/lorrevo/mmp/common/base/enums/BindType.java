/*
 * Two binding kinds, each carrying the text getType returns; CashbackRequestType reuses these
 * texts for its binding entries.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 会员绑定类型, 存入 mmp_member_app_user.bind_type
 */
public enum BindType {
    openId("openId"),
    unionId("unionId"),;

    private final String type;

    public String getType() {
        return type;
    }

    BindType(String type) {
        this.type = type;
    }
}
