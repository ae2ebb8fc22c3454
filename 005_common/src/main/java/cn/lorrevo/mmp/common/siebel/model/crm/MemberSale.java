/*
 * Holds one sale row for a member as a plain mutable value: an order number, amount, date kept as
 * text, store id and name, and earned and redeemed values. Each hand-written setter returns the
 * instance so calls can be chained. Lombok skips any method whose name already exists, so @Data
 * here only adds equals, hashCode and toString over all eight fields.
 */
package cn.lorrevo.mmp.common.siebel.model.crm;

import lombok.Data;

@Data
public class MemberSale{
	
	private String orderNum;
	/**
	 * Boxed, so an unset amount reads as null, and unboxing it into a double throws
	 * NullPointerException.
	 */
	private Double salesAmount;
	private String salesDate;
	private Long salesStore; 
	private String salesStoreName;
	private Long earnValue;
	private Long rdmValue;
	private Long custOrderNum;
	
	
	public String getOrderNum() {
		return orderNum;
	}
	public Double getSalesAmount() {
		return salesAmount;
	}
	public String getSalesDate() {
		return salesDate;
	}
	public Long getSalesStore() {
		return salesStore;
	}
	public String getSalesStoreName() {
		return salesStoreName;
	}
	public Long getEarnValue() {
		return earnValue;
	}
	public Long getRdmValue() {
		return rdmValue;
	}
	public Long getCustOrderNum() {
		return custOrderNum;
	}
	public MemberSale setOrderNum(String orderNum) {
		this.orderNum = orderNum;
		return this;

	}
	public MemberSale setSalesAmount(Double salesAmount) {
		this.salesAmount = salesAmount;
		return this;

	}
	public MemberSale setSalesDate(String salesDate) {
		this.salesDate = salesDate;
		return this;

	}
	public MemberSale setSalesStore(Long salesStore) {
		this.salesStore = salesStore;
		return this;
	}
	public MemberSale setSalesStoreName(String salesStoreName) {
		this.salesStoreName = salesStoreName;
		return this;

	}
	public MemberSale setEarnValue(Long earnValue) {
		this.earnValue = earnValue;
		return this;

	}
	public MemberSale setRdmValue(Long rdmValue) {
		this.rdmValue = rdmValue;
		return this;

	}
	public MemberSale setCustOrderNum(Long custOrderNum) {
		this.custOrderNum = custOrderNum;
		return this;

	}
	
	
	
	public MemberSale() {
		super();
	}	
}
