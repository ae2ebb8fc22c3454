/*
 * Paging parameters defaulting to the first page of ten rows.
 */
package cn.lorrevo.mmp.global.domain.query;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class BaseQuery {

	private int page = 1;

	private int limit = 10;

}
