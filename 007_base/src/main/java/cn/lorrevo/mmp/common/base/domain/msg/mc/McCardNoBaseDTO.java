package cn.lorrevo.mmp.common.base.domain.msg.mc;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 会员卡基础信息消息
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class McCardNoBaseDTO extends McBaseDTO {

    /**
     * 会员卡编码
     */
    private Long cardNo;
}
