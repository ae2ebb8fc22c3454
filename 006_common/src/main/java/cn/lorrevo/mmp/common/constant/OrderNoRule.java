/*
 * Builds order numbers by plain string concatenation; the private constructor keeps the class from
 * being instantiated.
 */
package cn.lorrevo.mmp.common.constant;

import cn.lorrevo.mmp.common.util.DateUtils;

import java.util.Date;

/**
 * 生成orderNo的规则
 */
public class OrderNoRule {

    /**
     * Appends card number, order date as a year-month-day number, store id, POS id and transaction
     * id with no separator, so parts can only be told apart if each has a fixed width; a null
     * String part appends the text "null".
     */
    public static String msg3(String cardNo, Date orderTime, String storeId, String posId, String transId) {
        StringBuilder orderNo = new StringBuilder();
        orderNo.append(cardNo);
        orderNo.append(DateUtils.getDate2Number(DateUtils.asLocalDateTime(orderTime), DateUtils.DateFormat.YEARMONTHDAY));
        orderNo.append(storeId);
        orderNo.append(posId);
        orderNo.append(transId);
        return orderNo.toString();
    }

    private OrderNoRule() {
    }
}
