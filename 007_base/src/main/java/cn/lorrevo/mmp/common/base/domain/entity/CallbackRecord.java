/*
 * Row of mmp_callback_record that logs one callback: channel app, numeric type and status, order
 * number, card number, a description, a fill count and the creation time.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 回调第三方记录
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_callback_record")
public class CallbackRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key comes from SnowflakeGenId, which the mapper calls at insert time, not from the
     * database.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long callbackRecordId;

    private Integer channelAppId;

    private Integer callbackType;

    private String orderNo;

    /**
     * A Long, the same type as the cardNo key of Card.
     */
    private Long cardNo;

    private Integer status;

    private String description;

    private Integer fillTotal;

    private Date createAt;
}
