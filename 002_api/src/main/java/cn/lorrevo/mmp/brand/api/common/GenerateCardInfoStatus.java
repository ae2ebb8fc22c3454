/*
 * Status codes and messages of batch static-card generation tasks. A task moves from empty through
 * prepare and running to success or failure.
 */
package cn.lorrevo.mmp.brand.api.common;

/**
 * 批量生成静态卡任务状态
 */
public enum GenerateCardInfoStatus {
    EMPTY(0, "无任务"),
    PREPARE(1, "准备中"),
    RUNNING(2, "生成中"),
    SUCCESS(3, "生成成功"),
    FAILED(4, "生成失败");

    private final Integer status;
    private final String msg;

    GenerateCardInfoStatus(Integer status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public static boolean isPrepare(Integer status) {
        // Comparing from the constant side means a null status returns false instead of throwing.
        return PREPARE.status.equals(status);
    }

    public static boolean isRunning(Integer status) {
        return RUNNING.status.equals(status);
    }

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
