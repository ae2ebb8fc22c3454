/*
 * Sends recharge requests to three nclick endpoints as form posts and reads the resultCode from
 * each JSON reply. Every method builds the same form: appId, a data field holding JSON text with
 * mobileNo, channel and orderNo, and an MD5-based sign over that text and the configured token.
 * rechargeYouku returns an NclickResultCode value that also marks the recharge limit being
 * exceeded, while the other two return a boolean. Exceptions are caught, logged with the order
 * number and reported as failure.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.nclick;

import cn.lorrevo.mmp.common.util_inject.HttpClientUtils;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.ActivityRechargeType;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.NclickResultCode;
import cn.lorrevo.mmp.common.util.MD5;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class NclickApi {

    private static final Logger logger = LoggerFactory.getLogger(NclickApi.class);

    private final NclickConfig nclickConfig;
    private final HttpClientUtils httpClientUtils;
    /**
     * resultCode is compared as a string, so a numeric 0 in a reply would not count as success.
     */
    private static final String RESULT_CODE_SUCC = "0";

    /**
     * 优酷充值接口
     */
    public int rechargeYouku(String mobileNo, String orderNo, String channel) {
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("appId", nclickConfig.getAppId()));

            JSONObject data = new JSONObject();
            data.put("mobileNo", mobileNo);
            data.put("channel", channel);
            data.put("orderNo", orderNo);
            //发数据
            String dataStr = data.toJSONString();
            // Data goes as a single form field holding the same JSON text that the signature is
            // computed over.
            nameValuePairs.add(new BasicNameValuePair("data", dataStr));
            //签名
            String sign = MD5.md5(MD5.md5(dataStr, "utf-8") + nclickConfig.getToken(), "utf-8");

            // Here the sign is md5(md5(data) + token) in whatever letter case MD5.md5 returns,
            // unlike the other two methods, which upper-case both hashes.
            nameValuePairs.add(new BasicNameValuePair("sign", sign));

            String res = httpClientUtils.postForm(nclickConfig.getRechargeYoukuUrl(), nameValuePairs);
            // A reply that parses to null falls through to RESULT_FAIL; non-JSON text throws and
            // is caught below.
            JSONObject resJo = JSON.parseObject(res);
            if (resJo != null) {
                // Codes "0" and "4" map to RESULT_SUCC, "16" maps to RESULT_RECHARGE_EXCEED, and
                // any other code maps to RESULT_FAIL.
                if (RESULT_CODE_SUCC.equals(resJo.get("resultCode")) ||
                        "4".equals(resJo.get("resultCode"))) { //充值成功（4也按成功处理）
                    return NclickResultCode.RESULT_SUCC.getValue();
                } else if ("16".equals(resJo.get("resultCode"))) { //超过充值次数
                    return NclickResultCode.RESULT_RECHARGE_EXCEED.getValue();
                }
            }
        } catch (Exception e) {
            logger.error("优酷充值出错,orderNo:{}", orderNo, e);
        }
        return NclickResultCode.RESULT_FAIL.getValue();
    }

    /**
     * 芒果TV充值接口
     */
    public boolean rechargeMangoTV(String mobileNo, String orderNo, String channel) {
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("appId", nclickConfig.getAppId()));

            JSONObject data = new JSONObject();
            data.put("mobileNo", mobileNo);
            data.put("channel", channel);
            data.put("orderNo", orderNo);
            // Only this request adds orderType, taken from ActivityRechargeType.MG.
            data.put("orderType", ActivityRechargeType.MG.getValue());
            //发数据
            String dataStr = data.toJSONString();
            nameValuePairs.add(new BasicNameValuePair("data", dataStr));
            //签名
            String sign = MD5.md5(MD5.md5(dataStr, "utf-8").toUpperCase() + nclickConfig.getToken(), "utf-8").toUpperCase();
            // Both the inner and the outer MD5 hex strings are upper-cased, so the sign is
            // uppercase hex.
            nameValuePairs.add(new BasicNameValuePair("sign", sign));

            String res = httpClientUtils.postForm(nclickConfig.getRechargeMangoTVUrl(), nameValuePairs);
            JSONObject resJo = JSON.parseObject(res);
            // Only resultCode "0" counts as success; any other code, a null reply or an exception
            // returns false.
            if (resJo != null && RESULT_CODE_SUCC.equals(resJo.get("resultCode"))) { //充值成功
                return true;
            }
        } catch (Exception e) {
            logger.error("芒果TV充值出错,orderNo:{}", orderNo, e);
        }
        return false;
    }

    /**
     * 百度文库充值接口
     */
    public boolean rechargeBaiduLibrary(String mobileNo, String orderNo, String channel) {
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("appId", nclickConfig.getAppId()));

            JSONObject data = new JSONObject();
            data.put("mobileNo", mobileNo);
            data.put("channel", channel);
            data.put("orderNo", orderNo);
            //发数据
            String dataStr = data.toJSONString();
            nameValuePairs.add(new BasicNameValuePair("data", dataStr));
            //签名
            String sign = MD5.md5(MD5.md5(dataStr, "utf-8").toUpperCase() + nclickConfig.getToken(), "utf-8").toUpperCase();
            // Uses the same upper-cased double MD5 as the previous method, with no orderType in
            // the data.
            nameValuePairs.add(new BasicNameValuePair("sign", sign));

            String res = httpClientUtils.postForm(nclickConfig.getRechargeBaiduLibraryUrl(), nameValuePairs);
            JSONObject resJo = JSON.parseObject(res);
            // As above, only resultCode "0" returns true.
            if (resJo != null && RESULT_CODE_SUCC.equals(resJo.get("resultCode"))) { //充值成功
                return true;
            }
        } catch (Exception e) {
            logger.error("百度文库充值出错,orderNo:{}", orderNo, e);
        }
        return false;
    }

    public NclickApi(NclickConfig nclickConfig, HttpClientUtils httpClientUtils) {
        this.nclickConfig = nclickConfig;
        this.httpClientUtils = httpClientUtils;
    }
}
