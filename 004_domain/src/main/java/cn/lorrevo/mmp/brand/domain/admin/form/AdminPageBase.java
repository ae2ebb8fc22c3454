package cn.lorrevo.mmp.brand.domain.admin.form;

import lombok.Data;

/**
 * Common base of the admin page forms.
 */
@Data
public class AdminPageBase {
}
