/*
 * Carries one account operation: an action type, the target account id, amounts to add or
 * subtract, a validity window, a use limit, store, baCode and campaign identifiers, the account
 * class and its ConfigAccount. Lombok generates getters, equals, hashCode, toString and setters
 * that return this so they can be chained.
 */
package cn.lorrevo.mmp.common.base.domain.dto.Acount;

import cn.lorrevo.mmp.common.base.domain.entity.ConfigAccount;
import cn.lorrevo.mmp.common.base.enums.AccActionType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
public class AccOpItemDTO {

    private  AccActionType actionType;

    private  Integer accountId;

    private  Integer accountAddValue;

    private  Integer accountSubValue;

    /**
     * Jackson reads and writes this date as month/day/year in GMT+8, and Spring request binding
     * parses the same pattern.
     */
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private  Date accountStartDate;

    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private  Date accountEndDate;

    private  Integer accountUseLimit;

    private  String storeId;

    private  String baCode;

    private String campaignId;

    private SegAndAccEnum.AccountClass accountClass;

    private ConfigAccount configAccount;

    /**
     * Declaring this constructor means Java adds no no-arg constructor, so every caller must pass
     * all twelve values in field order; nulls are accepted because every parameter is a reference
     * type.
     */
    public AccOpItemDTO(AccActionType actionType, Integer accountId, Integer accountAddValue, Integer accountSubValue, Date accountStartDate, Date accountEndDate, Integer accountUseLimit, String storeId, String baCode, String campaignId, SegAndAccEnum.AccountClass accountClass, ConfigAccount configAccount) {
        this.actionType = actionType;
        this.accountId = accountId;
        this.accountAddValue = accountAddValue;
        this.accountSubValue = accountSubValue;
        this.accountStartDate = accountStartDate;
        this.accountEndDate = accountEndDate;
        this.accountUseLimit = accountUseLimit;
        this.storeId = storeId;
        this.baCode = baCode;
        this.campaignId = campaignId;
        this.accountClass = accountClass;
        this.configAccount = configAccount;
    }
}
