package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 初始化静态卡池结果
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class InitCardInfoResponseData {

    /**
     * 放入卡池的卡数量
     */
    private Integer count;
}
