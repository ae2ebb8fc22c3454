/*
 * Carries one card template's data as a plain value object (identifier, name, card-number prefix,
 * card type, cardmumLength, creation time and status), with no logic of its own.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; chained setters return this,
 * and the all-arguments constructor takes the fields in declaration order.
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class CardTemplateResponseVO {
    /**
     * 模板uid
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
     * 卡号长度
     */
    private Integer cardmumLength;
    /**
     * 模板创建时间
     */
    private Date createAt;
    /**
     * 状态
     */
    private Integer status;
    
    
}
