package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 卡权益模板列表项
 */
@Data
@Accessors(chain = true)
public class CardBenefitTemplateResponseVO {

}
