/*
 * Sends POST requests with JSON or form bodies through one of two long-lived Apache HttpClient
 * instances and returns the response body as a UTF-8 string. The public methods only build the
 * HttpPost; execute sends it, closes the response and turns IO failures into IllegalStateException
 * naming the URI.
 */
package cn.lorrevo.mmp.common.util_inject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Component;

/**
 * http POST 请求, 返回响应体字符串; 请求失败时抛出 IllegalStateException
 */
@Component
public class HttpClientUtils {

    /**
     * 直接连接
     */
    private final CloseableHttpClient httpClient = HttpClients.createDefault();

    /**
     * 使用 JVM 代理设置(http.proxyHost 等)连接外网
     */
    private final CloseableHttpClient proxyHttpClient = HttpClients.createSystem();

    /**
     * POST JSON
     */
    public String doPost(String url, String json) {
        // The body is sent as application/json with UTF-8 through the direct client.
        return execute(httpClient, jsonPost(url, json));
    }

    /**
     * 通过代理 POST JSON
     */
    public String doPostProxy(String url, String json) {
        // Same as doPost but through the client built from JVM proxy system properties.
        return execute(proxyHttpClient, jsonPost(url, json));
    }

    /**
     * POST 表单
     */
    public String postForm(String url, List<NameValuePair> params) {
        HttpPost httpPost = new HttpPost(url);
        // Pairs are URL-encoded as UTF-8.
        httpPost.setEntity(new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
        return execute(httpClient, httpPost);
    }

    private HttpPost jsonPost(String url, String json) {
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
        return httpPost;
    }

    private String execute(CloseableHttpClient client, HttpPost httpPost) {
        // Try-with-resources closes the response so its connection goes back to the client.
        try (CloseableHttpResponse response = client.execute(httpPost)) {
            // Any status returns its body text; a response with no entity returns null.
            return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("http post failed: " + httpPost.getURI(), e);
        }
    }
}
