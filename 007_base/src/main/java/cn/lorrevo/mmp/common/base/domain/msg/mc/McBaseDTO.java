package cn.lorrevo.mmp.common.base.domain.msg.mc;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 消息基类
 */
@Data
@Accessors(chain = true)
public class McBaseDTO {

    /**
     * 时间戳
     */
    private Long ts;
    /**
     * 消息UUID
     */
    private String msgId;
}
