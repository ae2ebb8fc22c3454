/*
 * Maps a row of table mmp_card_segment, holding one dated, typed segment of a member card, keyed
 * jointly by cardNo and segmentNo, whose values tk.mybatis obtains from SnowflakeGenId. Lombok
 * adds accessors, setters that return this for chaining, a builder, and both constructors.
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
* <p>
* 会员卡段值
* </p>
*/
@Table(name = "mmp_card_segment")
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CardSegment implements Serializable {

    /**
     * Fixed so serialized instances stay readable after recompiling; changing it makes older
     * serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 卡主键
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardNo;

    /**
     * 段值ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Integer segmentNo;

    /**
     * 有效结束日期 segment:分段
     */
    private Date segmentEndDate;

    /**
     * 有效生效日期
     */
    private Date segmentStartDate;

    /**
     * 段类型
     */
    private String segmentType;

    /**
     * 段名称
     */
    private String segmentName;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 活动 id
     */
    private String campaignId;

    /**
     * 段值种类
     */
    private Integer segmentClass;

    /**
     * 记录修改时间
     */
    private Date updateAt;

}
