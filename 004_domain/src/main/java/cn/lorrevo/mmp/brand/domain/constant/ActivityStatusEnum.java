/*
 * Maps the activity status keys 0, 1 and 2 to display labels.
 */
package cn.lorrevo.mmp.brand.domain.constant;

public enum ActivityStatusEnum {
    NOT_START(0, "未启用"),
    STARTED(1, "启用"),
    STOPED(2, "禁用");

    private int key;
    private String comment;

    /**
     * The status argument is stored as key, which is what getKey returns.
     */
    ActivityStatusEnum(int status, String comment){
        this.key = status;
        this.comment = comment;
    }

    public int getKey() {
        return key;
    }

    public String getComment(){
        return comment;
    }
}
