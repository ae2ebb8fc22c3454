/*
 * Links a card type code to one segment number, with the link's creation date.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.model;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberCardTypeSegment {

	private String cardType;

	private String segmentNo;

	private Date createdDate;

}
