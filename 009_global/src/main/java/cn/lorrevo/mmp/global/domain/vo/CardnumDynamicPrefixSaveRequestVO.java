/*
 * Mutable holder for the fields used to create or change a dynamic prefix: ids for the prefix, the
 * brand and the users, plus the prefix text, its description, a remark and validTime. It has plain
 * getters and setters only; the setters return void, so unlike the Lombok query objects they
 * cannot be chained.
 */
package cn.lorrevo.mmp.global.domain.vo;

/**
 * <p>
 * 动态码前缀配置保存与更新对象
 * </p>
 *
 */
public class CardnumDynamicPrefixSaveRequestVO {

    /**
     * 动态码前缀ID
     */
    private Integer dynamicPrefixId;

    /**
     * 品牌ID
     */
    private Integer brandId;

    /**
     * 动态码前缀
     */
    private String dynamicPrefixNum;

    /**
     * 动态卡前缀含义
     */
    private String dynamicPrefixDesc;

    /**
     * 备注
     */
    private String remark;

    /**
     * 失效时间
     */
    private Integer validTime;

    /**
     * 创建人
     */
    private Integer createBy;

    /**
     * 最后更新人
     */
    private Integer updateBy;


    /**
     * No field here has validation annotations, so nulls reach the caller unchecked and any
     * required-field rules must be enforced there.
     */
    public Integer getDynamicPrefixId() {
        return dynamicPrefixId;
    }

    public void setDynamicPrefixId(Integer dynamicPrefixId) {
        this.dynamicPrefixId = dynamicPrefixId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getDynamicPrefixNum() {
        return dynamicPrefixNum;
    }

    public void setDynamicPrefixNum(String dynamicPrefixNum) {
        this.dynamicPrefixNum = dynamicPrefixNum;
    }

    public String getDynamicPrefixDesc() {
        return dynamicPrefixDesc;
    }

    public void setDynamicPrefixDesc(String dynamicPrefixDesc) {
        this.dynamicPrefixDesc = dynamicPrefixDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * validTime is a boxed Integer, so an absent value stays null and is distinct from an explicit
     * 0.
     */
    public Integer getValidTime() {
        return validTime;
    }

    public void setValidTime(Integer validTime) {
        this.validTime = validTime;
    }

    public Integer getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }

    public Integer getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
    }
}
