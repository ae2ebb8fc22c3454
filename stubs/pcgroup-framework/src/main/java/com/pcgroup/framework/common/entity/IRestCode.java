/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.common.entity;

public interface IRestCode {

    String getCode();

    String getMessage();

    /**
     * The message is a format whose %s slots take the arguments.
     */
    default RuntimeException toRuntimeException(Object... args) {
        return new RestCodeException(getCode(), String.format(getMessage(), args));
    }
}
