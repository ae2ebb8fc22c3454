/*
 * Holds the on/off switches for the member-info endpoints, one per operation. These cover the
 * status changes to activated, inactive, lost, merged and printed, password login and retrieval,
 * QR code creation, major-card lookup by mobile, and physical card printing. Each switch is read
 * from a switch.memberInfo.* property and kept as a string. Every switch defaults to "3" when its
 * property is unset. What each value means is decided by the code that reads it.
 */
package cn.lorrevo.mmp.member_info.api.config;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Data
@Accessors(chain = true)
public class MemberInfoConfig {

    /**
     * 会员状态切换为已激活的接口开关
     */
    @Value("${switch.memberInfo.activation:3}")
    private String memberActiveSwitch;

    /**
     * 会员状态切换为已失效的接口开关
     */
    @Value("${switch.memberInfo.toInactiveStatus:3}")
    private String memberToInactiveSwitch;

    /**
     * 会员状态切换为已遗失的接口开关
     */
    @Value("${switch.memberInfo.toLostStatus:3}")
    private String memberToLostSwitch;

    /**
     * 会员状态切换为已合并的接口开关
     */
    @Value("${switch.memberInfo.toMergeStatus:3}")
    private String memberToMergeSwitch;

    /**
     * 会员注册登录登录接口开关
     */
    @Value("${switch.memberInfo.pwdLogin:3}")
    private String pwdLoginSwitch;

    /**
     * 会员注册登录获取密码接口开关
     */
    @Value("${switch.memberInfo.pwdGet:3}")
    private String pwdGetSwitch;

    /**
     * 生成电子会员卡二维码的接口开关
     */
    @Value("${switch.memberInfo.createQrcode:3}")
    private String createQrcodeSwitch;

    /**
     * 通过会员手机号查询会员正卡的接口开关
     */
    @Value("${switch.memberInfo.majorCardByMobile:3}")
    private String majorCardByMobileSwitch;

    /**
     * 会员状态切换为已打印的接口开关
     */
    @Value("${switch.memberInfo.toPrinted:3}")
    private String memberToPrintedSwitch;

    /**
     * 打印会员实体卡的接口开关
     */
    @Value("${switch.memberInfo.updPrinted:3}")
    private String memberUpdPrintedSwitch;
}
