/*
 * Extends MemberInformation with first and last name, card types and two long Redis timing fields.
 * Lombok generates accessors, and the setters return this so calls can be chained.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.vo;

import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberCardType;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformation;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberInformationVo extends MemberInformation {

    /**
     * 名
     */
    private String firstName;
    /**
     * 姓
     */
    private String lastName;

    List<MemberCardType> cardTypes;

    private long lastRedisUpdateTime;

    private long totalRedisTime;

}
