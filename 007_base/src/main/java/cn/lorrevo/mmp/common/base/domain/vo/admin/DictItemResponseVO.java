/*
 * Returns a dictionary item's fields, the same set the request object declares, but without the
 * query base class.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok supplies accessors, and chained setters return this.
 */
@Data
@Accessors(chain = true)
public class DictItemResponseVO {
    private Integer dictItemId;
    private Integer dictId;
    private String itemKey;
    private String itemValue;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
