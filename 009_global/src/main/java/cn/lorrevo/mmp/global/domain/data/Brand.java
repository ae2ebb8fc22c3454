/*
 * Holds one brand record as a mutable bean, mapped by the javax.persistence @Table annotation to
 * the mmp_brand table. Each field has a plain getter and setter with no checks, so values pass
 * through unchanged and the boxed Integer fields stay null until set.
 */
package cn.lorrevo.mmp.global.domain.data;

import java.util.Date;

import javax.persistence.Table;

/**
 * 品牌
 */
@Table(name = "mmp_brand")
public class Brand {

	/**
	 * 品牌ID
	 */
	private Integer brandId;
	/**
	 * 品牌名称
	 */
	private String brandName;
	/**
	 * 品牌代码
	 */
	private String brandCode;
	/**
	 * 品牌LOGO
	 */
	private String brandLogo;
	/**
	 * 品牌SLOGAN
	 */
	private String brandSlogan;
	/**
	 * 品牌国家
	 */
	private Integer brandCountry;
	/**
	 * 母品牌名称
	 */
	private String brandGroupName;
	/**
	 * 品牌状态
	 */
	private Integer status;
	/**
	 * 父品牌ID
	 */
	private Integer parentBrandId;
	/**
	 * 备注信息
	 */
	private String remark;
	/**
	 * 创建时间
	 */
	private Date createAt;
	/**
	 * 创建者
	 */
	private Integer createBy;
	/**
	 * 更新时间
	 */
	private Date updateAt;
	/**
	 * 更新者
	 */
	private Integer updateBy;
	/**
	 * Returns null until setBrandId is called, since the field is a boxed Integer with no default;
	 * unboxing that null to int would throw NullPointerException.
	 */
	public Integer getBrandId() {
		return brandId;
	}
	public String getBrandName() {
		return brandName;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public String getBrandLogo() {
		return brandLogo;
	}
	public String getBrandSlogan() {
		return brandSlogan;
	}
	public Integer getBrandCountry() {
		return brandCountry;
	}
	public String getBrandGroupName() {
		return brandGroupName;
	}
	/**
	 * The status code is returned as stored; no range or allowed values are enforced in this
	 * class.
	 */
	public Integer getStatus() {
		return status;
	}
	public Integer getParentBrandId() {
		return parentBrandId;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * Returns the stored Date object itself, not a copy, so changing it through the returned
	 * reference also changes this brand's creation time.
	 */
	public Date getCreateAt() {
		return createAt;
	}
	public Integer getCreateBy() {
		return createBy;
	}
	public Date getUpdateAt() {
		return updateAt;
	}
	public Integer getUpdateBy() {
		return updateBy;
	}
	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}
	public void setBrandSlogan(String brandSlogan) {
		this.brandSlogan = brandSlogan;
	}
	public void setBrandCountry(Integer brandCountry) {
		this.brandCountry = brandCountry;
	}
	public void setBrandGroupName(String brandGroupName) {
		this.brandGroupName = brandGroupName;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setParentBrandId(Integer parentBrandId) {
		this.parentBrandId = parentBrandId;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Keeps a reference to the caller's Date rather than a copy; later changes to that Date show
	 * up here.
	 */
	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}
	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}
	public void setUpdateAt(Date updateAt) {
		this.updateAt = updateAt;
	}
	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

}
