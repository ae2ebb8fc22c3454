/*
 * Asks an external one-click service to unbind a card number. connectOneClick posts a JSON body
 * with the shared RestTemplate and returns null on any call failure. unBindCardInfo builds the
 * request from OneClickConfig and decides the result from the reply's isSuccess field.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.member_info.api.config.OneClickConfig;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Slf4j
@Service
@AllArgsConstructor
public class OneClickService {

    private final RestTemplate template;
    private final OneClickConfig oneClickConfig;

    private static final HttpHeaders HTTP_HEADERS = new HttpHeaders();
    static {
        HTTP_HEADERS.setContentType(MediaType.APPLICATION_JSON);
    }

    /**
     * Works like NclickService.connectNclick, but is private and logs under its own label.
     */
    private <T> T connectOneClick(String url, Object param, Class<T> responseType) {
        try {
            HttpEntity<Object> entity = new HttpEntity<>(param, HTTP_HEADERS);
            T responder = template.postForObject(url, entity, responseType);
            try {
                log.info("Request from one click param : " + JSONObject.toJSONString(param) + ", Response from one click : {}", JSONObject.toJSON(responder));
            } catch (Exception e) {
                //可能会序列化失败
            }
            return responder;
        } catch (Exception e) {
            log.warn(" Can't connect to one click", e);
            return null;
        }
    }

    public boolean unBindCardInfo(String cardNo) {
        try {
            JSONObject unBindData = new JSONObject();
            unBindData.put("sysName",oneClickConfig.getSysName());
            unBindData.put("cardNo",cardNo);
            unBindData.put("channel", "01");
            // The body is the JSON text of unBindData, sent with a JSON content type; the channel
            // is fixed at "01".
            Map responder = connectOneClick(oneClickConfig.getUnbindCardNo(), unBindData.toString(), Map.class);
            // The reply map is turned back into JSON so its fields can be read as strings. A null
            // reply serializes to "null", which parses to null and is caught by the check below.
            String respJson = JSONObject.toJSONString(responder);
            log.info("cardNo[" +cardNo+"] unBindCardInfo responder : " + respJson);
            JSONObject res = JSONObject.parseObject(respJson);
            if (null == res) {
                log.info("unBindCardInfo fail cardNo[" +cardNo+"]");
                return false;
            }
            String isSuccess = res.getString("isSuccess");
            String msg = res.getString("msg");
            // Only an isSuccess value of "0" counts as success; a missing or other value returns
            // false.
            if (!"0".equals(isSuccess)) {
                log.error("unBindCardInfo fail cardNo[" + cardNo + "] msg:" + msg);
                return false;
            }else{
                log.info("unBindCardInfo success cardNo[" + cardNo + "] msg:" + msg);
                return true;
            }
        } catch (Exception e) {
            // Any other exception is logged with the card number and reported as a failed unbind.
            log.error("unBindCardInfo system error cardNo:[" +cardNo+"]" ,e);
            return false;
        }
    }
}
