package cn.lorrevo.mmp.common.base.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @description : 失效积分
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CardInvaildPointVO {

    /**
     * 失效日期
     */
    private String expirationDate;
    /**
     * 失效积分
     */
    private String pointItemValue;

}
