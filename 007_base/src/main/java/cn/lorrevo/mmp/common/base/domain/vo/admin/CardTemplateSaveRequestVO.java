/*
 * Holds the fields sent when a card template is saved, including who created it and who last
 * updated it; unlike the response object it has no length, time or status field.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained setters return this, so a request can be filled in one expression.
 */
@Data
@Accessors(chain = true)
public class CardTemplateSaveRequestVO {
    /**
     * 模板UID
     */
    private Integer cardTemplateId;
    
    /**
     * 模板名
     */
    private String cardTemplateName;
    
    /**
     * 卡号前缀
     */
    private String cardnumPrefix;
    
    /**
     * 卡类型
     */
    private Integer cardType;
    
    /**
     * 创建人
     */
    private String createBy;
    
    /**
     * 更新人
     */
    private String updateBy;
}
