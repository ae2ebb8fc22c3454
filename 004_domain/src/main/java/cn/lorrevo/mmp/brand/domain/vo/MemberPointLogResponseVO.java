/*
 * Holds one member point-log entry sent back to callers, written as a plain bean with hand-coded
 * accessors rather than Lombok. Jackson reads and writes it through the getters and setters,
 * turning the log id into a string and the update time into formatted text.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.util.Date;

public class MemberPointLogResponseVO {
    /**
     * Sent as a JSON string because JavaScript numbers are exact only up to 2^53, so a large id
     * such as 9007199254740993 would otherwise round to 9007199254740992.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long memberPointLogId;
    private String cardNo;
    /**
     * Unless the mapper sets another zone, Jackson applies this pattern in UTC, so the shown hour
     * may differ from the server's local time.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;
    private Integer point;
    private Integer pointChangeType;
    private Integer operChangeType;
    private String productName;
    private String orderNo ;

    /**
     * Jackson needs this constructor: it creates an empty instance and fills it through the
     * setters.
     */
    public MemberPointLogResponseVO() {
    }

    public MemberPointLogResponseVO(Long memberPointLogId, String cardNo, Date updateAt, Integer point, Integer pointChangeType, Integer operChangeType, String productName, String orderNo) {
        this.memberPointLogId = memberPointLogId;
        this.cardNo = cardNo;
        this.updateAt = updateAt;
        this.point = point;
        this.pointChangeType = pointChangeType;
        this.operChangeType = operChangeType;
        this.productName = productName;
        this.orderNo = orderNo;
    }

    public Long getMemberPointLogId() {
        return memberPointLogId;
    }

    public void setMemberPointLogId(Long memberPointLogId) {
        this.memberPointLogId = memberPointLogId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Hands out the stored Date itself, so changing it also changes this object.
     */
    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getPointChangeType() {
        return pointChangeType;
    }

    public void setPointChangeType(Integer pointChangeType) {
        this.pointChangeType = pointChangeType;
    }

    public Integer getOperChangeType() {
        return operChangeType;
    }

    public void setOperChangeType(Integer operChangeType) {
        this.operChangeType = operChangeType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
