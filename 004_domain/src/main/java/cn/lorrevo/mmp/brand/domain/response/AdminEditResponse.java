package cn.lorrevo.mmp.brand.domain.response;

import lombok.Data;

/**
 * Reply of the admin query/saveOrUpdate routes: code, message and the one record.
 */
@Data
public class AdminEditResponse<T> {
    /**
     * An unset code stays 0, which is the SUCCESS code of AdminCodeEnum.
     */
    private int code;
    private String msg;
    private T data;
}
