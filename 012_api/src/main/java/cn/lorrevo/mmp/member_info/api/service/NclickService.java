/*
 * Posts a JSON body to a given URL with the shared RestTemplate and converts the reply to the
 * requested type. Any failure of the call is logged as a warning and returned as null, so callers
 * must handle null.
 */
package cn.lorrevo.mmp.member_info.api.service;

import com.alibaba.fastjson.JSONObject;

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
public class NclickService {

    private final RestTemplate template;

    /**
     * Built once in the static block and shared by all calls; it sets only the JSON content type.
     */
    private static final HttpHeaders HTTP_HEADERS = new HttpHeaders();
    static {
        HTTP_HEADERS.setContentType(MediaType.APPLICATION_JSON);
    }

    public <T> T connectNclick(String url, Object param, Class<T> responseType) {
        try {
            HttpEntity<Object> entity = new HttpEntity<>(param, HTTP_HEADERS);
            T responder = template.postForObject(url, entity, responseType);
            // Logging sits in its own try so that a serialization error cannot discard a response
            // already received.
            try {
                log.info("Request from nclick param : " + JSONObject.toJSONString(param) + ", Response from nclick : {}", JSONObject.toJSON(responder));
            } catch (Exception e) {
                //可能会序列化失败
            }
            return responder;
        } catch (Exception e) {
            log.warn(" Can't connect to nclick", e);
            return null;
        }
    }
}
