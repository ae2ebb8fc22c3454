/*
 * Claims a batch of coupons for one user from an external coupon-center HTTP service and turns the
 * reply into a CouponCenterResponseDTO. postCoupon builds the request body, signs it through
 * getSign with the configured app id, certificate id and token, posts it as JSON, then copies each
 * returned item into an item DTO. The nested classes mirror the wire JSON, so their snake_case
 * field names are the service's field names. Bad input, a non-success error code or any exception
 * all give null.
 */
package cn.lorrevo.mmp.membercard.api.activity_new_delete.manager;

import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util_inject.HttpClientUtils;
import cn.lorrevo.mmp.membercard.api.activity_new_delete.dto.CouponCenterResponseDTO;
import cn.lorrevo.mmp.membercard.api.activity_new_delete.dto.CouponCenterResponseItemDTO;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.config.CouponCenterConfig;
import cn.lorrevo.mmp.common.util.ApiUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.experimental.Accessors;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * @描述 卡券中心相关
 */
@Component
@AllArgsConstructor
public class CouponCenterManager {

    private static final Logger logger = LoggerFactory.getLogger(CouponCenterManager.class);

    private final CouponCenterConfig couponCenterConfig;

    private final HttpClientUtils httpClientUtils;

    /**
     * 接口签名过程中需要用到的key
     */
    private static final String KEY_OF_DATA = "data";
    /**
     * These names equal the top-level field names of CouponCenterRequest, so the signed parameters
     * line up with the fields sent in the body.
     */
    private static final String KEY_OF_APP_ID = "appId";
    private static final String KEY_OF_CERTI_ID = "certiId";
    private static final String KEY_OF_DATE = "date";

    /**
     * 领取卡券
     * 批量领取卡券接口
     */
    public CouponCenterResponseDTO postCoupon(String userId, String orderId, List<String> keycodes) {

        // orderId is not checked here and may be sent as null in trans_id.
        if (StringUtils.isBlank(userId) || CollectionUtils.isEmpty(keycodes)) {
            logger.error("V2 getNotPointCoupon couponVO 参数异常！");
            return null;
        }

        // The channel value is fixed for every request made by this method.
        CouponCenterRequestData couponCenterRequestData = CouponCenterRequestData.builder()
                .user_id(userId)
                .channel("会员中台")
                .trans_id(orderId)
                .keycodes(keycodes)
                .build();

        // The sign is computed over the JSON text of the data object, serialized on its own,
        // together with the formatted timestamp, app id and certificate id.
        CouponCenterRequest couponCenterRequest = CouponCenterRequest.builder()
                .date(DateUtils.getDateStr(new Date(), DateUtils.DateFormat.YYYYMMDDHHMMSS))
                .appId(couponCenterConfig.getAppId())
                .sign(getSign(couponCenterConfig.getAppId(), couponCenterConfig.getCertiId(), couponCenterConfig.getToken(), DateUtils.getDateStr(new Date(), DateUtils.DateFormat.YYYYMMDDHHMMSS), JSON.toJSONString(couponCenterRequestData)))
                .certiId(couponCenterConfig.getCertiId())
                .data(couponCenterRequestData)
                .build();

        String result = null;
        try {
            // A failed call, a reply that cannot be parsed or a null reply all lead to the catch
            // block below.
            result = httpClientUtils.doPost(couponCenterConfig.getGetNotPointCouponUrlV2(), JSON.toJSONString(couponCenterRequest));
            CouponCenterResponse couponCenterResponse = JSON.parseObject(result, CouponCenterResponse.class);
            // Only the code "00000" counts as success; any other code returns null without logging
            // the message.
            if (!"00000".equals(couponCenterResponse.getError_code())) {
                return null;
            }
            CouponCenterResponseDTO couponCenterResponseDTO = new CouponCenterResponseDTO();
            couponCenterResponseDTO.setUserId(userId);
            couponCenterResponseDTO.setKeycodes(keycodes);
            List<CouponCenterResponseItemDTO> couponCenterResponseItemDTOS = new ArrayList<>();
            // If the reply carries no data list, the loop throws and the catch block returns null.
            for (CouponCenterResponseData couponCenterResponseData : couponCenterResponse.getData()) {
                CouponCenterResponseItemDTO couponCenterResponseItemDTO = new CouponCenterResponseItemDTO();
                // Spring copies only properties whose names and types match on both classes, so
                // any item DTO property without a same-named snake_case counterpart stays unset.
                BeanUtils.copyProperties(couponCenterResponseData, couponCenterResponseItemDTO);
                couponCenterResponseItemDTOS.add(couponCenterResponseItemDTO);
            }
            couponCenterResponseDTO.setItems(couponCenterResponseItemDTOS);
            return couponCenterResponseDTO;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 计算签名
     */
    private String getSign(String appId, String certiId, String token, String keyOfDate, String data) {

        // A TreeMap orders keys alphabetically, so ApiUtils.getSign always sees appId, certiId,
        // data, date in that order ("data" sorts before "date" because 'a' < 'e').
        TreeMap<String, String> paramsData = new TreeMap<>();
        paramsData.put(KEY_OF_APP_ID, appId);
        paramsData.put(KEY_OF_CERTI_ID, certiId);
        paramsData.put(KEY_OF_DATA, data);
        paramsData.put(KEY_OF_DATE, keyOfDate);
        return ApiUtils.getSign(paramsData, token);
    }

    /**
     * 请求参数
     */
    @Data
    @Builder
    @Accessors(chain = true)
    private static class CouponCenterRequest {
        /**
         * Outer request envelope; data is serialized as a nested object here, while the sign was
         * built from its separate JSON string.
         */
        private String date;
        private String appId;
        private String sign;
        private String certiId;
        private CouponCenterRequestData data;
    }

    /**
     * Field names keep snake_case so fastjson writes them under exactly these JSON keys.
     */
    @Data
    @Builder
    @Accessors(chain = true)
    private static class CouponCenterRequestData {
        private String user_id;
        private String channel;
        private String trans_id;
        private List<String> keycodes;
    }

    /**
     * 返回参数
     */
    @Data
    @Builder
    @Accessors(chain = true)
    private static class CouponCenterResponse {
        /**
         * error_code drives the success check; message and is_success are parsed but not read by
         * postCoupon.
         */
        String error_code;
        String message;
        Boolean is_success;
        List<CouponCenterResponseData> data;
    }

    @Data
    @Builder
    @Accessors(chain = true)
    private static class CouponCenterResponseData {
        /**
         * Every item field is a String, so amounts and dates such as tender_amount or
         * coupon_use_end arrive as text and are copied without conversion.
         */
        private String keycode;
        private String user_id;
        private String coupon_id;
        private String rec_start;
        private String rec_end;
        private String coupon_use_start;
        private String coupon_use_end;
        private String rank;
        private String use_platform;
        private String coupon_type;
        private String tags;
        private String pay_type;
        private String promotion_id;
        private String item_code;
        private String barcode;
        private String tender_amount;
        private String title;
        private String sub_title;
        private String notice;
        private String description;
        private String cs_phone;
        private String market_price;
        private String detail;
        private String mutex_group;
        private String result_code;
        private String can_give_friend;
        private String img_url;
        private String prepay_flag;
        private String prepay_item;
        private String cpid;
        private String cpvalue;
    }

}
