/*
 * Display view of one fixed code prefix: prefix id, brand name, prefix string, its description,
 * creator name and creation time. It mirrors the dynamic prefix response but has a description
 * where that one has validTime.
 */
package cn.lorrevo.mmp.global.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * <p>
 * 码前缀返回对象
 * </p>
 *
 */
public class CardnumPrefixResponseVO {

    /**
     * 码前缀ID
     */
    private Integer prefixId;

    /**
     * 品牌
     */
    private String brandName;

    /**
     * 码前缀
     */
    private String prefixNum;
    /**
     * 码前缀Description
     */
    private String prefixDesc;
    /**
     * 创建人
     */
    private String createByName;

    /**
     * Jackson serializes createAt as text in this pattern rather than as epoch milliseconds; no
     * timezone is set, so the mapper's default applies.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    /**
     * Kept explicit because declaring the six-argument constructor drops the implicit no-arg one
     * that Jackson relies on.
     */
    public CardnumPrefixResponseVO() {

    }

    /**
     * Four consecutive String parameters, brandName through createByName, are matched by position
     * only, so a transposed call compiles and silently swaps the values.
     */
    public CardnumPrefixResponseVO(Integer prefixId, String brandName, String prefixNum, String prefixDesc, String createByName, Date createAt) {
        this.prefixId = prefixId;
        this.brandName = brandName;
        this.prefixNum = prefixNum;
        this.prefixDesc = prefixDesc;
        this.createByName = createByName;
        this.createAt = createAt;
    }

    public Integer getPrefixId() {
        return prefixId;
    }

    public void setPrefixId(Integer prefixId) {
        this.prefixId = prefixId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPrefixNum() {
        return prefixNum;
    }

    public void setPrefixNum(String prefixNum) {
        this.prefixNum = prefixNum;
    }

    public String getPrefixDesc() {
        return prefixDesc;
    }

    public void setPrefixDesc(String prefixDesc) {
        this.prefixDesc = prefixDesc;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

}
