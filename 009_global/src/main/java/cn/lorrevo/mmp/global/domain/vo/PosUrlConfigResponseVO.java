/*
 * Display row for one POS URL config: brand name, OSB URL, the dynamic and mobile prefix strings,
 * and status. It is filled through setters after the no-arg constructor, or all at once through
 * the positional constructor.
 */
package cn.lorrevo.mmp.global.domain.vo;

/**
 * <p>
 * POS URL配置VO
 * </p>
 *
 */
public class PosUrlConfigResponseVO {

    /**
     * id
     */
    private Integer posUrlConfigId;

    /**
     * The brand appears by name only, while PosUrlConfigRequestVO filters by brandId.
     */
    private String brandName;

    /**
     * OSB URL
     */
    private String osbUrl;

    private String dynamicPrefixNum;

    private String mobilePrefixNum;


    /**
     * 状态 1-有效; 0-无效
     */
    private Integer status;

    /**
     * Declared explicitly because the six-argument constructor suppresses the implicit default
     * one.
     */
    public PosUrlConfigResponseVO() {

    }

    /**
     * brandName, osbUrl, dynamicPrefixNum and mobilePrefixNum are four adjacent Strings bound by
     * position, so a reordered call compiles and mislabels the values.
     */
    public PosUrlConfigResponseVO(Integer posUrlConfigId, String brandName, String osbUrl, String dynamicPrefixNum, String mobilePrefixNum, Integer status) {
        this.posUrlConfigId = posUrlConfigId;
        this.brandName = brandName;
        this.osbUrl = osbUrl;
        this.dynamicPrefixNum = dynamicPrefixNum;
        this.mobilePrefixNum = mobilePrefixNum;
        this.status = status;
    }

    public Integer getPosUrlConfigId() {
        return posUrlConfigId;
    }

    public void setPosUrlConfigId(Integer posUrlConfigId) {
        this.posUrlConfigId = posUrlConfigId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getOsbUrl() {
        return osbUrl;
    }

    public void setOsbUrl(String osbUrl) {
        this.osbUrl = osbUrl;
    }

    public String getDynamicPrefixNum() {
        return dynamicPrefixNum;
    }

    public void setDynamicPrefixNum(String dynamicPrefixNum) {
        this.dynamicPrefixNum = dynamicPrefixNum;
    }

    public String getMobilePrefixNum() {
        return mobilePrefixNum;
    }

    public void setMobilePrefixNum(String mobilePrefixNum) {
        this.mobilePrefixNum = mobilePrefixNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
