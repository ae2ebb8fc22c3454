/*
 * Query for a card's point log. It has a required card number and optional MM/dd/yyyy date bounds.
 * Paging defaults to page 1 with 10 rows.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Date;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 积分流水查询条件：日期为 MM/dd/yyyy，不传时为近 6 个月；pageNo/pageSize 为分页
 */
@Data
@Accessors(chain = true)
public class MemberPointLogRequestData {

    @NotBlank(message = "memberCardNo格式异常", responseCode = ResponseCode.QUERY_POINT_LOG_PARAM_WRONG)
    private String memberCardNo;

    @Date(message = "beginDate格式异常", pattern = "MM/dd/yyyy", responseCode = ResponseCode.QUERY_POINT_LOG_PARAM_WRONG)
    private String beginDate;

    @Date(message = "endDate格式异常", pattern = "MM/dd/yyyy", responseCode = ResponseCode.QUERY_POINT_LOG_PARAM_WRONG)
    private String endDate;

    /**
     * These defaults apply only when the field is absent. An explicit null in the request replaces
     * them and reaches PageHelper as null.
     */
    private Integer pageNo = 1;

    private Integer pageSize = 10;
}
