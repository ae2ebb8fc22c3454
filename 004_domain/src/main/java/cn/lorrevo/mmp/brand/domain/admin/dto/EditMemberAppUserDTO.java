/*
 * Holds one member app user id; Lombok setters return the object for chaining.
 */
package cn.lorrevo.mmp.brand.domain.admin.dto;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class EditMemberAppUserDTO {
	private Long memberAppUserId;
}
