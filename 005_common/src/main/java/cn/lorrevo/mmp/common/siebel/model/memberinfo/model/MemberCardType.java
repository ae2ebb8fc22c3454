/*
 * Describes a card type's name, enabled flag, number prefix and dates, plus its tier and segment
 * lists.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.model;

import java.util.Date;
import java.util.List;

import javax.persistence.Transient;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberCardType {

	private String cardType;

	private String cardTypeName;

	private String cardTypeEnabled;

	private Date createdDate;

	private Date lastModified;

	private String cardnumPrefix;

	/**
	 * JPA mapping ignores both lists, so they are not columns of the card type.
	 */
	@Transient
	private List<MemberCardTypeTier> tiers;


	@Transient
	private List<MemberCardTypeSegment> segs;

}
