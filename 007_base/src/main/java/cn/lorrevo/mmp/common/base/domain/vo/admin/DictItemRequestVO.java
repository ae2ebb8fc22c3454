/*
 * Carries dictionary item fields as request input, alongside whatever query fields BaseQuery
 * supplies, with Lombok generating all accessors.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class DictItemRequestVO  extends BaseQuery {
    
    /**
     * 字典项id
     */
    private Integer dictItemId;
    
    /**
     * 字典id
     */
    private Integer dictId;
    
    /**
     * 字典key
     */
    private String itemKey;
    
    /**
     * 字典value
     */
    private String itemValue;
    
    /**
     * 创建时间
     */
    private Date createAt;
    
    /**
     * 创建人
     */
    private String createBy;
    
    /**
     * 更新时间
     */
    private Date updateAt;
    
    /**
     * 更新人
     */
    private String updateBy;
}
