/*
 * Request body for querying cash-reward accounts by an id and a type string; Lombok generates
 * chained setters, and the getters are written out.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.base.enums.CashbackRequestType;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.EnumClass;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @Description 查询现金奖励账户信息请求体
 */
@Setter
@Accessors(chain = true)
public class CashbackQueryRequestData {

  /**
   * A blank queryId is reported with OPEN_CARD_QUERY_PARAM_LOST.
   */
  @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_QUERY_PARAM_LOST)
  private String queryId;

  /**
   * The value is checked against CashbackRequestType through its `type` field, and a failure maps
   * to QUERY_CASHBACK_ACCOUNT_PARAM_WRONG.
   */
  @EnumClass(codeAndMsg = CodeAndMsg.QUERY_CASHBACK_ACCOUNT_PARAM_WRONG, enumField = "type", enumClass = CashbackRequestType.class)
  private String type;

  public String getQueryId() {
    return queryId;
  }

  public String getType() {
    return type;
  }
}
