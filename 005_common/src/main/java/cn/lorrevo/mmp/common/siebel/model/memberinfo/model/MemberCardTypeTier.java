/*
 * Links a card type code to one tier name, with a creation date.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.model;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberCardTypeTier {

	private String cardType;

	private String tierName;

	private Date createdDate;

}
