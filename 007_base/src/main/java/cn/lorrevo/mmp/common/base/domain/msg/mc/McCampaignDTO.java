package cn.lorrevo.mmp.common.base.domain.msg.mc;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountCoreDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentCoreDTO;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description 活动结果消息
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class McCampaignDTO extends McCampaignBaseDTO {

    /**
     * 活动分群集合
     */
    private List<SegmentCoreDTO> segments;
    
    /**
     * 活动账户集合
     */
    private List<AccountCoreDTO> accounts;

    /**
     * 消息类型
     */
    private Integer actionType;

    /**
     * 活动类型
     */
    private Integer campaignType;

    /**
     * 活动开始时间
     */
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern="MM/dd/yyyy" )
    private Date campaignStartDate;

    /**
     * 活动结束时间
     */
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern="MM/dd/yyyy" )
    private Date campaignEndDate;
}
