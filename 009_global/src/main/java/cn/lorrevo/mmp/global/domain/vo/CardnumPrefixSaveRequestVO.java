/*
 * Input holder for creating or editing a fixed code prefix, with prefix, brand and user ids plus
 * the prefix text and description. Compared with the dynamic prefix save object it has no remark
 * or validTime, and like that object it carries no constraint annotations.
 */
package cn.lorrevo.mmp.global.domain.vo;

/**
 * <p>
 * 码前缀配置保存与更新对象
 * </p>
 *
 */
public class CardnumPrefixSaveRequestVO {

    /**
     * 码前缀ID
     */
    private Integer prefixId;

    /**
     * 品牌ID
     */
    private Integer brandId;

    /**
     * 码前缀
     */
    private String prefixNum;

    /**
     * 卡前缀含义
     */
    private String prefixDesc;
    /**
     * 创建人
     */
    private Integer createBy;

    /**
     * 最后更新人
     */
    private Integer updateBy;

    /**
     * prefixId is boxed, so a missing id stays null rather than defaulting to 0, and callers must
     * check it themselves.
     */
    public Integer getPrefixId() {
        return prefixId;
    }

    public void setPrefixId(Integer prefixId) {
        this.prefixId = prefixId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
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
