/*
 * Maps one row of the mmp_member_point_order table, which records a point operation on a member's
 * card. Lombok generates accessors, equals, hashCode, toString and both constructors, and its
 * setters return this so calls can be chained. The all-args constructor takes the fields in
 * declaration order, so reordering fields silently reorders its parameters. On insert, tk.mybatis
 * fills the primary key through the SnowflakeGenId class named in KeySql.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 会员积分操作表
 */
@Table(name = "mmp_member_point_order")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class MemberPointOrder implements Serializable {
	
	/**
	 * Fixed serialization version: changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
    /**
     * 积分操作主键id
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberPointOrderId;
    /**
     * 会员id
     */
    private Long memberId;
    /**
     * 会员卡号
     */
    private String cardNo;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 品牌
     */
    private Integer brandId;
    /**
     * 渠道
     */
    private Integer channelId;
    /**
     * 渠道具体应用
     */
    private Integer channelAppId;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 操作或者变化类型
     */
    private Integer operChangeType;
    /**
     * 业务具体返回状态
     */
    private Integer appResourceType;
    /**
     * 门店id
     */
    private Integer storeId;
    /**
     * POS机id
     */
    private Integer posId;
    /**
     * 交易号
     */
    private String transId;
    /**
     * 操作时间
     */
    private Date orderTime;
    /**
     * 审核状态
     */
    private Integer checkStatus;
    /**
     * 备注
     */
    private String remark;
    /**
     * 创建时间
     */
    private Date createAt;
    /**
     * 创建者
     */
    private String createBy;
    /**
     * 更新时间
     */
    private Date updateAt;
    /**
     * 更新者
     */
    private String updateBy;

    
}
