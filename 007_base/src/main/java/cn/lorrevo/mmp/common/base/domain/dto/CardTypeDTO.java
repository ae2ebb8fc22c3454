/*
 * Describes a card type: its code, name, enabled flag, card-number prefix, tier names and segment
 * numbers. The object is created empty and filled with setters that return this. emptyTierNames
 * and emptySegmentNos let callers test the two lists without a separate null check.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 卡类型DTO
 */
@EqualsAndHashCode
@ToString
public class CardTypeDTO {

    /**
     * 卡类型
     */
    private String cardType;
    /**
     * 卡类型名称
     */
    private String cardTypeName;
    /**
     * 是否启用
     */
    private Integer cardTypeEnabled;
    /**
     * 卡号前缀
     */
    private String cardnumPrefix;
    /**
     * 卡级别
     */
    private List<String> tierNames;
    /**
     * 用户人群编号
     */
    private List<Integer> segmentNos;


    /**
     * Treats null and an empty list alike: after setTierNames(null) or setTierNames(new
     * ArrayList<>()) this returns true either way. Equals still tells those two objects apart,
     * because it compares the fields themselves.
     */
    public boolean emptyTierNames(){
        return tierNames == null || tierNames.isEmpty();
    }

    /**
     * Same null-or-empty test as emptyTierNames, applied to the segment numbers.
     */
    public boolean emptySegmentNos(){
        return segmentNos == null || segmentNos.isEmpty();
    }


    public CardTypeDTO() {
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public Integer getCardTypeEnabled() {
        return cardTypeEnabled;
    }

    public String getCardnumPrefix() {
        return cardnumPrefix;
    }

    public List<String> getTierNames() {
        return tierNames;
    }

    public List<Integer> getSegmentNos() {
        return segmentNos;
    }

    public CardTypeDTO setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public CardTypeDTO setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
        return this;
    }

    public CardTypeDTO setCardTypeEnabled(Integer cardTypeEnabled) {
        this.cardTypeEnabled = cardTypeEnabled;
        return this;
    }

    public CardTypeDTO setCardnumPrefix(String cardnumPrefix) {
        this.cardnumPrefix = cardnumPrefix;
        return this;
    }

    /**
     * Stores the given list itself, so the result of emptyTierNames follows later changes the
     * caller makes to that list.
     */
    public CardTypeDTO setTierNames(List<String> tierNames) {
        this.tierNames = tierNames;
        return this;
    }

    public CardTypeDTO setSegmentNos(List<Integer> segmentNos) {
        this.segmentNos = segmentNos;
        return this;
    }

}
