/*
 * Drives the whole API through MockMvc against the real database and Redis. Each test seeds rows
 * with JdbcTemplate or clears cache keys with StringRedisTemplate, then checks the JSON reply and
 * sometimes the stored state. It covers brand lookup with caching and the not-found code, wuid
 * reuse per mobile number, callback config lookup, and the test endpoint.
 */
package cn.lorrevo.mmp.global.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(classes = GlobalApiApplication.class)
@AutoConfigureMockMvc
class GlobalApiApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Test
    void brandIsReadThenCachedAndUnknownBrandIsAnError() throws Exception {
        // REPLACE lets the seed run again; deleting the hash field first makes the request read
        // the database, so the later cache check shows that read filled the cache.
        jdbcTemplate.update("REPLACE INTO mmp_brand(brand_id, brand_name, brand_code) VALUES (?, ?, ?)", 7001, "Test brand", "TB");
        redisTemplate.opsForHash().delete("mmp:brand", "7001");
        mockMvc.perform(get("/brand/7001"))
            .andExpect(jsonPath("$.resultCode").value("0"))
            .andExpect(jsonPath("$.data.brandName").value("Test brand"));
        assertThat(redisTemplate.opsForHash().get("mmp:brand", "7001").toString()).contains("Test brand");

        // A negative id has no row, so the reply must carry BRAND_NOT_FOUND's code and message.
        mockMvc.perform(get("/brand/-7001"))
            .andExpect(jsonPath("$.resultCode").value("10001001"))
            .andExpect(jsonPath("$.resultMessage").value("品牌不存在"));
    }

    @Test
    void sameMobileGetsSameWuidAndAnotherMobileAnother() throws Exception {
        // A suffix from nanoTime makes it unlikely the number already has a wuid.
        String mobile = "139" + (System.nanoTime() % 100000000L);
        String first = queryOrCreate(mobile);
        // With the cached wuid removed, the second call must find the number in the database and
        // still return the first wuid.
        redisTemplate.delete("mmp:1:2:3:wuid_" + mobile);
        assertThat(queryOrCreate(mobile)).isEqualTo(first);
        // Appending a digit gives a different number, which must get a different wuid.
        assertThat(queryOrCreate(mobile + "9")).isNotEqualTo(first);
        // Two calls for the same mobile leave only one brand member row for its wuid.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM mmp_wuid_brand_member WHERE wuid = ?", Integer.class, Long.valueOf(first)))
            .isEqualTo(1);
    }

    private String queryOrCreate(String mobile) throws Exception {
        // Brand 1, channel 2 and app 3 are the same ids that appear in the cache key deleted
        // above.
        String body = "{\"brandId\":1,\"channelId\":2,\"channelAppId\":3,\"data\":{\"mobileNumber\":\"" + mobile + "\",\"memberId\":\"42\"}}";
        String reply = mockMvc.perform(post("/wuid/queryOrCreate").contentType(MediaType.APPLICATION_JSON).content(body))
            .andExpect(jsonPath("$.resultCode").value("0"))
            .andReturn().getResponse().getContentAsString();
        // Read with toString so the comparison works whether the JSON holds the wuid as a number
        // or a string.
        return JsonPath.read(reply, "$.data.wuid").toString();
    }

    @Test
    void callbackConfigOfChannelApp() throws Exception {
        jdbcTemplate.update("REPLACE INTO mmp_callback_config(channel_app_id, callback_url, app_secret) VALUES (?, ?, ?)", 7001, "http://localhost/cb", "s3");
        mockMvc.perform(get("/callback-config/7001"))
            .andExpect(jsonPath("$.data.callbackUrl").value("http://localhost/cb"))
            .andExpect(jsonPath("$.data.appSecret").value("s3"));
        // A config that does not exist leaves $.data out of the reply.
        mockMvc.perform(get("/callback-config/-7001")).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void testFeignAnswersSuccess() throws Exception {
        // Only the success code is checked, not the body.
        mockMvc.perform(post("/test/testFeign")).andExpect(jsonPath("$.resultCode").value("0"));
    }
}
