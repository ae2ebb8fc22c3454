/*
 * Reports the runs of asynchronous card pool initialisation, with one detail per run. Each detail
 * holds the run's start time, status, parameters and number of cards pooled.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 异步初始化静态卡池的各次执行状态
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class InitCardInfoResponseAsyncStatusData {

    private List<InitCardInfoResponseAsyncStatusDetail> details;

    @Data
    @NoArgsConstructor
    public static class InitCardInfoResponseAsyncStatusDetail {

        /**
         * 执行开始时间戳（毫秒）
         */
        private String optionTime;

        /**
         * 执行状态
         */
        private String optionStatus;

        /**
         * 执行参数
         */
        private String params;

        /**
         * 已放入卡池的卡数量
         */
        private Integer count;
    }
}
