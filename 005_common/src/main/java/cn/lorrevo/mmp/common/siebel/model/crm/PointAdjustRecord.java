/*
 * Carries one manual point adjustment for a member: who, how many points, for which product and
 * store, through which channel, under which type and subtype code, plus remarks and who created it
 * when. Every field is mutable and starts null. Each setter assigns and returns the same instance,
 * so a record can be filled in one chained expression. Lombok's @Data contributes only equals,
 * hashCode and toString, since the getters and setters it would write are already present.
 */
package cn.lorrevo.mmp.common.siebel.model.crm;

import java.util.Date;

import lombok.Data;

@Data
public class PointAdjustRecord {
	

	private Long id;
	private Long memberNumber;
    private String productName;
    private String storeId;
    /**
     * A signed boxed Long, and this class checks neither its sign nor whether it is null.
     */
    private Long numOfPoint;
    private String comments;
    private String txnChannel;
    private String typeCode;
    private String subTypeCode;
    private String createBy;
    private Date createDate;

	
	
    public Long getId() {
		return id;
	}


	public Long getMemberNumber() {
		return memberNumber;
	}


	public String getProductName() {
		return productName;
	}


	public String getStoreId() {
		return storeId;
	}


	public Long getNumOfPoint() {
		return numOfPoint;
	}


	public String getComments() {
		return comments;
	}


	public String getTxnChannel() {
		return txnChannel;
	}


	public String getTypeCode() {
		return typeCode;
	}


	public String getSubTypeCode() {
		return subTypeCode;
	}


	public String getCreateBy() {
		return createBy;
	}


	public Date getCreateDate() {
		return createDate;
	}


	public PointAdjustRecord setId(Long id) {
		this.id = id;
		return this;

	}


	public PointAdjustRecord setMemberNumber(Long memberNumber) {
		this.memberNumber = memberNumber;
		return this;

	}


	public PointAdjustRecord setProductName(String productName) {
		this.productName = productName;
		return this;

	}


	public PointAdjustRecord setStoreId(String storeId) {
		this.storeId = storeId;
		return this;

	}


	public PointAdjustRecord setNumOfPoint(Long numOfPoint) {
		this.numOfPoint = numOfPoint;
		return this;

	}


	public PointAdjustRecord setComments(String comments) {
		this.comments = comments;
		return this;

	}


	public PointAdjustRecord setTxnChannel(String txnChannel) {
		this.txnChannel = txnChannel;
		return this;

	}


	public PointAdjustRecord setTypeCode(String typeCode) {
		this.typeCode = typeCode;
		return this;

	}


	public PointAdjustRecord setSubTypeCode(String subTypeCode) {
		this.subTypeCode = subTypeCode;
		return this;

	}


	public PointAdjustRecord setCreateBy(String createBy) {
		this.createBy = createBy;
		return this;

	}


	/**
	 * Stores the given Date reference itself, not a copy, so later changes to that Date object
	 * show through this record.
	 */
	public PointAdjustRecord setCreateDate(Date createDate) {
		this.createDate = createDate;
		return this;

	}


	public PointAdjustRecord() {
		super();
	}	

}
