package cn.lorrevo.mmp.common.base.domain.msg.mc;

import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 返现消耗消息
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class McCashbackConsumeDTO extends McCampaignBaseDTO {

    /**
     * 会员卡编码
     */
    private Long cardNo;

    /**
     * 门店编码
     */
    private String storeId;

    /**
     * 营业员编码
     */
    private String baCode;

    /**
     * 账户 id
     */
    private Integer accountId;

    /**
     * 剩余账户值
     */
    private Integer surplusAccountValue;

    /**
     * 消耗账户值
     */
    private Integer consumeAccountValue;

    /**
     * 消费时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date consumeTime;
    /**
     * 会员的分群
     */
    private List<SegmentBaseDTO> segments;
    
    
}
