package cn.lorrevo.mmp.common.base.domain.data;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @description: 活动资格和人群信息
 */
@Accessors(chain = true)
@Getter
@Setter
public class ActivityAccSegResponseData {

    /**
     * 参与门槛
     */
    private List<ActivitySegmentData> segments;
    /**
     * 中奖概率
     */
    private List<ActivityAccountData> accounts;

}
