/*
 * Pairs English and Chinese forms of address.
 */
package cn.lorrevo.mmp.membercard.api.constant;

public enum PersonTitle {
    MISS("Miss", "小姐"),
    MR("Mr", "先生")
    ;

    /**
     * Overloads the built-in valueOf(String). Any gender not equal to Gender.MAN's value,
     * including an unknown code, yields MISS, while a null gender throws NullPointerException.
     */
    public static PersonTitle valueOf(Integer gender){
        if (gender.equals(Gender.MAN.getValue())) {
            return MR;
        }
        return MISS;
    }

    private String value;
    private String msg;

    public String getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    PersonTitle(String value, String msg) {
        this.value = value;
        this.msg = msg;
    }
}
