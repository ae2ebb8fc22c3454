/*
 * Paging form for member info lists that adds card, mobile, app, channel, type and status filters;
 * equals and hashCode compare only these fields.
 */
package cn.lorrevo.mmp.brand.domain.admin.form;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@Data
public class MemberInfoPageForm extends AdminPageBase {
	private String cardNo;
	private String mobileNo;
	private String appName;
	private String channelName;
	private Integer memberType;
	private Integer memberStatus;
}
