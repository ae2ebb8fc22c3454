package cn.lorrevo.mmp.brand.domain.query;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Paging of the admin queries: page starts at 1, an unset query asks for the first ten rows.
 */
@Data
@Accessors(chain = true)
public class BaseQuery {

    /**
     * A primitive int, so an unset request keeps page 1 and a limit of 10, never null.
     */
    private int page = 1;

    private int limit = 10;
}
