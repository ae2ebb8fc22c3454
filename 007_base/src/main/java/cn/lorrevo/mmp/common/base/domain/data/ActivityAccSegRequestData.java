package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @description: 活动方案资格信息
 */
@Accessors(chain = true)
@Getter
@Setter
public class ActivityAccSegRequestData {

    /**
     * 来源限制
     */
    private String source;

}
