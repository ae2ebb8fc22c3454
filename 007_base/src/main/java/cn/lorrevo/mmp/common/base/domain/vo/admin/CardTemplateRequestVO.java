/*
 * Carries card template search criteria on top of BaseQuery, with an all-args constructor that
 * takes name, prefix and type in that order.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 卡模板查询 请求参数
 *
 */
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Data
public class CardTemplateRequestVO extends BaseQuery {

    private String cardTemplateName;

    private String cardnumPrefix;

    private Integer cardType;

}
