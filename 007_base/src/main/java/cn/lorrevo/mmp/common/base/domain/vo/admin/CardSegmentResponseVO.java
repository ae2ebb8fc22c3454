/*
 * Describes one points segment of a card for JSON output, writing both ids as strings and all
 * three dates as yyyy-MM-dd HH:mm:ss text.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 会员卡积分分段信息 响应结果
 *
 */
@Accessors(chain = true)
@Data
public class CardSegmentResponseVO {

    @JsonSerialize(using = ToStringSerializer.class)
    private Long cardNo;

    @JsonSerialize(using = ToStringSerializer.class)
    private Long segmentNo;

    /**
     * No timezone is given here, so Jackson formats this in the mapper's default timezone, which
     * is UTC unless the mapper is configured otherwise.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date segmentStartDate;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date segmentEndDate;

    private String segmentType;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;

}
