/*
 * Tests the member-point service through MockMvc: each test inserts a card with newCard, posts
 * wrapped requests to /memberpoint/ routes through call, and reads balances back with
 * JdbcTemplate. adjust and single build request bodies, each with a new transID taken from TRANS.
 * The nested PointRules class covers per-month point records, overdraw, yearly expiry and
 * employee-point rules, using the outer instance's helpers and beans.
 */
package cn.lorrevo.mmp.member_point.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.lorrevo.mmp.common.base.service.PointCoreService;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Each test makes its own card (point, point-extend and one non-point account row) and calls the
 * jobs through the controller as the started service wires them.
 */
@SpringBootTest(classes = MemberPointApiApplication.class)
@AutoConfigureMockMvc
class MemberPointApiApplicationTest {

    /**
     * Like the other module's counter but based at 7e12. It moves by 100 per millisecond of start
     * time and by one for each card.
     */
    private static final AtomicLong SEQ = new AtomicLong(7_000_000_000_000L + System.currentTimeMillis() % 1_000_000_000L * 100);
    /**
     * Each adjust or single call takes the next value, so no two requests in a run repeat a
     * transID.
     */
    private static final AtomicLong TRANS = new AtomicLong(System.currentTimeMillis() % 100_000_000L);
    /**
     * Fixed when the class loads, so every request in a run carries the same businessDate.
     */
    private static final String NOW = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    PointCoreService pointCoreService;

    /**
     * Inserts card, point, point-extend and account-2001 rows. Points expire on 1 January two
     * years ahead.
     */
    long newCard(int point, int employeePoint) {
        long cardNo = SEQ.incrementAndGet();
        jdbc.update("INSERT INTO mmp_card (card_no, card_status, is_employee, update_at) VALUES (?, 1, 'N', NOW())", cardNo);
        jdbc.update("INSERT INTO mmp_card_point (card_no, point_value, employee_point_value, consume_number, consume_value, update_at) VALUES (?, ?, ?, 0, 0, NOW())", cardNo, point, employeePoint);
        jdbc.update("INSERT INTO mmp_card_point_extend (card_no, member_total_point, member_invalid_point, expiration_point_date, update_at) VALUES (?, 0, 0, ?, NOW())",
                cardNo, LocalDate.of(LocalDate.now().getYear() + 2, 1, 1));
        // Account 2001 starts at 7 with no use limit (-1). queryPoint with flag 2001 reads it, and
        // accIdsAdjustment takes 3 from it.
        jdbc.update("INSERT INTO mmp_card_account (card_no, account_id, account_value, account_use_count, account_count_limit, account_class, update_at) VALUES (?, 2001, 7, 0, -1, 1, NOW())", cardNo);
        return cardNo;
    }

    /**
     * Puts data in the envelope with brandId, channelId and appId all 1, and parses whatever body
     * comes back.
     */
    JsonNode call(String path, Map<String, Object> data) throws Exception {
        Map<String, Object> request = Map.of("brandId", 1, "channelId", 1, "appId", 1, "data", data);
        String body = mvc.perform(post("/memberpoint/" + path).contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(request)))
                .andReturn().getResponse().getContentAsString();
        return JSON.readTree(body);
    }

    /**
     * Builds a multi-point adjustment body. The points list has flag 1000 for the general amount
     * and 1001 for the employee amount, with whichever of the two is null left out.
     */
    Map<String, Object> adjust(long cardNo, String typeCode, String pointFlag, String general, String employee) {
        // Copied into a HashMap because Map.of is immutable, and points is added below.
        Map<String, Object> data = new HashMap<>(Map.of("memberNumber", cardNo, "posID", "1", "transID", String.valueOf(TRANS.incrementAndGet()),
                "businessDate", NOW, "typeCode", typeCode, "pointFlag", pointFlag));
        List<Map<String, String>> points = general == null ? List.of(Map.of("pointFlag", "1001", "numOfPoint", employee))
                : employee == null ? List.of(Map.of("pointFlag", "1000", "numOfPoint", general))
                : List.of(Map.of("pointFlag", "1000", "numOfPoint", general), Map.of("pointFlag", "1001", "numOfPoint", employee));
        data.put("points", points);
        return data;
    }

    /**
     * Body for the single-amount accrual and redemption routes, with a new transID each time.
     */
    Map<String, Object> single(long cardNo, String numOfPoint) {
        return Map.of("memberNumber", cardNo, "posID", "1", "transID", String.valueOf(TRANS.incrementAndGet()), "businessDate", NOW, "numOfPoint", numOfPoint);
    }

    int point(long cardNo) {
        return jdbc.queryForObject("SELECT point_value FROM mmp_card_point WHERE card_no = ?", Integer.class, cardNo);
    }

    /**
     * Success on these routes is resultCode "0", and the whole response is used as the failure
     * message.
     */
    void assertOk(JsonNode response) {
        assertEquals("0", response.path("resultCode").asText(), response.toString());
    }

    @Test
    void queryPointReadsEachAccountType() throws Exception {
        long cardNo = newCard(120, 50);
        // Flag 1000 reads point_value (120), 1001 reads employee_point_value (50), and 2001 reads
        // the account row (7).
        assertEquals(120, call("queryPoint", Map.of("memberNumber", "" + cardNo, "pointFlag", "1000")).path("data").asInt());
        assertEquals(50, call("queryPoint", Map.of("memberNumber", "" + cardNo, "pointFlag", "1001")).path("data").asInt());
        assertEquals(7, call("queryPoint", Map.of("memberNumber", "" + cardNo, "pointFlag", "2001")).path("data").asInt());
        // Card 1 is never created here, so the query must return 10000001.
        assertEquals("10000001", call("queryPoint", Map.of("memberNumber", "1", "pointFlag", "1000")).path("resultCode").asText());
    }

    @Test
    void adjustmentEarnsRedeemsAndRefusesOverdraw() throws Exception {
        long cardNo = newCard(0, 0);
        assertOk(call("adjustment", adjust(cardNo, "Accrual", "1000", "100", null)));
        assertOk(call("adjustment", adjust(cardNo, "Redemption", "1000", "30", null)));
        // 100 earned minus 30 redeemed gives 70, and each adjustment writes one point record.
        assertEquals(70, point(cardNo));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM mmp_card_point_record WHERE card_no = ?", Integer.class, cardNo));
        // Redeeming 500 from 70 must be refused with 10000016 and leave the balance at 70.
        assertEquals("10000016", call("adjustment", adjust(cardNo, "Redemption", "1000", "500", null)).path("resultCode").asText());
        assertEquals(70, point(cardNo));
    }

    @Test
    void accrualAndRedemptionAdjust() throws Exception {
        long cardNo = newCard(0, 0);
        assertOk(call("pointAccrualAdjust", single(cardNo, "40")));
        assertOk(call("pointRedemptionAdjust", single(cardNo, "15")));
        assertEquals(25, point(cardNo));
        // An accrual of 0 must be refused with 10000015.
        assertEquals("10000015", call("pointAccrualAdjust", single(cardNo, "0")).path("resultCode").asText());
    }

    @Test
    void siebelPointAdjustEarnsOnAccrualAndRedeemsOtherwise() throws Exception {
        long cardNo = newCard(0, 0);
        String product = "P" + cardNo;
        // An active point activity (status 2) named after the card, so productName matches only
        // this test's row.
        jdbc.update("INSERT INTO mmp_point_activity (point_activity_id, name, status) VALUES (?, ?, 2)", cardNo, product);
        Map<String, Object> txn = new HashMap<>(Map.of("cardNumber", "" + cardNo, "productName", product, "typeCode", "Accrual", "numOfPoint", "20"));
        assertOk(call("siebelPointAdjust", txn));
        txn.put("typeCode", "Redemption");
        txn.put("numOfPoint", "5");
        assertOk(call("siebelPointAdjust", txn));
        // 20 earned minus 5 redeemed gives 15.
        assertEquals(15, point(cardNo));
        // An unknown product must return 10000014.
        txn.put("productName", "no such product");
        assertEquals("10000014", call("siebelPointAdjust", txn).path("resultCode").asText());
    }

    @Test
    void siebelPointAdjustWithoutProductIsAnOrderOfTheDay() throws Exception {
        long cardNo = newCard(0, 0);
        // Without productName, an order is kept for each store each day.
        Map<String, Object> txn = new HashMap<>(Map.of("cardNumber", "" + cardNo, "storeID", "1", "typeCode", "Accrual", "numOfPoint", "7"));
        assertOk(call("siebelPointAdjust", txn));
        txn.putAll(Map.of("storeID", "2", "typeCode", "Redemption", "numOfPoint", "3"));
        assertOk(call("siebelPointAdjust", txn));
        assertEquals(4, point(cardNo));
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // Order numbers are the card number, then the BASIC_ISO_DATE day, then "100" for store 1
        // or "200" for store 2.
        assertEquals(List.of(cardNo + day + "100", cardNo + day + "200"),
                jdbc.queryForList("SELECT order_no FROM mmp_card_point_order WHERE card_no = ? ORDER BY order_no", String.class, cardNo));
        // Repeating store 2 on the same day must return 99999 and change no points.
        assertEquals("99999", call("siebelPointAdjust", txn).path("resultCode").asText());
        assertEquals(4, point(cardNo));
    }

    @Test
    void accIdsAdjustmentChangesSeveralAccounts() throws Exception {
        long cardNo = newCard(0, 30);
        // One call earns 50 general points, redeems 10 of the 30 employee points, and takes 3 from
        // account 2001.
        Map<String, Object> data = new HashMap<>(Map.of("memberId", "" + cardNo, "posId", "1", "transId", "1", "storeNo", "12", "orderNo", "O" + cardNo,
                "businessDate", "2026/01/01", "accounts", List.of(Map.of("accId", "1000", "earnValue", "50", "rdmValue", "0"),
                        Map.of("accId", "1001", "earnValue", "0", "rdmValue", "10"), Map.of("accId", "2001", "earnValue", "0", "rdmValue", "3"))));
        assertOk(call("accIdsAdjustment", data));
        assertEquals(50, point(cardNo));
        assertEquals(20, jdbc.queryForObject("SELECT employee_point_value FROM mmp_card_point WHERE card_no = ?", Integer.class, cardNo));
        // Account 2001 goes from 7 to 4.
        assertEquals(4, jdbc.queryForObject("SELECT account_value FROM mmp_card_account WHERE card_no = ? AND account_id = 2001", Integer.class, cardNo));
        // Without orderNo the call must return 100000011.
        data.remove("orderNo");
        assertEquals("100000011", call("accIdsAdjustment", data).path("resultCode").asText());
    }

    @Test
    void productPointAdjustStoresThePayload() throws Exception {
        String memberId = "" + SEQ.incrementAndGet();
        // The member id is a new number with no card row, and the stored num_of_point is read back
        // as the string "9".
        assertOk(call("productPointAdjust", Map.of("memberId", memberId, "productName", "P1", "storeId", "12", "numOfPoint", "9", "typeCode", "Accrual")));
        assertEquals("9", jdbc.queryForObject("SELECT num_of_point FROM mmp_product_point_adjust WHERE card_no = ?", String.class, memberId));
        // A call without productName and storeId must return 100000011.
        assertEquals("100000011", call("productPointAdjust", Map.of("memberId", memberId, "numOfPoint", "9", "typeCode", "Accrual")).path("resultCode").asText());
    }

    @Test
    void pointDetailListenerLinksRedemptionToEarnings() throws Exception {
        long cardNo = newCard(0, 0);
        assertOk(call("adjustment", adjust(cardNo, "Accrual", "1000", "60", null)));
        assertOk(call("adjustment", adjust(cardNo, "Redemption", "1000", "25", null)));
        Integer linked = null;
        // Relation rows appear after the call returns, so this polls up to 50 times, 200 ms apart
        // (about 10 s). SUM is null while no rows exist.
        for (int i = 0; i < 50 && linked == null; i++) {
            Thread.sleep(200);
            linked = jdbc.queryForObject("SELECT SUM(point_value) FROM mmp_card_point_acc_rdm_relation WHERE card_no = ?", Integer.class, cardNo);
        }
        // All 25 redeemed points must be linked, and the earning record's used_point_value must
        // also be 25.
        assertEquals(25, linked);
        assertEquals(25, jdbc.queryForObject("SELECT used_point_value FROM mmp_card_point_record WHERE card_no = ? AND point_change_type = 1", Integer.class, cardNo));
    }

    /**
     * The point rules the jobs rest on.
     */
    @Nested
    class PointRules {

        @Test
        void redeemTakesTheOldestMonthFirst() throws Exception {
            long cardNo = newCard(30, 0);
            LocalDate lastMonth = LocalDate.now().minusMonths(1);
            // Seeds last month with 30 valid points, matching the card's starting balance of 30.
            // yyyymm is year * 100 + month, for example 202412 for December 2024.
            jdbc.update("INSERT INTO mmp_card_avail_point_record (card_avail_point_record_id, card_no, yyyymm, ym_total_point, ym_valid_point, create_at, update_at) VALUES (?, ?, ?, 30, 30, ?, ?)",
                    cardNo, cardNo, lastMonth.getYear() * 100 + lastMonth.getMonthValue(), lastMonth.withDayOfMonth(1), lastMonth.withDayOfMonth(1));
            assertOk(call("adjustment", adjust(cardNo, "Accrual", "1000", "50", null)));
            assertOk(call("adjustment", adjust(cardNo, "Redemption", "1000", "40", null)));
            // 50 is earned this month. Redeeming 40 empties last month's 30 first and then takes
            // 10 from this month, leaving [0, 40] and a balance of 30 + 50 - 40 = 40.
            assertEquals(List.of(0, 40), jdbc.queryForList("SELECT ym_valid_point FROM mmp_card_avail_point_record WHERE card_no = ? ORDER BY yyyymm", Integer.class, cardNo));
            assertEquals(40, point(cardNo));
        }

        @Test
        void accIdsRedeemMayOverdrawAndTheNextEarnRepaysIt() throws Exception {
            // accIdsAdjustment lets the balance go below zero, unlike adjustment.
            long cardNo = newCard(0, 0);
            Map<String, Object> data = new HashMap<>(Map.of("memberId", "" + cardNo, "posId", "1", "transId", "1", "storeNo", "12", "orderNo", "A" + cardNo,
                    "businessDate", "2026/01/01", "accounts", List.of(Map.of("accId", "1000", "earnValue", "0", "rdmValue", "20"))));
            assertOk(call("accIdsAdjustment", data));
            assertEquals(-20, point(cardNo));
            data.put("orderNo", "B" + cardNo);
            data.put("accounts", List.of(Map.of("accId", "1000", "earnValue", "50", "rdmValue", "0")));
            assertOk(call("accIdsAdjustment", data));
            assertEquals(30, point(cardNo));
            // Redeeming 20 from 0 gives -20, and earning 50 brings the balance to 30. Month
            // records must also total 30, so the earn first covers the debt.
            assertEquals(30, jdbc.queryForObject("SELECT SUM(ym_valid_point) FROM mmp_card_avail_point_record WHERE card_no = ?", Integer.class, cardNo));
        }

        @Test
        void yearlyExpiryRunsOnceAndEmptiesTheExpiredMonths() throws Exception {
            // Unwraps the Spring proxy to reach the bean, so the private field can be set on the
            // object doing the work.
            Object core = AopTestUtils.getUltimateTargetObject(pointCoreService);
            // Enables the expiry check for this test only. The finally block turns it off again
            // because the bean is shared with the other tests.
            ReflectionTestUtils.setField(core, "checkPointFlag", true);
            try {
                int year = LocalDate.now().getYear();
                long cardNo = newCard(80, 0);
                // 30 points become invalid on 1 January this year, and a month record from two
                // Decembers ago holds those 30.
                jdbc.update("UPDATE mmp_card_point_extend SET member_invalid_point = 30, expiration_point_date = ? WHERE card_no = ?", LocalDate.of(year, 1, 1), cardNo);
                jdbc.update("INSERT INTO mmp_card_avail_point_record (card_avail_point_record_id, card_no, yyyymm, ym_total_point, ym_valid_point, create_at, update_at) VALUES (?, ?, ?, 30, 30, ?, ?)",
                        cardNo, cardNo, (year - 2) * 100 + 12, LocalDate.of(year - 2, 12, 15), LocalDate.of(year - 2, 12, 15));
                Map<String, Object> query = Map.of("memberNumber", "" + cardNo, "pointFlag", "1000");
                // 80 minus 30 expired gives 50. The second identical query still gives 50, so the
                // expiry is not applied twice.
                assertEquals(50, call("queryPoint", query).path("data").asInt());
                assertEquals(50, call("queryPoint", query).path("data").asInt());
                // The expired month record must be emptied to 0.
                assertEquals(0, jdbc.queryForObject("SELECT ym_valid_point FROM mmp_card_avail_point_record WHERE card_no = ?", Integer.class, cardNo));
            } finally {
                ReflectionTestUtils.setField(core, "checkPointFlag", false);
            }
        }

        @Test
        void employeeRedeemIsCheckedAgainstTheEmployeeBalance() throws Exception {
            long cardNo = newCard(100, 10);
            // Redeeming 11 against an employee balance of 10 must return 10000016. Redeeming
            // exactly 10 succeeds and leaves 0.
            assertEquals("10000016", call("adjustment", adjust(cardNo, "Redemption", "1001", null, "11")).path("resultCode").asText());
            assertOk(call("adjustment", adjust(cardNo, "Redemption", "1001", null, "10")));
            assertEquals(0, jdbc.queryForObject("SELECT employee_point_value FROM mmp_card_point WHERE card_no = ?", Integer.class, cardNo));
        }

        @Test
        void earnMustBeGeneralAndMixedRedeemNeedsBothAmounts() throws Exception {
            long cardNo = newCard(100, 10);
            // Earning with employee flag 1001 must return 10000017.
            assertEquals("10000017", call("adjustment", adjust(cardNo, "Accrual", "1001", null, "5")).path("resultCode").asText());
            // Flag 10001001 with only a general amount must return 10000018. Neither refusal
            // changes the 100 general points.
            assertEquals("10000018", call("adjustment", adjust(cardNo, "Redemption", "10001001", "5", null)).path("resultCode").asText());
            assertEquals(100, point(cardNo));
        }
    }
}
