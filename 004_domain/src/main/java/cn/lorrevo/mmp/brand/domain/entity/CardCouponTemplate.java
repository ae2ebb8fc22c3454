/*
 * tk.mybatis mapping of one mmp_card_coupon_template row: the template's validity window, sale
 * flag, goods and shipping fields and the member point settings, with the key generated by the
 * database. Each field maps to its column by the mapper's naming style.
 */
package cn.lorrevo.mmp.brand.domain.entity;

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
 * Row of mmp_card_coupon_template.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_coupon_template")
public class CardCouponTemplate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database generates this key on insert and the mapper writes it back here.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer cardCouponTemplateId;
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private Integer channelAppId;
    private Integer cardTemplateId;
    private String cardBatchNo;
    private Integer cardPrefix;
    private String gomsValue;
    private Date templateStartDate;
    private Date templateEndDate;
    private Integer isSale;
    private String name;
    private Integer status;
    private String itemCode;
    private String skuCode;
    private Integer paymentAmount;
    private String goodsName;
    private String paymentMethod;
    private String itemFlag;
    private String shipType;
    private String storeId;
    private String salesChannel;
    private String deliveryChannel;
    private String wlName;
    private String wareHouseNo;
    private String tlogWareHouseNo;
    private Integer gomsType;
    private String mallCode;
    private Integer memberPointFlag;
    private Integer memberPointValue;
    private String memberPointName;
    /**
     * Nothing in this class fills the audit fields; whoever inserts or updates a row sets
     * createAt/createBy or updateAt/updateBy itself.
     */
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
