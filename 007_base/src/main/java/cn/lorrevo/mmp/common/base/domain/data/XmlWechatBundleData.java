package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

//017 微信绑定
@Accessors(chain = true)
@Data
public class XmlWechatBundleData {

    //017 WechatToLorrevoCnReq/MemberNumber|第三方会员卡号
    private String MemberNumber;
    //017 WechatToLorrevoCnReq/TokenID|明码
    private String TokenID;
}
