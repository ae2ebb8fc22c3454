/*
 * Issues one electronic card from the eCard HTTP interface and saves it as a local CardInfo row.
 * The method builds an order JSON and signs the appId, certiId, date and data fields with the
 * configured token. It posts them as a form, checks the success flag and error code in the reply,
 * and takes the card number and initial password from the first data element. The password is
 * encrypted before the row is inserted as an unsold electronic card. Every failure returns null,
 * whether it is a blank or unparsable reply, an error code, missing card fields or any thrown
 * exception, and it is only logged.
 */
package cn.lorrevo.mmp.membercard.api.manager;

import cn.lorrevo.mmp.common.base.domain.entity.CardInfo;
import cn.lorrevo.mmp.common.base.mapper.CardInfoMapper;
import cn.lorrevo.mmp.common.encrypt.EncryptUtils;
import cn.lorrevo.mmp.common.util.ApiUtils;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util_inject.HttpClientUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;
import cn.lorrevo.mmp.membercard.api.constant.CardInfoEnum;
import cn.lorrevo.mmp.membercard.api.properties.ECardProperties;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ECardServiceManager {
    private static final Logger logger = LoggerFactory.getLogger(ECardServiceManager.class);

    private final RedisUtil redisUtil;
    private final HttpClientUtils httpClientUtils;
    private final ECardProperties eCardProperties;
    private final EncryptUtils encryptUtils;
    private final CardInfoMapper cardInfoMapper;

    /**
     * Store id sent when the caller passes a blank storeId.
     */
    public static final String STORE_ID = "736";

    /**
     * 从eCard接口中获取卡号
     *
     * @param outTradeNo 外部交易号
     * @param mobileNo 手机号
     * @param storeId 店铺id
     * @param mallCode 商城代码
     * @param itemCode 体验卡序列号
     * @return 会员卡信息DO
     */
    public CardInfo getCardFromECardInterface(String outTradeNo,
                                          String mobileNo,
                                          String storeId,
                                          String mallCode,
                                          String itemCode,
                                          String ecardAppId) {
        // One timestamp string is used both as mall_order_time and as the signed date field, so
        // both values match exactly.
        String strDate = DateUtils.getDateStr(new Date(), DateUtils.DateFormat.YYYYMMDDHHMMSS);
        JSONObject data = new JSONObject();
        data.put("mall_order_no", outTradeNo);
        data.put("order_customer_mobile", mobileNo);
        data.put("customer_mobile", mobileNo);
        // Each request is a zero-amount order with an empty member card field.
        data.put("mall_order_amount", "0.00");
        data.put("order_member_card", "");
        data.put("mall_order_time", strDate);
        // Blank arguments fall back to configured values: storeId to STORE_ID, mallCode to the
        // configured mall code.
        data.put("store_id", StringUtils.isBlank(storeId) ? STORE_ID : storeId);
        data.put("mall_code", StringUtils.isBlank(mallCode) ? eCardProperties.getMallCode() : mallCode);

        JSONObject ecard_info = new JSONObject();
        // Requests exactly one card of the given item code, or of the configured item code when
        // itemCode is blank.
        ecard_info.put("qty", 1);
        ecard_info.put("item_code", StringUtils.isBlank(itemCode) ? eCardProperties.getItemCode() : itemCode);
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(ecard_info);
        data.put("ecard_info", jsonArray);

        String certiId = eCardProperties.getCertiid();
        String token = eCardProperties.getToken();
        // A blank ecardAppId falls back to the configured app id, and the same value is both
        // signed and sent.
        String appId = StringUtils.isBlank(ecardAppId) ? eCardProperties.getAppid() : ecardAppId;
        // TreeMap keeps the signed fields in key order (appId, certiId, data, date) when they go
        // to ApiUtils.getSign. The sign and token fields are not part of this map.
        TreeMap<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("appId", appId);
        paramMap.put("certiId", certiId);
        paramMap.put("date", strDate);
        paramMap.put("data", data.toString());

        // The form values must match paramMap exactly for the signature to check. data.toString()
        // is called again here on the same unchanged object.
        List<NameValuePair> jsonParam = new ArrayList<NameValuePair>();
        jsonParam.add(new BasicNameValuePair("appId", appId));
        jsonParam.add(new BasicNameValuePair("certiId", certiId));
        jsonParam.add(new BasicNameValuePair("sign", ApiUtils.getSign(paramMap, token)));
        jsonParam.add(new BasicNameValuePair("date", strDate));
        jsonParam.add(new BasicNameValuePair("data", data.toString()));
        jsonParam.add(new BasicNameValuePair("token", token));

        try {
            String resultStr = httpClientUtils.postForm(eCardProperties.getUrl(), jsonParam);
            if (StringUtils.isBlank(resultStr)) {
                logger.info("EcardService eCard null msg:{},em:{}", outTradeNo, "获取卡信息失败;" + resultStr);
                return null;
            }
            // A reply that parses to null is treated like a blank one.
            JSONObject rejs = JSON.parseObject(resultStr);
            if (null == rejs) {
                logger.info("EcardService eCard null msg:{},em:{}", outTradeNo, "获取卡信息失败;" + resultStr);
                return null;
            }
            // Success requires is_success true and error_code "00000". If is_success is absent,
            // unboxing the null Boolean throws, and the catch below returns null.
            if (StringUtils.isBlank(resultStr) ||
                    !rejs.getBoolean("is_success") ||
                    !"00000".equals(rejs.getString("error_code"))){
                // Code "00014" is logged as a card that already exists, but it returns null just
                // like every other failure.
                if("00014".equals(rejs.getString("error_code"))){
                    logger.info("EcardService ecard cardNo is exist msg:{}, em:{}", outTradeNo, "eCard派卡已存在");
                    return null;
                }
                logger.info("EcardService,call ecard fail msg:{},em:{}", outTradeNo, "获取卡信息失败;" + resultStr);
                return null;
            }

            // Only the first element of data is read. An empty array, or a card_no that is not a
            // JSON string, throws and ends in the catch's null.
            JSONArray cardData = rejs.getJSONArray("data");
            String cardNo = (String) cardData.getJSONObject(0).get("card_no");
            String password = (String) cardData.getJSONObject(0).get("initial_password");
            // Both the card number and the initial password are required before anything is saved.
            if (StringUtils.isBlank(cardNo) || StringUtils.isBlank(password)) {
                logger.info("EcardService ecard cardNo isNull msg:{}, em:{}", outTradeNo, "eCard派卡卡号为空");
                return null;
            }

            Date now = new Date();
            // Long.valueOf rejects a non-numeric card number by throwing, which also returns null.
            // The card is stored with no template id and status UNSOLD, and createAt and updateAt
            // get the same instant.
            CardInfo cardInfoInsert = CardInfo.builder()
                    .brandId(AppInfoUtils.getBrandId())
                    .cardNo(Long.valueOf(cardNo))
                    .cardInitialPassword(encryptUtils.encrypt(password))
                    .cardType(CardInfoEnum.CardType.ELECTRONIC_CARD.getValue())
                    .status(CardInfoEnum.Status.UNSOLD.getValue())
                    .cardTemplateId(null)
                    .cardnumPrefix("PLACEHOLDER")
                    .cardnumDynamicPrefix("PLACEHOLDER")
                    .cardBatchNo("PLACEHOLDER")
                    .createAt(now)
                    .updateAt(now)
                    .build();
            // If the insert throws, the catch returns null even though the remote call reported
            // success.
            cardInfoMapper.insert(cardInfoInsert);
            return cardInfoInsert;
        } catch (Exception e) {
            // The outTradeNo is logged so a failed call can be matched to its order.
            logger.error("EcardService Error cardNo isNull msg:{}, em:{}", outTradeNo,e);

            return null;
        }
    }

    /**
     * Spring uses this constructor to inject the five collaborators.
     */
    public ECardServiceManager(RedisUtil redisUtil, HttpClientUtils httpClientUtils, ECardProperties eCardProperties, EncryptUtils encryptUtils, CardInfoMapper cardInfoMapper) {
        this.redisUtil = redisUtil;
        this.httpClientUtils = httpClientUtils;
        this.eCardProperties = eCardProperties;
        this.encryptUtils = encryptUtils;
        this.cardInfoMapper = cardInfoMapper;
    }
}
