/*
 * Declares an enum with no constants that holds a consumer field accepting any object.
 */
package cn.lorrevo.mmp.membercard.api.framework.retry;

import java.util.function.Consumer;

public enum RetryTaskEnum {
    ;


    Consumer<Object> consumer;
}
