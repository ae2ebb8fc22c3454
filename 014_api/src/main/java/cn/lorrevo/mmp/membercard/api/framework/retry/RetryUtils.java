/*
 * Holds one static method, submitRetryTask, which takes no arguments and returns nothing.
 */
package cn.lorrevo.mmp.membercard.api.framework.retry;

public class RetryUtils {
    public static void submitRetryTask() {

    }
}
