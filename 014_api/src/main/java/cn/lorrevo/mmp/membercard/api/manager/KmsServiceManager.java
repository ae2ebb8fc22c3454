/*
 * Sends one order to the KMS endpoint as a signed form post and records the outcome. pushKms
 * decrypts the mobile number and packs the order fields into a JSON data string. It signs appId,
 * certiId, date and data with the ECard token, posts the form to kms.url, and writes a record row
 * whose status matches the returned KmsStatus. The two nested enums fix the pay channel and card
 * type values that are sent.
 */
package cn.lorrevo.mmp.membercard.api.manager;

import cn.lorrevo.mmp.common.base.domain.entity.KmsRecord;
import cn.lorrevo.mmp.common.base.enums.OpenCardOrderInfoEnum;
import cn.lorrevo.mmp.common.base.mapper.KmsRecodeMapper;
import cn.lorrevo.mmp.common.encrypt.EncryptUtils;
import cn.lorrevo.mmp.common.util.ApiUtils;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util_inject.HttpClientUtils;
import cn.lorrevo.mmp.membercard.api.constant.KmsRecordEnums;
import cn.lorrevo.mmp.membercard.api.properties.ECardProperties;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * KMS 推送：与 ECard 同样的签名表单请求，结果记入 mmp_kms_record
 */
@Component
public class KmsServiceManager {
    private static final Logger logger = LoggerFactory.getLogger(KmsServiceManager.class);

    private final HttpClientUtils httpClientUtils;
    private final ECardProperties eCardProperties;
    private final EncryptUtils encryptUtils;
    private final KmsRecodeMapper kmsRecodeMapper;

    /**
     * Read from the kms.url property; startup fails if the property cannot be resolved.
     */
    @Value("${kms.url}")
    private String kmsUrl;

    public enum PayChannelEnum {
        WECHAT("WECHAT");

        private final String value;

        PayChannelEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum CardTypeEnum {
        S_ECARD2("S_ECARD2");

        private final String value;

        CardTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Returns SUCCESS only when the response parses to an object whose is_success is true and
     * whose error_code is "00000". A network or parse exception is logged and yields FAILED. An
     * exception from decrypting the mobile number or from the record insert is not caught and
     * reaches the caller.
     */
    public OpenCardOrderInfoEnum.KmsStatus pushKms(String mobileNo, String outTradeNo, String totalAmount, String storeId,
                                                  String payTime, PayChannelEnum payChannel, CardTypeEnum cardType,
                                                  String firstName, String lastName, String goodsName, String itemCode,
                                                  KmsRecordEnums.OrderType orderType) {
        // One timestamp in the YYYYMMDDHHMMSS format goes into both the signed map and the form,
        // so both must use strDate.
        String strDate = DateUtils.getDateStr(new Date(), DateUtils.DateFormat.YYYYMMDDHHMMSS);
        JSONObject data = new JSONObject();
        // The stored mobile number is encrypted, and KMS receives the decrypted value.
        data.put("mobile", encryptUtils.decrypt(mobileNo));
        data.put("order_no", outTradeNo);
        data.put("total_amount", totalAmount);
        data.put("store_id", storeId);
        data.put("pay_time", payTime);
        data.put("pay_channel", payChannel.getValue());
        data.put("card_type", cardType.getValue());
        data.put("first_name", firstName);
        data.put("last_name", lastName);
        data.put("goods_name", goodsName);
        data.put("item_code", itemCode);

        // TreeMap sorts the signed keys alphabetically (appId, certiId, data, date), so the order
        // of the puts does not change the signature. sign itself is not part of the signed set.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("appId", eCardProperties.getAppid());
        paramMap.put("certiId", eCardProperties.getCertiid());
        paramMap.put("date", strDate);
        paramMap.put("data", data.toString());

        // Form fields are sent in this list's order; only their values, not this order, feed the
        // signature.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("appId", eCardProperties.getAppid()));
        params.add(new BasicNameValuePair("certiId", eCardProperties.getCertiid()));
        params.add(new BasicNameValuePair("sign", ApiUtils.getSign(paramMap, eCardProperties.getToken())));
        params.add(new BasicNameValuePair("date", strDate));
        // data.toString() runs twice on an unchanged object, so the signed string and the sent
        // string match; changing data between the two calls would break the signature.
        params.add(new BasicNameValuePair("data", data.toString()));

        boolean success = false;
        try {
            String resultStr = httpClientUtils.postForm(kmsUrl, params);
            logger.info("KMS push orderNo:{}, resp:{}", outTradeNo, resultStr);
            JSONObject result = JSON.parseObject(resultStr);
            // A null body parses to null and counts as failure. getBoolean returns null for a
            // missing is_success, and Boolean.TRUE.equals(null) is false, so a missing field also
            // fails.
            success = result != null && Boolean.TRUE.equals(result.getBoolean("is_success"))
                    && "00000".equals(result.getString("error_code"));
        } catch (Exception e) {
            logger.error("KMS push error orderNo:{}", outTradeNo, e);
        }

        Date now = new Date();
        // A record is written for every attempt, successful or not, with retry count 0.
        kmsRecodeMapper.insert(KmsRecord.builder()
                .orderNo(outTradeNo)
                .orderType(orderType.getOrderType())
                .retryCount(0)
                .status(success ? KmsRecordEnums.Status.SUCCESS.getStatus() : KmsRecordEnums.Status.FAILED.getStatus())
                .createAt(now)
                .updateAt(now)
                .build());
        return success ? OpenCardOrderInfoEnum.KmsStatus.SUCCESS : OpenCardOrderInfoEnum.KmsStatus.FAILED;
    }

    public KmsServiceManager(HttpClientUtils httpClientUtils, ECardProperties eCardProperties, EncryptUtils encryptUtils, KmsRecodeMapper kmsRecodeMapper) {
        this.httpClientUtils = httpClientUtils;
        this.eCardProperties = eCardProperties;
        this.encryptUtils = encryptUtils;
        this.kmsRecodeMapper = kmsRecodeMapper;
    }
}
