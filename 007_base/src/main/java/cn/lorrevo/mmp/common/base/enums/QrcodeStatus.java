/*
 * Maps a QR code's int status to a constant, and NORMAL is the only status treated as enabled.
 */
package cn.lorrevo.mmp.common.base.enums;

public enum QrcodeStatus {

    NORMAL(0,"二维码有效"),
    INVALID(1,"二维码失效");

    private Integer status;
    private String msg;
    
    /**
     * Scans every constant and returns null for an unmatched code such as 2.
     */
    public static QrcodeStatus of(int status){
        for(QrcodeStatus value:QrcodeStatus.values()){
            if(value.status == status){
                return value;
            }
        }
        return null;
    }
    
    /**
     * A null argument throws NullPointerException at the switch.
     */
    public static boolean isEnable(QrcodeStatus status){
        switch (status) {
            case NORMAL: return true;
            default: return false;
        }
    }
    
    QrcodeStatus(Integer status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
    
}
