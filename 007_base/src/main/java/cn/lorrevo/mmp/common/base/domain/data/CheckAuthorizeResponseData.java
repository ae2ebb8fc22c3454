package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description 检查隐私授权体响应数据
 *
 */
@Data
@Accessors(chain = true)
public class CheckAuthorizeResponseData {

  /**
   * 微信隐私授权值授权前必须检查用户授权状态 授权类型为true，其他值为false
   */
  private Boolean empower;

  /**
   * 微信隐私授权ID，授权时需要使用
   */
  private String privacyId;

  /**
   * 隐私政策是否升级
   * <pre>
   *   <span>为true，则授权前先执行隐私升级操作</span>
   *   <span>为false，则表示政策未升级，无需进行隐私升级操作</span>
   * </pre>
   */
  private Boolean hasUpdate;
}
