/*
 * Single-field request body carrying the card number as a String, while Card keys cardNo as a
 * Long.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 设置主卡请求
 */
@Data
@Accessors(chain = true)
public class SetMajorCardRequestData {
    private String cardNo;
}
