/*
 * Turns a member app user record into a list row. The constructor copies the model's fields and
 * formats its two dates as text for JSON output.
 */
package cn.lorrevo.mmp.brand.domain.admin.dto;

import cn.lorrevo.mmp.brand.domain.admin.model.MemberAppUserDO;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.text.SimpleDateFormat;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class ListMemberAppUserDTO {
	/**
	 * Written to JSON as a string instead of a number.
	 */
	@JsonSerialize(using= ToStringSerializer.class)
	private Long memberAppUserId;
	private String cardNo;
	private String memberName;
	private Integer bindStatus;
	private String appUserId;
	private String bindDate;
	private String updateBy;
	private String updateAt;

	public ListMemberAppUserDTO(MemberAppUserDO memberAppUserDO) {
		this.memberAppUserId = memberAppUserDO.getMemberAppUserId();
		this.cardNo = memberAppUserDO.getCardNo();
		this.memberName = memberAppUserDO.getMemberName();
		this.bindStatus = memberAppUserDO.getBindStatus();
		this.appUserId = memberAppUserDO.getAppUserId();
		// One formatter serves both dates, using a 24-hour clock and the JVM default time zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A null date becomes an empty string rather than null; updateAt follows the same rule
		// below.
		String bindDate = "";
		if(memberAppUserDO.getBindDate() != null) {
			bindDate = simpleDateFormat.format(memberAppUserDO.getBindDate());
		}
		this.bindDate = bindDate;
		this.updateBy = memberAppUserDO.getUpdateBy();
		String updateAt = "";
		if(memberAppUserDO.getUpdateAt() != null) {
			updateAt = simpleDateFormat.format(memberAppUserDO.getUpdateAt());
		}
		this.updateAt = updateAt;
	}
}
