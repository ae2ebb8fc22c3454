/*
 * Paging form that adds card number and bind status filters; equals and hashCode ignore the
 * inherited AdminPageBase fields.
 */
package cn.lorrevo.mmp.brand.domain.admin.form;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@Data
public class MemberAppUserPageForm extends AdminPageBase {
	private String cardNo;
	private Integer bindStatus;
}
