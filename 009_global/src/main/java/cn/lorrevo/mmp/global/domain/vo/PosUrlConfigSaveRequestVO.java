/*
 * Carries the values for saving one brand's POS URL configuration: a config id, the brand id,
 * three prefix strings, the osbUrl and creator/updater ids.
 */
package cn.lorrevo.mmp.global.domain.vo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Chained setters return the instance, so a request can be filled in one expression; equals,
 * hashCode and toString cover all eight fields.
 */
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class PosUrlConfigSaveRequestVO {

    @Getter
    private Integer posUrlConfigId;

    @Getter
    private Integer brandId;

    @Getter
    private String mobilePrefixNum;

    @Getter
    private String cardPrefixNum;

    @Getter
    private String dynamicPrefixNum;

    @Getter
    private String osbUrl;

    @Getter
    private Integer createBy;

    @Getter
    private Integer updateBy;

}
