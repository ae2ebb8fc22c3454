/*
 * Drives the membercard API end to end over HTTP against the configured database and Redis,
 * checking results through JSON responses and direct SQL. A coupon-center application starts once,
 * in-process on a random port, and its URL is registered as a dynamic property before the context
 * starts. Before each test, templates, activities and a campaign are seeded with fixed ids. Each
 * test builds a fresh trade number from System.nanoTime so its orders do not collide with rows
 * from earlier runs. The tests cover opening and querying a card, issuing coupons per keycode,
 * granting a benefit, spending a cashback account, and the mock routes.
 */
package cn.lorrevo.mmp.membercard.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import cn.lorrevo.mmp.stub.couponcenter.CouponCenterStubApplication;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The jobs of mmp-membercard-api through its controllers. DEFINED_PORT (8084) because the ECard,
 * KMS and NClick URLs point at this service's own mock routes; the coupon-center stand-in runs
 * in-process on a free port.
 */
@SpringBootTest(classes = MemberCardApiApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MemberCardApiApplicationTest {

    /**
     * Every request body wraps its data in this envelope, with %s taking the raw data JSON. appId
     * 9001 matches the channel_app_id of the seeded templates.
     */
    private static final String ENVELOPE = "{\"brandId\":1,\"channelId\":1,\"appId\":9001,\"data\":%s}";

    /**
     * Static, so the coupon-center application outlives test instances and starts only once per
     * class.
     */
    private static ConfigurableApplicationContext couponCenter;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private StringRedisTemplate redis;

    @DynamicPropertySource
    static void couponCenter(DynamicPropertyRegistry registry) {
        // The null check keeps a repeated call from starting a second coupon-center application.
        if (couponCenter == null) {
            // Port 0 picks a free port, and excluding DataSourceAutoConfiguration lets that
            // application start without a database.
            couponCenter = new SpringApplicationBuilder(CouponCenterStubApplication.class).run("--server.port=0",
                    "--spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration");
        }
        // The real port is read back from local.server.port, so the URL can only be built after
        // run returns.
        registry.add("com.couponcenter.getNotPointCouponUrlV2",
                () -> "http://localhost:" + couponCenter.getEnvironment().getProperty("local.server.port") + "/couponcenter/getNotPointCoupon");
    }

    @AfterAll
    static void stopCouponCenter() {
        couponCenter.close();
    }

    @BeforeEach
    void templates() {
        // INSERT IGNORE skips rows whose key already exists, so seeding before every test can be
        // repeated and keeps rows from earlier runs. Card template 91401 has point_activity_value
        // 100, account 5001 and segment 6001, and links activity 91402.
        jdbc.update("INSERT IGNORE INTO mmp_card_benefit_template (card_benefit_template_id, brand_id, channel_id, channel_app_id, is_sale, status, item_code, member_point_flag, point_activity_value) VALUES (91401, 1, 1, 9001, 0, 1, 'ECARD001', 1, 100)");
        jdbc.update("INSERT IGNORE INTO mmp_card_benefit_template_account (card_benefit_template_account_id, card_benefit_template_id, account_id, account_value, account_start_date, account_end_date) VALUES (91401, 91401, 5001, 3, NOW(), DATE_ADD(NOW(), INTERVAL 1 YEAR))");
        jdbc.update("INSERT IGNORE INTO mmp_card_benefit_template_segment (card_benefit_template_segment_id, card_benefit_template_id, segment_no, valid_begin_date, valid_end_date) VALUES (91401, 91401, 6001, NOW(), DATE_ADD(NOW(), INTERVAL 1 YEAR))");
        jdbc.update("INSERT IGNORE INTO mmp_activity (activity_id, activity_name, activity_type, channel, status) VALUES (91402, '014 mango', 3, 'mmp', 1)");
        jdbc.update("INSERT IGNORE INTO mmp_card_benefit_template_activity (card_benefit_template_activity_id, card_benefit_template_id, activity_id) VALUES (91402, 91401, 91402)");
        // Template 91403 has point value 0 and links activity 91404, whose two keycodes KC1 and
        // KC2 are expected to yield one coupon each.
        jdbc.update("INSERT IGNORE INTO mmp_card_benefit_template (card_benefit_template_id, brand_id, channel_id, channel_app_id, is_sale, status, item_code, member_point_flag, point_activity_value) VALUES (91403, 1, 1, 9001, 0, 1, 'ECARD001', 1, 0)");
        jdbc.update("INSERT IGNORE INTO mmp_activity (activity_id, activity_name, activity_type, channel, status) VALUES (91404, '014 coupons', 1, 'mmp', 1)");
        jdbc.update("INSERT IGNORE INTO mmp_activity_detail (activity_detail_id, keycode, activity_id) VALUES (91404, 'KC1', 91404), (91405, 'KC2', 91404)");
        jdbc.update("INSERT IGNORE INTO mmp_card_benefit_template_activity (card_benefit_template_activity_id, card_benefit_template_id, activity_id) VALUES (91404, 91403, 91404)");
        // Benefit template 91401 lives in a separate table from card template 91401; it grants
        // account 5002 with value 2 and reuses activity 91402.
        jdbc.update("INSERT IGNORE INTO mmp_benefit_template (benefit_template_id, brand_id, channel_id, channel_app_id, status, item_code) VALUES (91401, 1, 1, 9001, 1, 'BEN001')");
        jdbc.update("INSERT IGNORE INTO mmp_benefit_template_account (benefit_template_account_id, benefit_template_id, account_id, account_value, account_start_date, account_end_date) VALUES (91401, 91401, 5002, 2, NOW(), DATE_ADD(NOW(), INTERVAL 1 YEAR))");
        jdbc.update("INSERT IGNORE INTO mmp_benefit_template_activity (benefit_template_activity_id, benefit_template_id, activity_id) VALUES (91401, 91401, 91402)");
        // Campaign C014 runs from yesterday for a year with account 7001 worth 10, and backs the
        // cashback test.
        jdbc.update("INSERT IGNORE INTO mmp_campaign_activity (campaign_id, type, status, start_date, end_date) VALUES ('C014', 4, 1, DATE_SUB(NOW(), INTERVAL 1 DAY), DATE_ADD(NOW(), INTERVAL 1 YEAR))");
        jdbc.update("INSERT IGNORE INTO mmp_campaign_activity_account (campaign_activity_account_id, campaign_id, account_id, account_value) VALUES (91401, 'C014', 7001, 10)");
    }

    private JSONObject post(String path, String data) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The relative path is resolved against the running server, and the raw body is parsed so
        // callers can read resultCode and data.
        String body = rest.postForObject(path, new HttpEntity<>(String.format(ENVELOPE, data), headers), String.class);
        return JSON.parseObject(body);
    }

    /**
     * The cardId text 91401 names the card template, and tests swap it with replace. The platform
     * ids embed outTradeNo, so each order gets its own user ids.
     */
    private String openCardData(String outTradeNo) {
        return "{\"cardId\":\"91401\",\"outTradeNo\":\"" + outTradeNo + "\",\"mobileNo\":\"13800001401\",\"firstName\":\"San\",\"lastName\":\"Zhang\","
                + "\"gender\":\"男\",\"storeId\":\"736\",\"payTime\":\"1765500000\",\"totalAmount\":\"0\",\"payChannel\":\"WX\",\"payType\":\"1\","
                + "\"platformId\":\"oid-" + outTradeNo + "\",\"platformIdF\":\"uid-" + outTradeNo + "\"}";
    }

    /** Opens a card and returns its number. */
    private Long openCard(String outTradeNo) {
        // A resultCode of "0" means the card opened; its number is then read from
        // mmp_open_card_rel by trade number.
        assertEquals("0", post("/membercard/openCard", openCardData(outTradeNo)).getString("resultCode"));
        return jdbc.queryForObject("SELECT card_no FROM mmp_open_card_rel WHERE out_trade_no = ?", Long.class, outTradeNo);
    }

    @Test
    void openCardCreatesCardOnceAndQueryGivesItsOrderStatus() {
        String outTradeNo = String.valueOf(System.nanoTime());
        Long cardNo = openCard(outTradeNo);
        // The 100 points come from point_activity_value, and segment 6001 comes from the
        // template's segment row.
        assertEquals(100, jdbc.queryForObject("SELECT point_value FROM mmp_card_point WHERE card_no = ?", Integer.class, cardNo));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM mmp_card_segment WHERE card_no = ? AND segment_no = 6001", Integer.class, cardNo));
        // Reusing the trade number gives 20003007, and the unknown template 99999 gives 20003004.
        // A request without payTime still opens a card. The x and f prefixes keep those trade
        // numbers new.
        assertEquals("20003007", post("/membercard/openCard", openCardData(outTradeNo)).getString("resultCode"));
        assertEquals("20003004", post("/membercard/openCard", openCardData("x" + outTradeNo).replace("91401", "99999")).getString("resultCode"));
        assertEquals("0", post("/membercard/openCard", openCardData("f" + outTradeNo).replace("\"payTime\":\"1765500000\",", "")).getString("resultCode"));

        // The card number is sent as memberId, and gomsStatus is expected to be 1 after the push
        // to the mockKMS route.
        JSONObject query = post("/membercard/query", "{\"memberId\":\"" + cardNo + "\",\"outTradeNo\":\"" + outTradeNo + "\"}");
        assertEquals(1, query.getJSONObject("data").getIntValue("activateStatus"));
        assertEquals(1, query.getJSONObject("data").getIntValue("gomsStatus"));
        // An unknown outTradeNo for an existing card gives 20004002.
        assertEquals("20004002", post("/membercard/query", "{\"memberId\":\"" + cardNo + "\",\"outTradeNo\":\"none\"}").getString("resultCode"));
    }

    @Test
    void couponActivityIssuesOneCouponPerKeycode() {
        String outTradeNo = String.valueOf(System.nanoTime());
        // Replacing 91401 with 91403 opens the card on the coupon template.
        assertEquals("0", post("/membercard/openCard", openCardData(outTradeNo).replace("91401", "91403")).getString("resultCode"));
        // The order gets one activity record with status 1, and one active coupon record per
        // keycode, each with a distinct CC-prefixed code from the coupon-center application.
        assertEquals(1, jdbc.queryForObject("SELECT status FROM mmp_activity_record WHERE order_no = ?", Integer.class, outTradeNo));
        List<String> codes = jdbc.queryForList("SELECT coupon_code FROM mmp_coupon_record WHERE order_no = ? AND status = 1", String.class, outTradeNo);
        assertEquals(2, codes.size());
        assertEquals(2, codes.stream().filter(code -> code.startsWith("CC")).distinct().count());
        assertEquals(1, jdbc.queryForObject("SELECT coupon_status FROM mmp_open_card_orderinfo WHERE out_trade_no = ?", Integer.class, outTradeNo));
    }

    @Test
    void distributionGivesBenefitToCard() {
        String outTradeNo = String.valueOf(System.nanoTime());
        Long cardNo = openCard(outTradeNo);
        String data = "{\"equityId\":\"91401\",\"mobileNo\":\"13800001401\",\"memberId\":\"" + cardNo + "\",\"platformId\":\"p\",\"platformIdF\":\"f\","
                + "\"storeId\":\"736\",\"outTradeNo\":\"" + outTradeNo + "\",\"totalAmount\":\"0\",\"payChannel\":\"WX\",\"payType\":\"1\"}";
        // The first distribution succeeds even though the same trade number already opened the
        // card, so the benefit duplicate check is separate from the open-card one.
        assertEquals("0", post("/membercard/distribution", data).getString("resultCode"));
        // Account 5002 holds 2 from the benefit template, and repeating the identical request
        // gives the duplicate code 20003007.
        assertEquals(2, jdbc.queryForObject("SELECT account_value FROM mmp_card_account WHERE card_no = ? AND account_id = 5002", Integer.class, cardNo));
        assertEquals(1, jdbc.queryForObject("SELECT coupon_status FROM mmp_benefit_orderinfo WHERE out_trade_no = ?", Integer.class, outTradeNo));
        assertEquals("20003007", post("/membercard/distribution", data).getString("resultCode"));
    }

    @Test
    void cashbackUseLowersAccountAndRefusesMoreThanBalance() {
        Long cardNo = openCard(String.valueOf(System.nanoTime()));
        // the campaign cache has no expiry: drop it so campaign C014 is read from the database
        redis.delete("mmp:campaign_activity:all");
        // The account row is inserted directly, valid from yesterday, so the query sees a balance
        // of 10.
        jdbc.update("INSERT INTO mmp_card_account (card_no, account_id, account_value, account_start_date, account_end_date, campaign_id, account_class) "
                + "VALUES (?, 7001, 10, DATE_SUB(NOW(), INTERVAL 1 DAY), DATE_ADD(NOW(), INTERVAL 1 YEAR), 'C014', 4)", cardNo);
        String query = "{\"type\":\"cardNo\",\"queryId\":\"" + cardNo + "\"}";
        assertEquals(10, post("/membercard/cashback/query", query).getJSONObject("data").getJSONArray("accounts").getJSONObject(0).getIntValue("value"));

        // %s fills recordId and %d the amount. The first use spends 4 of 10, leaving 6. The
        // second, with the new record id R<cardNo>b, asks for 7 of the remaining 6 and is refused
        // with 99999.
        String use = "{\"cardNo\":" + cardNo + ",\"storeId\":\"736\",\"recordId\":\"R%s\",\"accounts\":[{\"accId\":7001,\"rdmValue\":%d}]}";
        assertEquals(Boolean.TRUE, post("/membercard/cashback/use", String.format(use, cardNo, 4)).getBoolean("data"));
        assertEquals(6, post("/membercard/cashback/query", query).getJSONObject("data").getJSONArray("accounts").getJSONObject(0).getIntValue("value"));
        assertEquals("99999", post("/membercard/cashback/use", String.format(use, cardNo + "b", 7)).getString("resultCode"));
        // A non-numeric queryId for type cardNo gives 20003003.
        assertEquals("20003003", post("/membercard/cashback/query", "{\"type\":\"cardNo\",\"queryId\":\"abc\"}").getString("resultCode"));
    }

    @Test
    void mockRoutesAnswerTheirFixedShapes() {
        // Each mock route is posted with an empty body, and one field of its fixed response is
        // checked.
        assertNotNull(JSON.parseObject(rest.postForObject("/membercard/mockECard", null, String.class)).getJSONArray("data").getJSONObject(0).getString("card_no"));
        assertEquals("true", JSON.parseObject(rest.postForObject("/membercard/mockKMS", null, String.class)).getString("is_success"));
        assertEquals("00000", JSON.parseObject(rest.postForObject("/membercard/mockCouponCenter", null, String.class)).getString("error_code"));
        assertEquals("0", JSON.parseObject(rest.postForObject("/membercard/mockNClick", null, String.class)).getString("resultCode"));
        assertEquals("00000", JSON.parseObject(rest.postForObject("/membercard/mockThirdPartyCallback", null, String.class)).getString("resultCode"));
    }
}
