/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.api.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.pcgroup.framework.common.entity.RestCode;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Reply envelope of the admin services, with the total count of a paged list.
 */
@Data
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdminResponse<T> {

    private String resultCode;

    private String resultMessage;

    private T data;

    private Long count;

    public static <T> AdminResponse<T> success(T data) {
        return new AdminResponse<T>().setResultCode(RestCode.SUCCESS.getCode())
            .setResultMessage(RestCode.SUCCESS.getMessage()).setData(data);
    }
}
