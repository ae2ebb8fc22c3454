/*
 * Non-instantiable holder for the callback-type codes, card as 1 and benefit as 2, read through
 * getType.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 配置中心：回调enum配置
 */
public class CallbackConfigEnum {
    private CallbackConfigEnum() {
    }

    public enum CallbackType {
        CARD(1),
        BENEFIT(2);
        private final int type;

        public int getType() {
            return type;
        }

        CallbackType(int type) {
            this.type = type;
        }
    }
}
