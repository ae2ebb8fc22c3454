/*
 * Generic result message built on McBaseDTO: record id, source queue name, return code and
 * message, and a payload of type T.
 */
package cn.lorrevo.mmp.common.base.domain.msg.mc;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * MC 处理结果回调
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class McResultCallbackDTO<T> extends McBaseDTO {
    private String recordId;

    private String sourceQueueName;

    private String returnCode;

    private String returnMessage;

    private T data;
}
