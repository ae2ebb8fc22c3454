/*
 * Gathers the answer to a member transaction lookup: the member's number and personal details as
 * plain strings, plus three lists for point balances, sales and earned points. Fields are filled
 * through setters that return this for chaining and read back through the getters. Lombok @Data
 * adds equals, hashCode and toString over all fields.
 */
package cn.lorrevo.mmp.common.siebel.model.crm;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TransactionQueryResult {
	
	private String memberNumber;
	private String personalTitle;
	private String birthday;
	private String mobilePhone;
	private String lastName;
	private String firstName;
	/**
	 * The lists start empty rather than null, so a result with nothing found can be iterated
	 * directly; passing null to a setter undoes that.
	 */
	private List<MemberPoint> memberPoints = new ArrayList<>();
	private List<MemberSale> sales = new ArrayList<>();
	List<EarnPoint> earnPoints = new ArrayList<>(); 	
	
	
	
	public String getMemberNumber() {
		return memberNumber;
	}
	
	public String getPersonalTitle() {
		return personalTitle;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public String getLastName() {
		return lastName;
	}
	public String getFirstName() {
		return firstName;
	}
 
	public List<MemberPoint> getMemberPoints() {
		return memberPoints;
	}
	public List<MemberSale> getSales() {
		return sales;
	}
	/**
	 * Returns the stored list itself, so adding to it changes this result; the list setters
	 * likewise keep the caller's list, not a copy.
	 */
	public List<EarnPoint> getEarnPoints() {
		return earnPoints;
	}
	public TransactionQueryResult setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
		return this;
	}
	public TransactionQueryResult setPersonalTitle(String personalTitle) {
		this.personalTitle = personalTitle;
		return this;

	}
	public TransactionQueryResult setBirthday(String birthday) {
		this.birthday = birthday;
		return this;

	}
	public TransactionQueryResult setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
		return this;

	}
	public TransactionQueryResult setLastName(String lastName) {
		this.lastName = lastName;
		return this;

	}
	public TransactionQueryResult setFirstName(String firstName) {
		this.firstName = firstName;
		return this;

	}

	public TransactionQueryResult setMemberPoints(List<MemberPoint> memberPoints) {
		this.memberPoints = memberPoints;
		return this;

	}
	public TransactionQueryResult setSales(List<MemberSale> sales) {
		this.sales = sales;
		return this;

	}
	public TransactionQueryResult setEarnPoints(List<EarnPoint> earnPoints) {
		this.earnPoints = earnPoints;
		return this;

	}
	
	
}
