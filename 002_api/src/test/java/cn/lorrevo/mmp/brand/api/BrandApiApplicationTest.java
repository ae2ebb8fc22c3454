/*
 * Drives the running application end to end through MockMvc, sending JSON requests and checking
 * resultCode and data fields. Rows are seeded straight into tables with JdbcTemplate. Each test
 * checks one success path and then the error code for a repeated or invalid request. Every test
 * method runs on a fresh class instance, so each gets its own n, which it uses for card ids,
 * member ids and card numbers.
 */
package cn.lorrevo.mmp.brand.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.lorrevo.mmp.brand.api.service.InitCardInfoService;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * One test per job group through the started application. Needs MariaDB and Redis; the WUID call of
 * openCard runs on an executor, so mmp-global-api need not be running.
 */
@SpringBootTest(classes = BrandApiApplication.class)
@AutoConfigureMockMvc
class BrandApiApplicationTest {

    /**
     * Common request header fields that every JSON body carries ahead of its data object.
     */
    private static final String HEAD = "\"brandId\":1,\"channelId\":2,\"channelAppId\":300000001";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private InitCardInfoService initCardInfoService;

    /**
     * A nanosecond-based value below one billion, giving each test row ids and card numbers that
     * differ from earlier runs.
     */
    private final long n = System.nanoTime() % 1_000_000_000L;

    @Test
    void openCardTakesPooledCardAndEmptyPoolIsAnError() throws Exception {
        long templateId = n;
        // Seeds a template whose account row gives 100 points, plus one unused card with prefix
        // 88, and pools it through initCardInfo, which must report exactly one card.
        jdbcTemplate.update("INSERT INTO mmp_card_coupon_template (card_coupon_template_id, brand_id, channel_app_id, card_template_id, card_batch_no) VALUES (?, 1, 300000001, ?, 'B1')", n, templateId);
        jdbcTemplate.update("INSERT INTO mmp_card_coupon_template_account (card_coupon_template_id, account_id, account_value) VALUES (?, '1000', 100)", n);
        jdbcTemplate.update("INSERT INTO mmp_card_info (card_id, card_template_id, card_no, cardnum_prefix, card_batch_no, status) VALUES (?, ?, ?, '88', 'B1', 0)", n, templateId, "88" + n);
        assertThat(initCardInfoService.initCardInfo(1, templateId, "B1").getCount()).isEqualTo(1);

        // The mobile number is "139" plus eight digits, 11 digits in all, within MobileValidator's
        // 8 to 11 range.
        String openCard = "{" + HEAD + ",\"data\":{\"cardId\":\"" + n + "\",\"outTradeNo\":\"OT\",\"mobileNo\":\"" + String.format("139%08d", n % 100000000L) + "\",\"gender\":\"M\"}}";
        call("/membercard/openCard", openCard).andExpect(jsonPath("$.resultCode").value("0")).andExpect(jsonPath("$.data.cardNo").value("88" + n));
        // The opened card starts with the 100 points from the template account row.
        assertThat(jdbcTemplate.queryForObject("SELECT point_value FROM mmp_member_card WHERE card_no = ?", Integer.class, "88" + n)).isEqualTo(100);
        call("/membercard/queryStatus/query", "{" + HEAD + ",\"data\":{\"memberCardNo\":\"88" + n + "\"}}")
            .andExpect(jsonPath("$.data.activateStatus").value("1"));

        // Repeating the request fails with 20003005 because the pool held only the one card, which
        // is now taken; a blank card number is rejected with 20004001.
        call("/membercard/openCard", openCard).andExpect(jsonPath("$.resultCode").value("20003005"));
        call("/membercard/queryStatus/query", "{" + HEAD + ",\"data\":{\"memberCardNo\":\"\"}}").andExpect(jsonPath("$.resultCode").value("20004001"));
    }

    @Test
    void memberInfoJobsQueryAndChangeTheCard() throws Exception {
        String cardNo = seedCard();
        // The dynamic code returned by createQrcode is then used in place of the card number to
        // find the same card.
        String qrcode = JsonPath.read(body(call("/memberinfo/createQrcode", data("\"memberCardNo\":\"" + cardNo + "\""))), "$.data");
        call("/memberinfo/query/default", data("\"dynamicCardNo\":\"" + qrcode + "\"")).andExpect(jsonPath("$.data[0].memberCardNo").value(cardNo));
        call("/memberinfo/query/realtime", data("\"memberCardNo\":\"" + cardNo + "\"")).andExpect(jsonPath("$.data[0].pointValue").value(0));
        // A data object with no fields is rejected with 20001001.
        call("/memberinfo/query/realtime", data("")).andExpect(jsonPath("$.resultCode").value("20001001"));

        String segment = data("\"memberCardNo\":\"" + cardNo + "\",\"businessType\":\"GOLD\",\"segmentNo\":\"7\",\"segmentStartDate\":\"01/01/2026\",\"segmentEndDate\":\"12/31/2026\"");
        call("/memberinfo/segment/set", segment).andExpect(jsonPath("$.resultCode").value("0"));
        // Setting the same segment twice is rejected with 20010005.
        call("/memberinfo/segment/set", segment).andExpect(jsonPath("$.resultCode").value("20010005"));
        call("/memberinfo/account/set", data("\"memberCardNo\":\"" + cardNo + "\",\"memberAccount\":\"2000\"")).andExpect(jsonPath("$.resultCode").value("0"));

        call("/memberinfo/update", data("\"memberCardNo\":\"" + cardNo + "\",\"contactFirstName\":\"Lily\",\"jobTypes\":[{\"jobValue\":\"Student\",\"jobStatus\":\"Y\"}]"))
            .andExpect(jsonPath("$.resultCode").value("0"));
        // member_id equals n because seedCard used n for both the member and the card.
        assertThat(jdbcTemplate.queryForObject("SELECT first_name FROM mmp_member_info WHERE member_id = ?", String.class, n)).isEqualTo("Lily");
        // Activating the card that seedCard created as active is rejected with 20012004.
        call("/memberinfo/activate", data("\"memberCardNo\":\"" + cardNo + "\",\"mobileNo\":\"13900139000\",\"contactFirstName\":\"A\",\"contactLastName\":\"B\",\"gender\":\"F\""))
            .andExpect(jsonPath("$.resultCode").value("20012004"));
    }

    @Test
    void pointsChangeOnceAndAreLogged() throws Exception {
        String cardNo = seedCard();
        String online = data("\"memberCardNo\":\"" + cardNo + "\",\"orderNo\":\"ON\",\"orderDate\":\"12/01/2026\",\"points\":[{\"pointKey\":\"1000\",\"pointValue\":\"30\",\"pointFlag\":\"add\"}]");
        call("/memberpoint/update", online).andExpect(jsonPath("$.resultCode").value("0"));
        // Reusing order number ON is rejected with 20006004.
        call("/memberpoint/update", online).andExpect(jsonPath("$.resultCode").value("20006004"));
        // The offline request uses a yyyy/MM/dd date and a store, POS and transaction id instead
        // of an order number.
        String offline = "\"memberCardNo\":\"" + cardNo + "\",\"storeId\":1799,\"orderDate\":\"2026/12/02\",\"posId\":\"3\",\"transId\":\"T1\",\"points\":[{\"pointKey\":\"1000\",\"pointValue\":\"10\",\"pointFlag\":\"reduce\"}]";
        call("/memberpoint/update/offline", data(offline)).andExpect(jsonPath("$.resultCode").value("0"));
        call("/memberpoint/update/check", data(offline.replace("reduce", "bonus"))).andExpect(jsonPath("$.resultCode").value("0"));
        // The repeated check request with the same transaction is rejected with 20016005.
        call("/memberpoint/update/check", data(offline.replace("reduce", "bonus"))).andExpect(jsonPath("$.resultCode").value("20016005"));

        call("/memberpoint/query", data("\"memberCardNos\":[\"" + cardNo + "\"]")).andExpect(jsonPath("$.data[0].point").value(30));
        // Three changes are logged: the online add, the offline reduce and the checked bonus.
        call("/memberpoint/querylist", data("\"memberCardNo\":\"" + cardNo + "\"")).andExpect(jsonPath("$.data.total").value(3));
        call("/memberpoint/query", data("\"memberCardNos\":[]")).andExpect(jsonPath("$.resultCode").value("20008001"));

        String totalSql = "SELECT member_total_point FROM mmp_member_card WHERE card_no = ?";
        Integer total = jdbcTemplate.queryForObject(totalSql, Integer.class, cardNo);
        // Replacing "ON" alters only the order number, since no key or header contains it; the
        // second replace appends a 50-point reduce to the same order.
        call("/memberpoint/update", online.replace("ON", "MIX").replace("}]", "},{\"pointKey\":\"1000\",\"pointValue\":\"50\",\"pointFlag\":\"reduce\"}]"))
            .andExpect(jsonPath("$.resultCode").value("0"));
        // The member total rises by the 30 added and is not lowered by the 50 reduced in the same
        // order.
        assertThat(jdbcTemplate.queryForObject(totalSql, Integer.class, cardNo)).isEqualTo(total + 30);
    }

    @Test
    void transferAddsMissingCardRelations() throws Exception {
        seedCard();
        // The first run creates a relation for the seeded card; the second finds nothing missing
        // and reports a count of 0.
        call("/init/transferMemberCardToMemberCardRelation", "").andExpect(jsonPath("$.resultCode").value("0"));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM mmp_member_card_relation WHERE card_id = ?", Integer.class, n)).isEqualTo(1);
        call("/init/transferMemberCardToMemberCardRelation", "").andExpect(jsonPath("$.data.count").value(0));
    }

    @Test
    void testRoutesAnswerAndEmailIsValidated() throws Exception {
        mockMvc.perform(get("/test/get")).andExpect(jsonPath("$.data").value("helloworld"));
        mockMvc.perform(delete("/test/delete")).andExpect(jsonPath("$.data").value(true));
        call("/test/testEmail", "{\"email\":\"a@b.com\"}").andExpect(jsonPath("$.resultCode").value("0"));
        // An address with no "@" fails EmailValidator and returns 20012001.
        call("/test/testEmail", "{\"email\":\"a-b.com\"}").andExpect(jsonPath("$.resultCode").value("20012001"));
    }

    /**
     * A member with one active card (no points) and no card relation; returns the card number.
     */
    private String seedCard() {
        jdbcTemplate.update("INSERT INTO mmp_member_info (member_id, member_status, employee_flag) VALUES (?, 1, 0)", n);
        // Card number is "77" plus n, with card_status 2 and zero points, so point tests start
        // from zero.
        jdbcTemplate.update("INSERT INTO mmp_member_card (card_id, member_id, card_no, cardnum_prefix, channel_id, channel_app_id, card_status, point_value, member_total_point)"
            + " VALUES (?, ?, ?, '88', 2, 300000001, 2, 0, 0)", n, n, "77" + n);
        return "77" + n;
    }

    private String data(String fields) {
        // Wraps the given fields in a data object after the shared header, e.g. data("") gives an
        // empty data object.
        return "{" + HEAD + ",\"data\":{" + fields + "}}";
    }

    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private static String body(ResultActions result) throws Exception {
        // Reads the raw response body so a JsonPath can pull values that later requests need.
        return result.andReturn().getResponse().getContentAsString();
    }
}
