/*
 * Maps one row of mmp_wuid_brand_member, which links a wuid to a brand, channel, channel app and
 * member id. Lombok generates the accessors, a builder and both constructors.
 */
package cn.lorrevo.mmp.global.domain.entity;

import cn.lorrevo.mmp.global.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import tk.mybatis.mapper.annotation.KeySql;

@Table(name = "mmp_wuid_brand_member")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WuidBrandMember implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * tk.mybatis fills this key from SnowflakeGenId, so callers building a new row can leave
     * wuidRelationId unset.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)

    private Long wuidRelationId;

    private Long wuid;

    private Integer brandId;

    private String brandCode;

    private Integer channelId;

    private String channelCode;

    private Integer channelAppId;

    private String channelAppCode;

    private Long memberId;

    private Date createTime;

}
