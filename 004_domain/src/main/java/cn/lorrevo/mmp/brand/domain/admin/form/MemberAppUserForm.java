/*
 * Request form carrying one member app user id, with chainable Lombok setters.
 */
package cn.lorrevo.mmp.brand.domain.admin.form;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class MemberAppUserForm {
	private Long memberAppUserId;
}
