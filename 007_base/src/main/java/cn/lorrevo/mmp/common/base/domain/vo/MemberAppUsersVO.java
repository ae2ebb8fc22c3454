/*
 * Turns a member-app binding entity and a card number into a JSON view whose fields are mostly
 * strings. The four Date fields serialize as "yyyy-MM-dd HH:mm:ss" in GMT+8. Lombok adds chained
 * setters and both standard constructors next to the mapping constructor.
 */
package cn.lorrevo.mmp.common.base.domain.vo;

import cn.lorrevo.mmp.common.base.domain.entity.MemberAppUser;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class MemberAppUsersVO {

    private String msid;
    private String memberNumber; //会员卡号
    private String bindId;
    private String bindType;
    private String enabled;
    /**
     * An instant at 00:00 UTC is written with hour 08 under this format.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date bindDate;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date unbindDate;
    private String reason;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createdDate;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date lastModified;

    /**
     * A null cardNo becomes the text "null" through String.valueOf. createdDate copies the binding
     * date, not a separate creation time.
     */
    public MemberAppUsersVO(MemberAppUser u,Long cardNo) {
        this.msid = String.valueOf(u.getMemberAppUserId());
        this.memberNumber = String.valueOf(cardNo);
        this.bindId = String.valueOf(u.getAppUserId());
        this.bindType =u.getBindType();
        this.enabled = String.valueOf(u.getBindStatus());
        this.bindDate=u.getBindDate();
        this.unbindDate=u.getUnbindDate();
        this.reason = u.getUnbindReason();
        this.createdDate = u.getBindDate();
        this.lastModified = u.getUpdateAt();
    }
}
