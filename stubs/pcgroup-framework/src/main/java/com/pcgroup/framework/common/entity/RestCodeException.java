/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.common.entity;

import lombok.Getter;

@Getter
public class RestCodeException extends RuntimeException {

    private final String code;

    public RestCodeException(String code, String message) {
        super(message);
        this.code = code;
    }
}
