package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Date;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 会员分群，新增、修改参数
 */
@Data
@Accessors(chain = true)
public class MemberSegmentUpdateRequestData {
    /**
     * 会员卡号，必传
     */
    @NotBlank(responseCode = ResponseCode.OPERATE_SEGMENT_PARAM_WRONG,message = "memberCardNo参数有误")
    private String memberCardNo;

    /**
     * 需求类型，必传
     */
    @NotBlank(responseCode = ResponseCode.OPERATE_SEGMENT_PARAM_WRONG,message = "businessType参数有误")
    private String businessType;

    /**
     * 操作类型:CREATE-创建，UPDATE-更新
     */
    @StringEnum(enums = {"CREATE", "UPDATE"}, required = true, responseCode = ResponseCode.OPERATE_SEGMENT_PARAM_WRONG,message = "action参数有误")
    private String action = "CREATE";

    /**
     * 最近分群结果编号
     */
    @cn.lorrevo.mmp.brand.api.validate.Number(responseCode = ResponseCode.OPERATE_SEGMENT_PARAM_WRONG,message = "segmentNo参数有误")
    private String segmentNo;

    /**
     * 分群有效期-开始日期
     * 输入格式字符串，MM/dd/yyyy
     */
    @Date(pattern = "MM/dd/yyyy",responseCode = ResponseCode.OPERATE_SEGMENT_PARAM_WRONG,message = "segmentStartDate参数有误")
    private String segmentStartDate;

    /**
     * 分群有效期-结束日期
     * 输入格式字符串，MM/dd/yyyy
     */
    @Date(pattern = "MM/dd/yyyy",responseCode = ResponseCode.OPERATE_SEGMENT_PARAM_WRONG,message = "segmentEndDate参数有误")
    private String segmentEndDate;
}
