/*
 * Carries bind-card message data: source and target card numbers, member name and points
 * transferred.
 */
package cn.lorrevo.mmp.common.siebel.model.vo.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 绑卡发送消息参数
 *
 */
@Data
@Accessors(chain = true)
public class BindCardMsgParam {

    private String fromCardNumber;

    private String toCardNumber;

    private String firstName;

    private String lastName;

    private Double transferPoints;
}
