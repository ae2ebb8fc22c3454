/*
 * Calls the coupon center's V2 endpoint to issue non-point coupons to a user and turns the JSON
 * reply into a CouponResult. getCoupon wraps getNotPointCoupon, which builds the business data
 * map, signs it with getSign using the configured appId, certiId, a timestamp and the token, drops
 * the token, and posts the JSON body through HttpClientUtils. Only an error_code of "00000" marks
 * success, and each returned item is then mapped to a CouponItemVO.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.config;

import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util_inject.HttpClientUtils;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.CouponDTO;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.CouponItemVO;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.CouponResult;
import cn.lorrevo.mmp.common.util.ApiUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 领取优惠券接口
 */
@Component
public class CouponCenterV2Api {

    private static final Logger logger = LoggerFactory.getLogger(CouponCenterV2Api.class);
    private Logger log = LoggerFactory.getLogger(CouponCenterV2Api.class);
    private static final String KEY_OF_DATA = "data";
    private static final String KEY_OF_TOKEN = "token";
    private static final String KEY_OF_APP_ID = "appId";
    private static final String KEY_OF_CERTI_ID = "certiId";
    private static final String KEY_OF_DATE = "date";

    private final HttpClientUtils httpClientUtils;
    private final CouponCenterConfig couponCenterConfig;

    /**
     * Returns null only when getNotPointCoupon throws, for example when couponVO itself is null;
     * failures inside the request path give a CouponResult with success false instead.
     */
    public CouponResult getCoupon(CouponDTO couponVO) {

        try {
            return getNotPointCoupon(couponVO);
        } catch (Exception e) {
            logger.error("请求cc出错", e);
            return null;

        }
    }

    /**
     * 获取非积分兑换的coupon
     */
    public CouponResult getNotPointCoupon(CouponDTO couponVO) {
        // Starts as failed so the early return and every caught error report success false; only
        // the "00000" branch sets it to true.
        CouponResult couponResult = new CouponResult();
        couponResult.setSuccess(false);
        Long userId = couponVO.getUserId();
        String orderId = couponVO.getOrderId();

        String keycodes = couponVO.getKeycodes();
        String flag = "V2 [userId : " + userId + " , " + "orderId: " + orderId + " , keycodes : " + keycodes + " ] ";
        // Rejects a missing user or blank keycodes before any network call; orderId is not
        // checked.
        if (userId == null || StringUtils.isBlank(keycodes)) {
            logger.error("V2 getNotPointCoupon couponVO 参数异常！");
            return couponResult;
        }
        // Comma-separated codes become an array, e.g. "A1,B2" gives ["A1","B2"]; no trimming is
        // done, so "A1, B2" keeps the space before B2.
        String[] kArr = keycodes.split(",");
        String tip = "V2 getNotPointCoupon" + flag;
        logger.info(tip + "start...");
        try {
            Date now = new Date();
            Map<String, Object> paramData = new HashMap<>();
            paramData.put("keycodes", kArr);
            paramData.put("user_id", userId);
            paramData.put("trans_id", orderId);
            paramData.put("channel", "会员中台");

            // The signature is computed over this string, while the body later carries paramData
            // as a nested object.
            String dataString = JSONObject.toJSONString(paramData);
            Map<String, Object> param = new HashMap<>();
            // The formatted timestamp is both signed and sent in the body.
            param.put(KEY_OF_DATE, DateUtils.getDateStr(now, DateUtils.DateFormat.YYYYMMDDHHMMSS));
            param.put(KEY_OF_APP_ID, couponCenterConfig.getAppId());
            param.put(KEY_OF_CERTI_ID, couponCenterConfig.getCertiId());
            param.put(KEY_OF_TOKEN, couponCenterConfig.getToken());
            // The token must still be in param at this point, because getSign reads it as the
            // signing key.
            param.put("sign", getSign(param, dataString));
            // Removed after signing so the token itself is not written into the posted body.
            param.remove(KEY_OF_TOKEN);
            // Added only after signing, because getSign takes the data as a separate string rather
            // than from param.
            param.put(KEY_OF_DATA, paramData);
            String paramsString = JSON.toJSONString(param);
            logger.info(tip + "paramsString : " + paramsString);
            String res = httpClientUtils.doPost(couponCenterConfig.getGetNotPointCouponUrlV2(), paramsString);
            logger.info(tip + "res : " + res);
            // A reply that is not a JSON object skips all handling and leaves success false;
            // unparseable text throws and is caught below.
            Object resObj = JSONObject.parse(res);
            if (resObj instanceof JSONObject) {
                Object getCodeObj = ((JSONObject) resObj).get("error_code");
                // The code must be the string "00000"; a numeric value would not match equals.
                if ("00000".equals(getCodeObj)) {
                    logger.info(tip + "url get success...");
                    couponResult.setSuccess(true);
                    CouponDTO resultBean = new CouponDTO();
                    resultBean.setUserId(userId);
                    resultBean.setKeycodes(keycodes);
                    Object dataObj = ((JSONObject) resObj).get(KEY_OF_DATA);
                    // Items stay unset when data is absent, not an array, or empty, yet success is
                    // still true.
                    if (dataObj instanceof JSONArray) {
                        JSONArray data = (JSONArray) dataObj;
                        if (data.size() > 0) {
                            List<CouponItemVO> items = new ArrayList<>();
                            for (Object jsonObj : data) {
                                try {
                                    // Each item copies coupon_id into coupon_code and user_id into
                                    // member_id; an item that fails to parse is logged and
                                    // skipped, so items may hold fewer entries than data.
                                    Object temp = JSONObject.parseObject(jsonObj.toString(), CouponItemVO.class);
                                    ((CouponItemVO) temp).setCoupon_code(((CouponItemVO) temp).getCoupon_id());
                                    ((CouponItemVO) temp).setMember_id(((CouponItemVO) temp).getUser_id());
                                    items.add((CouponItemVO) temp);
                                } catch (Exception e) {
                                    logger.error(tip + "parseObject error...", e);
                                }
                            }
                            resultBean.setItems(items);
                        }
                    }
                    couponResult.setCouponVO(resultBean);
                } else {
                    logger.info(tip + "url get error...");
                }
            }
        } catch (Exception e) {
            // Network and parse errors are logged at info level and the failed result is returned,
            // not rethrown.
            logger.info(tip + "error...", e);
        } finally {
            logger.info(tip + "end...");
        }
        return couponResult;
    }

    /**
     * Puts exactly appId, certiId, data and date into a TreeMap so they reach ApiUtils.getSign in
     * key order, with the token passed separately as the key; a missing value is signed as the
     * text "null".
     */
    private String getSign(Map<String, Object> param, String data) {

        TreeMap<String, String> paramsData = new TreeMap<>();
        paramsData.put(KEY_OF_APP_ID, String.valueOf(param.get(KEY_OF_APP_ID)));
        paramsData.put(KEY_OF_CERTI_ID, String.valueOf(param.get(KEY_OF_CERTI_ID)));
        paramsData.put(KEY_OF_DATA, data);
        paramsData.put(KEY_OF_DATE, String.valueOf(param.get(KEY_OF_DATE)));
        return ApiUtils.getSign(paramsData, String.valueOf(param.get(KEY_OF_TOKEN)));
    }

    public CouponCenterV2Api(HttpClientUtils httpClientUtils, CouponCenterConfig couponCenterConfig) {
        this.httpClientUtils = httpClientUtils;
        this.couponCenterConfig = couponCenterConfig;
    }
}
