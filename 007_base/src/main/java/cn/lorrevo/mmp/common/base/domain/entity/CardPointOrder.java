/*
 * Maps a row of the mmp_card_point_order table to a serializable entity with chained setters,
 * tying a card number and trade order number to brand, channel, store, point activity and trade
 * time details, plus audit fields.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_point_order")
public class CardPointOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key comes from SnowflakeGenId on insert.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardPointOrderId;

    private Long cardNo;

    /** 交易单号. */
    private String orderNo;

    private Integer brandId;

    private Integer channelId;

    private Integer channelAppId;

    private Integer operChangeType;

    /** 加点活动ID. */
    private Long pointActivityId;

    private Integer appResourceType;

    private Integer storeId;

    private Integer posId;

    private Integer transId;

    /** 交易时间. */
    private Date orderTime;

    private Integer checkStatus;

    private String remark;

    private Date createAt;

    private String createBy;

    private Date updateAt;

    private String updateBy;
}
