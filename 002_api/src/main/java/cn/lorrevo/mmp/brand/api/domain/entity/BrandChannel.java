/*
 * Maps only the channelId primary key of the mmp_brand_channel table.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 品牌渠道（BrandChannelMapper/BrandChannelService 的实体，没有调用方读取其字段）
 */
@Table(name = "mmp_brand_channel")
@Data
public class BrandChannel implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer channelId;
}
