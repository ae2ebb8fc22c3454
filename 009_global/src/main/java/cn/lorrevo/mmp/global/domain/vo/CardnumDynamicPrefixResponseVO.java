/*
 * Read view of one dynamic prefix record shaped for display: it carries the brand's name and the
 * creator's name rather than their ids, plus the prefix string, validTime and creation time. It is
 * built either empty and filled through setters, or in one positional constructor call.
 */
package cn.lorrevo.mmp.global.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * <p>
 * 动态码前缀 VO
 * </p>
 *
 */
public class CardnumDynamicPrefixResponseVO {

    /**
     * 动态码前缀ID
     */
    private Integer dynamicPrefixId;

    /**
     * 品牌
     */
    private String brandName;

    /**
     * 动态码前缀
     */
    private String dynamicPrefixNum;

    /**
     * 失效时间
     */
    private Integer validTime;

    /**
     * 创建人
     */
    private String createByName;

    /**
     * Jackson writes createAt as text in this pattern instead of epoch milliseconds, and uses the
     * mapper's default time zone because none is given here.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    /**
     * Declared because the all-argument constructor removes Java's implicit default one, which
     * Jackson and bean tools need.
     */
    public CardnumDynamicPrefixResponseVO() {

    }

    /**
     * Arguments are positional; brandName, dynamicPrefixNum and createByName are all Strings, so
     * swapping them still compiles.
     */
    public CardnumDynamicPrefixResponseVO(Integer dynamicPrefixId, String brandName, String dynamicPrefixNum, Integer validTime, String createByName, Date createAt) {
        this.dynamicPrefixId = dynamicPrefixId;
        this.brandName = brandName;
        this.dynamicPrefixNum = dynamicPrefixNum;
        this.validTime = validTime;
        this.createByName = createByName;
        this.createAt = createAt;
    }

    public Integer getDynamicPrefixId() {
        return dynamicPrefixId;
    }

    public void setDynamicPrefixId(Integer dynamicPrefixId) {
        this.dynamicPrefixId = dynamicPrefixId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDynamicPrefixNum() {
        return dynamicPrefixNum;
    }

    public void setDynamicPrefixNum(String dynamicPrefixNum) {
        this.dynamicPrefixNum = dynamicPrefixNum;
    }

    public Integer getValidTime() {
        return validTime;
    }

    public void setValidTime(Integer validTime) {
        this.validTime = validTime;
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
