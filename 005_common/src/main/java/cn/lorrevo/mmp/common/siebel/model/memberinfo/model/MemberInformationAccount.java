/*
 * Carries one Siebel member account record (member number, account ID, balance, update status and
 * dates) and has no logic.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.model;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok setters return this, so calls chain.
 */
@Data
@Accessors(chain = true)
public class MemberInformationAccount {
    //Siebel会员号
    private String memberNumber;
    //账户ID
    private Integer accId;
    //账户余额
    private Integer accValue;
    //更新状态
    private String updateStatus;
    //创建日期
    private Date createdDate;
    //最近一次修改日期
    private Date lastModified;
}
