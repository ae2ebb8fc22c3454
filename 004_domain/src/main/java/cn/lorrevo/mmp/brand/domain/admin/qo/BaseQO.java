package cn.lorrevo.mmp.brand.domain.admin.qo;

import lombok.Data;

/**
 * Common base of the admin query objects.
 */
@Data
public class BaseQO {
}
