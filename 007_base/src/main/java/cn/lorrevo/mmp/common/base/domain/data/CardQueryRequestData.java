package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description 查询会员卡请求参数实体类
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CardQueryRequestData{

  /**
   * 绑定类型，格式有：手机号、微信openId、卡号、会员id等 字段接口文档需详细描述
   */
  @NotBlank(codeAndMsg = CodeAndMsg.PRIVACY_PARAMS_MISSING_WRONG)
  private String bindType;

  /**
   * 绑定值，若绑定类型为手机号，则该字段传入手机号值
   */
  @NotBlank(codeAndMsg = CodeAndMsg.PRIVACY_PARAMS_MISSING_WRONG)
  private String queryId;

}
