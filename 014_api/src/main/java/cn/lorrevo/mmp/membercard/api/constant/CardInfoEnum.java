/*
 * Groups two small enums of member-card constants. Each constant pairs an Integer code with a
 * Chinese label, and Lombok getters expose both.
 */
package cn.lorrevo.mmp.membercard.api.constant;

import lombok.Getter;

/**
 * @title: CardInfoEnum
 * @description: 会员卡信息枚举
 */
public class CardInfoEnum {

    @Getter
    public enum CardType{
        ENTITY_CARD(0,"实体卡"),
        ELECTRONIC_CARD(1,"电子卡"),
        TRIAL_CARD(2,"试用卡");

        private Integer value;
        private String desc;

        CardType(Integer value,String desc){
            this.value = value;
            this.desc = desc;
        }
    }

    @Getter
    public enum Status{
        /**
         * Status codes are 0 and 1. Read them through getValue rather than ordinal().
         */
        SOLD(0,"未销售"),
        UNSOLD(1,"电子卡");

        private Integer value;
        private String desc;

        Status(Integer value,String desc){
            this.value = value;
            this.desc = desc;
        }
    }
}
