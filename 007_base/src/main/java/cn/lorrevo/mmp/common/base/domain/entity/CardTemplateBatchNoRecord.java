/*
 * Maps one row of mmp_card_template_batch_no_record, holding a brand id, card template id and
 * batch number with its generated and remaining counts. Lombok supplies the accessors, chained
 * setters, a builder and both constructors.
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
 * 卡模板批量开卡记录表
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_card_template_batch_no_record")
public class CardTemplateBatchNoRecord implements Serializable {

    /**
     * Fixed serialization version that Java checks when instances are deserialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the card template key, this id comes from the SnowflakeGenId class, which the mapper
     * calls before the insert rather than reading a key back from the database.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardBatchNoRecordId;

    /**
     * 品牌id
     */
    private Integer brandId;

    /**
     * 卡模板id
     */
    private Integer cardTemplateId;

    /**
     * 开卡批号
     */
    private String cardBatchNo;

    /**
     * 已生成卡数量
     */
    private Integer generatedNumber;

    /**
     * 批次剩余可用数量
     */
    private Integer leftNumber;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;


}
