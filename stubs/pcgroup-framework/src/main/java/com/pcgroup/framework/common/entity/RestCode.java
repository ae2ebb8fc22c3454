/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.common.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum RestCode implements IRestCode {

    SUCCESS("0", "success"),
    FAILURE("-1", "failure"),
    INVALID_REQUEST("400", "invalid request");

    private final String code;

    private final String message;
}
