/*
 * Drives the member-info service end to end through MockMvc and its RabbitMQ listeners, on the
 * database, Redis and broker its context connects to. Before the context starts, outsideServices
 * runs SiebelStubApplication in-process and launches the mmp-global-api jar as a child process,
 * then points the service's properties at both; stopOutsideServices shuts them down after the last
 * test. Each test seeds rows with JdbcTemplate, using numbers from the shared SEQ counter. It
 * calls routes through call or send and checks result codes, response fields and table contents.
 * Queue tests send with publish and read replies with callbackOf.
 */
package cn.lorrevo.mmp.member_info.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.lorrevo.mmp.common.encrypt.EncryptUtils;
import cn.lorrevo.mmp.stub.siebel.SiebelStubApplication;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageBuilder;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * One test a job group, through the started service. The Siebel stand-in runs in-process and
 * mmp-global-api (for the privacy routes) is started from 010_api's jar, each on a free port.
 * Every test makes its own cards.
 */
@SpringBootTest(classes = MemberInfoApiApplication.class)
@AutoConfigureMockMvc
class MemberInfoApiApplicationTest {

    /**
     * Start value is 8_000_000_000_000 plus 100 for each millisecond of (start time mod 1e9). For
     * example, a remainder of 123_456_789 starts at 8_012_345_678_900. Separate runs usually begin
     * far apart, and numbers within a run increase by one per use.
     */
    private static final AtomicLong SEQ = new AtomicLong(8_000_000_000_000L + System.currentTimeMillis() % 1_000_000_000L * 100);
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Date format the routes read, as in the birthday "02/03/1991" and the segment and campaign
     * dates built below.
     */
    private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private static ConfigurableApplicationContext siebel;
    private static Process globalApi;

    /**
     * Runs before the Spring context is built. Registered suppliers are read when the service
     * resolves these properties.
     */
    @DynamicPropertySource
    static void outsideServices(DynamicPropertyRegistry registry) throws Exception {
        if (siebel == null) {
            // Port 0 lets the in-process app take any free port. Leaving out
            // DataSourceAutoConfiguration lets it start without a database.
            siebel = new SpringApplicationBuilder(SiebelStubApplication.class).run("--server.port=0",
                    "--spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration");
            int port;
            // Opening and closing a socket on port 0 finds a free port number to pass to the child
            // process. The port could still be taken before the child binds it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // The path is relative to the working directory, so the test has to run from this
            // module with 010_api already packaged.
            File jar = new File("../010_api/target/mmp-global-api-1.0.0-SNAPSHOT-exec.jar");
            globalApi = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", jar.getAbsolutePath(), "--server.port=" + port)
                    .redirectErrorStream(true).redirectOutput(new File("target/global-api-test.log")).start();
            // Blocks until the child accepts connections, so the service's first privacy call does
            // not fail on a closed port.
            waitForPort(port);
            // The service resolves mmp-global-api through the simple discovery client, and this
            // entry sends that name to the child's port.
            registry.add("spring.cloud.discovery.client.simple.instances.mmp-global-api[0].uri", () -> "http://localhost:" + port);
        }
        // local.server.port holds the random port the in-process app bound. Both SOAP endpoints
        // hang off its /siebel/ path.
        String base = "http://localhost:" + siebel.getEnvironment().getProperty("local.server.port") + "/siebel/";
        registry.add("lorrevo.siebel.siebelSoapURI", () -> base + "services");
        registry.add("lorrevo.siebel.siebelSoapMsgURI", () -> base + "msg");
    }

    /**
     * Tries up to 240 connects 500 ms apart, about two minutes. It returns at the first success,
     * and returns quietly if every attempt fails.
     */
    private static void waitForPort(int port) throws InterruptedException {
        for (int i = 0; i < 240; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                return;
            } catch (Exception e) {
                Thread.sleep(500);
            }
        }
    }

    /**
     * Both services are stopped only after all tests in this class have run.
     */
    @AfterAll
    static void stopOutsideServices() {
        siebel.close();
        globalApi.destroy();
    }

    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    EncryptUtils encryptUtils;
    @Autowired
    StringRedisTemplate redis;
    /**
     * Picks the RabbitTemplate bean named mcRabbitTemplate, used by publish to send and by
     * callbackOf to receive.
     */
    @Autowired
    @Qualifier("mcRabbitTemplate")
    RabbitTemplate rabbit;

    /**
     * A card with its member, extend (password 654321), points and point extend, tier Base and member relation;
     * the mobile number and password are stored encrypted, as the service stores them.
     */
    long newCard(int cardStatus, int memberStatus, int memberSubStatus, String mobile) {
        // The same number is used as card_no and member_id in every row below, so each table joins
        // on it.
        long cardNo = SEQ.incrementAndGet();
        // The mobile number is encrypted with the service's own EncryptUtils, so lookups by mobile
        // match what the service stores. Card and member rows get the same cipher text.
        String encMobile = encryptUtils.encrypt(mobile);
        // The status columns come from the caller. For example, memberOperations passes 0, 2, 3 to
        // give activation something to reset.
        jdbc.update("INSERT INTO mmp_card (card_no, member_id, card_type, card_status, member_status, member_sub_status, is_major, is_employee, "
                + "first_name, last_name, mobile_no, birthday, join_date, update_at) VALUES (?, ?, 1, ?, ?, ?, 0, 0, 'Test', 'Case', ?, '1990-01-01', NOW(), NOW())",
                cardNo, cardNo, cardStatus, memberStatus, memberSubStatus, encMobile);
        jdbc.update("INSERT INTO mmp_member_info (member_id, first_name, last_name, mobile_no, gender, birthday, join_date, brand_id, channel_id) "
                + "VALUES (?, 'Test', 'Case', ?, 0, '1990-01-01', NOW(), 1, 1)", cardNo, encMobile);
        // The password is stored encrypted, and the password test logs in with the plain value
        // 654321.
        jdbc.update("INSERT INTO mmp_card_extend (card_no, brand_id, channel_id, channel_app_id, card_password, create_at) VALUES (?, 1, 1, 1, ?, NOW())",
                cardNo, encryptUtils.encrypt("654321"));
        jdbc.update("INSERT INTO mmp_card_point (card_no, point_value, employee_point_value, consume_number, consume_value, update_at) VALUES (?, 0, 0, 0, 0, NOW())", cardNo);
        jdbc.update("INSERT INTO mmp_card_point_extend (card_no, member_total_point, member_invalid_point, expiration_point_date, update_at) "
                + "VALUES (?, 0, 0, MAKEDATE(YEAR(NOW()) + 2, 1), NOW())", cardNo);
        // Tier value 4 named Base runs from now for one year. queries deletes this row to check
        // that a card without a tier is still returned.
        jdbc.update("INSERT INTO mmp_card_tier (card_no, tier_value, tier_name, tier_start_date, tier_end_date, status, update_at) "
                + "VALUES (?, 4, 'Base', NOW(), DATE_ADD(NOW(), INTERVAL 1 YEAR), 1, NOW())", cardNo);
        // Links card and member in the relation table as well, in addition to the member_id column
        // on mmp_card.
        jdbc.update("INSERT INTO mmp_member_card_relation (card_no, member_id, create_at) VALUES (?, ?, NOW())", cardNo, cardNo);
        return cardNo;
    }

    /**
     * Wraps data in the request envelope with brandId, channelId and appId all 1, posts it under
     * /memberinfo/, and returns the parsed body.
     */
    JsonNode call(String path, Object data) throws Exception {
        return send(post("/memberinfo/" + path).contentType(MediaType.APPLICATION_JSON)
                .content(JSON.writeValueAsString(Map.of("brandId", 1, "channelId", 1, "appId", 1, "data", data))));
    }

    /**
     * Decodes the body as UTF-8 explicitly, then parses it whatever its status code, so error
     * responses can be checked by their resultCode.
     */
    JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        return JSON.readTree(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * Reads the three status columns as a map, so one assertEquals compares all of them.
     */
    Map<String, Object> cardStatus(long cardNo) {
        return jdbc.queryForMap("SELECT card_status, member_status, member_sub_status FROM mmp_card WHERE card_no = ?", cardNo);
    }

    @Test
    void memberOperations() throws Exception {
        // The card starts with card status 0, member status 2 and sub status 3, so the activation
        // result is visible in the statuses.
        long cardNo = newCard(0, 2, 3, "13911110001");
        JsonNode activated = call("op/activation", Map.of("memberNumber", cardNo + "", "mobileNo", "13911110002", "contactFirstName", "New",
                "contactLastName", "Name", "gender", "F", "birthday", "02/03/1991"));
        assertEquals("00000", activated.get("resultCode").asText());
        // Activation must reset member and sub status to 0.
        assertEquals(Map.of("card_status", 0, "member_status", 0, "member_sub_status", 0), cardStatus(cardNo));
        // The response gender "F" must be stored as 1.
        assertEquals(1, jdbc.queryForObject("SELECT gender FROM mmp_member_info WHERE member_id = ?", Integer.class, cardNo));
        JsonNode modified = call("op/modify", Map.of("memberNumber", cardNo + "", "mobileNo", "13911110002", "contactFirstName", "New",
                "contactLastName", "Name", "gender", "F", "birthday", "02/03/1991", "city", "Shanghai"));
        assertEquals("00000", modified.get("resultCode").asText());
        assertEquals("Shanghai", jdbc.queryForObject("SELECT city FROM mmp_member_extend WHERE member_id = ?", String.class, cardNo));

        // After toLost, card_status becomes 4.
        assertEquals("00000", call("op/toLost", Map.of("memberNumber", cardNo + "")).get("resultCode").asText());
        assertEquals(4, cardStatus(cardNo).get("card_status"));
        // A second toLost on the same card must return 99996, not success.
        assertEquals("99996", call("op/toLost", Map.of("memberNumber", cardNo + "")).get("resultCode").asText());
        // Data without memberNumber must return 99997.
        assertEquals("99997", call("op/toLost", Map.of()).get("resultCode").asText());
    }

    @Test
    void queries() throws Exception {
        long cardNo = newCard(0, 0, 0, "13911110003");
        JsonNode realtime = call("query/realtime", Map.of("bindType", "memberNumber", "queryId", cardNo + ""));
        assertEquals(cardNo + "", realtime.get("data").get(0).get("memberNumber").asText());
        // A realtime query must leave its result cached in Redis under MemberInfo_query_ plus the
        // card number.
        assertNotNull(redis.opsForValue().get("MemberInfo_query_" + cardNo));
        // Member number 1 is never seeded here, so the default query must return 1000013.
        assertEquals("1000013", call("query/default", Map.of("bindType", "memberNumber", "queryId", "1")).get("resultCode").asText());
        long untiered = newCard(0, 0, 0, "13911110012");
        jdbc.update("DELETE FROM mmp_card_tier WHERE card_no = ?", untiered);
        assertEquals(untiered + "", call("query/realtime", Map.of("bindType", "memberNumber", "queryId", untiered + "")).get("data").get(0).get("memberNumber").asText());
    }

    @Test
    void majorCard() throws Exception {
        // Builds an 11-digit mobile such as "139" + 45_678_900 from SEQ 8_012_345_678_900, so both
        // cards share a number no other test uses.
        String mobile = "139" + (SEQ.get() % 100_000_000L);
        newCard(0, 0, 0, mobile);
        long major = newCard(0, 0, 0, mobile);
        // This route reports success as "0", not the "00000" the op routes use.
        assertEquals("0", call("setMajorCard", Map.of("cardNo", major + "")).get("resultCode").asText());
        JsonNode sorted = call("cardSortList", Map.of("type", "mobileNo", "queryId", mobile, "cacheType", "1"));
        // The card just set as major must come first in the sorted list, ahead of the other card
        // with the same mobile.
        assertEquals(major + "", sorted.get("data").get(0).get("memberNumber").asText());
        assertEquals(2, call("cardList", Map.of("type", "mobileNo", "queryId", mobile, "cacheType", "1")).get("data").size());
    }

    @Test
    void binding() throws Exception {
        long cardNo = newCard(0, 0, 0, "13911110004");
        String openId = "open-" + cardNo;
        // The openId is derived from the card number, so it is new on each run. bind and unbind
        // each return 1 in data.
        assertEquals(1, call("bind", Map.of("bindId", openId, "bindType", "openId", "memberNumber", cardNo + "")).get("data").asInt());
        assertEquals(cardNo + "", call("queryBindShip", Map.of("bindId", openId, "bindType", "openId")).get("data").get(0).get("memberNumber").asText());
        assertEquals(1, call("unbind", Map.of("bindId", openId, "bindType", "openId", "memberNumber", cardNo + "")).get("data").asInt());
        // After unbind, the query must return an empty list.
        assertEquals(0, call("queryBindShip", Map.of("bindId", openId, "bindType", "openId")).get("data").size());
    }

    @Test
    void password() throws Exception {
        long cardNo = newCard(0, 0, 0, "13911110005");
        // Logs in with the password newCard stored.
        assertEquals(cardNo + "", call("pwd/login", Map.of("memberNumber", cardNo + "", "password", "654321")).get("data").get("memberNumber").asText());
        // A wrong password must return 100000014.
        assertEquals("100000014", call("pwd/login", Map.of("memberNumber", cardNo + "", "password", "000000")).get("resultCode").asText());
        assertEquals(cardNo + "", call("pwd/get", Map.of("memberNumber", cardNo + "")).get("data").get("memberNumber").asText());
    }

    @Test
    void transactionQueryAndRedisFlush() throws Exception {
        String memberId = SEQ.incrementAndGet() + "";
        // Creates the member through the service's /testSiebel route rather than JdbcTemplate, so
        // the transaction query reads it from the in-process app.
        send(post("/testSiebel/memberUpsert").contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(Map.of(
                "memberNumber", memberId, "mobileNo", "13911110006", "contactLastName", "Case", "contactFirstName", "Test"))));
        Map<String, String> query = Map.of("memberId", memberId, "thxStartDate", "01/01/2026", "thxEndDate", "12/31/2026");
        assertEquals(memberId, call("memThxQuery", query).get("data").get("memberId").asText());
        // Member id 1 does not exist there and must return 100000013.
        assertEquals("100000013", call("memThxQuery", Map.of("memberId", "1", "thxStartDate", "01/01/2026", "thxEndDate", "12/31/2026")).get("resultCode").asText());

        // Seeds the cached segment list so its removal by flushRedisConfig can be seen.
        redis.opsForValue().set("mmp:segment:all", "[]");
        mvc.perform(post("/memberinfo/flushRedisConfig"));
        assertEquals(Boolean.FALSE, redis.hasKey("mmp:segment:all"));
    }

    @Test
    void privacy() throws Exception {
        // Creates policy 901, or resets its version and status if a row already exists, so reruns
        // start from the same state.
        jdbc.update("INSERT INTO mmp_global.mmp_privacy_policy (privacy_policy_id, privacy_policy_name, version, status, content) "
                + "VALUES (901, 'test policy', '1.0', 1, 'text') ON DUPLICATE KEY UPDATE version = '1.0', status = 1");
        // Uses a new user id each run, so the first check always finds an update to accept.
        Map<String, String> user = Map.of("userId", "user-" + SEQ.incrementAndGet(), "privacyId", "901");
        assertTrue(call("privacy/checkAuthorize", user).get("data").get("hasUpdate").asBoolean());
        assertTrue(call("privacy/authorize", user).get("data").asBoolean());
        // Once the user has authorized the current version, no update is pending.
        assertEquals(false, call("privacy/checkAuthorize", user).get("data").get("hasUpdate").asBoolean());
        assertEquals("text", call("privacy/getPrivacyInfo", Map.of("privacyId", "901")).get("data").get("content").asText());
        // An unknown policy id must return 30003.
        assertEquals("30003", call("privacy/getPrivacyInfo", Map.of("privacyId", "999999")).get("resultCode").asText());
        // Policy 902 is inserted without a status value and must still be readable. INSERT IGNORE
        // keeps any row from an earlier run.
        jdbc.update("INSERT IGNORE INTO mmp_global.mmp_privacy_policy (privacy_policy_id, privacy_policy_name, version, content) VALUES (902, 'no status', '1.0', 'text')");
        assertEquals("text", call("privacy/getPrivacyInfo", Map.of("privacyId", "902")).get("data").get("content").asText());
    }

    @Test
    void qrcode() throws Exception {
        long cardNo = newCard(0, 0, 0, "13911110007");
        // The token from getCodeToken must be passed with each getCardCode call below.
        String token = call("getCodeToken", Map.of("appId", "app-1")).get("access_token").asText();
        String code = call("createQrcode", Map.of("cardCode", cardNo + "", "scene", "10")).get("data").asText();
        assertEquals(cardNo + "", call("getCardCode", Map.of("code", code, "access_token", token)).get("card_code").asText());
        // An unknown code gives errorcode 4, a malformed token errorcode 3, and a request with
        // only the token errorcode 2.
        assertEquals(4, call("getCardCode", Map.of("code", "1", "access_token", token)).get("errorcode").asInt());
        assertEquals(3, call("getCardCode", Map.of("code", code, "access_token", "x.y.z")).get("errorcode").asInt());
        assertEquals(2, call("getCardCodeByPayCode", Map.of("access_token", token)).get("errorcode").asInt());
    }

    @Test
    void accountsAndSegments() throws Exception {
        // Account 3901 with status 2 and scope 1, with a config value of 10 and a campaign running
        // from yesterday to next year. INSERT IGNORE reuses rows left by earlier runs.
        jdbc.update("INSERT IGNORE INTO mmp_account (account_id, status, effect_scope) VALUES (3901, 2, 1)");
        jdbc.update("INSERT IGNORE INTO mmp_config_account (config_account_id, account_id, account_value, campaign_id, campaign_start_date, campaign_end_date) "
                + "VALUES (3901, 3901, 10, 'TEST-3901', DATE_SUB(NOW(), INTERVAL 1 DAY), DATE_ADD(NOW(), INTERVAL 1 YEAR))");
        // Flushing the Redis config makes the service reload accounts, so 3901 is seen by
        // setAccount.
        mvc.perform(post("/memberinfo/flushRedisConfig"));
        long cardNo = newCard(0, 0, 0, "13911110008");
        assertEquals("00000", call("op/setAccount", Map.of("memberNumber", cardNo + "", "memberAccount", "3901")).get("resultCode").asText());
        assertEquals(10, jdbc.queryForObject("SELECT account_value FROM mmp_card_account WHERE card_no = ? AND account_id = 3901", Integer.class, cardNo));
        // Account 3999 has no config and must return 99997.
        assertEquals("99997", call("op/setAccount", Map.of("memberNumber", cardNo + "", "memberAccount", "3999")).get("resultCode").asText());

        // The bind must leave an mmp_member_app_user row with bind_status 1 for this token.
        call("siebel/wechatBind", Map.of("memberNumber", cardNo + "", "tokenID", "wx-" + cardNo));
        assertEquals(1, jdbc.queryForObject("SELECT bind_status FROM mmp_member_app_user WHERE member_id = ? AND app_user_id = ?", Integer.class, cardNo, "wx-" + cardNo));

        // Inserts segment 3902 only when no row with that number exists yet, so reruns do not fail
        // or duplicate it.
        jdbc.update("INSERT INTO mmp_segment (segment_no, segment_name, status, effect_scope) SELECT 3902, 'wechat', 2, 1 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM mmp_segment WHERE segment_no = 3902)");
        jdbc.update("INSERT IGNORE INTO mmp_config_segment (config_segment_id, business_type, segment_no) VALUES (3902, 'wechatbundle', 3902)");
        // A second flush lets the service see segment 3902 and its business type wechatbundle.
        mvc.perform(post("/memberinfo/flushRedisConfig"));
        String today = LocalDate.now().format(MDY);
        // CREATE and then UPDATE must each return "0". The action is the failure message, so a
        // failing run names the step.
        for (String action : List.of("CREATE", "UPDATE")) {
            assertEquals("0", call("op/setSegment", Map.of("memberNumber", cardNo + "", "businessType", "wechatbundle", "action", action,
                    "segmentName", "oid-" + cardNo, "segmentStartDate", today, "segmentEndDate", today)).get("resultCode").asText(), action);
        }
        // The app-user row named by segmentName must end with bind_status 0.
        assertEquals(0, jdbc.queryForObject("SELECT bind_status FROM mmp_member_app_user WHERE member_id = ? AND app_user_id = ?", Integer.class, cardNo, "oid-" + cardNo));
    }

    @Test
    void siebelRoutes() throws Exception {
        String memberId = SEQ.incrementAndGet() + "";
        // Creates the member through the test route, then exercises the other test routes with it.
        JsonNode upsert = send(post("/testSiebel/memberUpsert").contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(Map.of(
                "memberNumber", memberId, "mobileNo", "13911110009", "contactLastName", "Case", "contactFirstName", "Test"))));
        assertEquals("0", upsert.get("resultCode").asText());
        assertEquals(memberId, send(get("/testSiebel/memberQuery").param("memberId", memberId)).get("data").get("memberNumber").asText());
        // The second account has the non-numeric earnValue "x", and the whole call must return
        // 100000011.
        assertEquals("100000011", send(post("/testSiebel/accountValueAdjust").contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(Map.of(
                "memberId", memberId, "storeNo", "12", "posId", "1", "transId", "1", "orderNo", "V" + memberId, "businessDate", "01/05/2026",
                "accounts", List.of(Map.of("accId", "1000", "earnValue", "20", "rdmValue", "0"), Map.of("accId", "2001", "earnValue", "x", "rdmValue", "0"))))))
                .get("resultCode").asText());
        // The reply is not checked. Its effect is checked by the "Lost" status in the mobile
        // lookup below.
        send(get("/testSiebel/memberToLost").param("memberId", memberId));
        JsonNode cards = send(get("/testSiebel/memberQueryByEmailMobile").param("mobileNo", "13911110009"));
        assertEquals("Lost", cards.get("data").get("cardVOS").get(0).get("cardStatus").asText());
        // An unknown member must return 100000013.
        assertEquals("100000013", send(get("/testSiebel/memberToLost").param("memberId", "1")).get("resultCode").asText());
    }

    @Test
    void mcListeners() throws Exception {
        long cardNo = newCard(0, 0, 0, "13911110010");
        // Publishes a transaction of 3 items worth 360. Its callback must carry the card number as
        // recordId with returnCode 0, and consume_value must become 360.
        publish("member_transaction", "{\"cardNo\":" + cardNo + ",\"transactionNum\":3,\"transactionAmount\":360,\"msgId\":\"t-" + cardNo + "\"}");
        assertEquals("0", callbackOf(cardNo + "").get("returnCode").asText());
        assertEquals(360, jdbc.queryForObject("SELECT consume_value FROM mmp_card_point WHERE card_no = ?", Integer.class, cardNo));

        // Adds 1_000_000 to the card number, far past the numbers this run creates, so the tier
        // change targets a missing card and must return 100000013.
        publish("member_tier", "{\"cardNo\":" + (cardNo + 1_000_000) + ",\"currentTier\":4,\"targetTier\":8,\"action\":1}");
        assertEquals("100000013", callbackOf((cardNo + 1_000_000) + "").get("returnCode").asText());
    }

    /** A new MC-scope segment (status READY, or EFFECTED for a condition segment) or account; returns its number. */
    int newMcBenefit(String table, int status) {
        // SEQ mod 1e9 always fits an int. For example, 8_012_345_678_901 gives 345_678_901.
        int no = (int) (SEQ.incrementAndGet() % 1_000_000_000L);
        // Effect scope 2 is set on both tables, and status comes from the caller.
        jdbc.update("segment".equals(table) ? "INSERT INTO mmp_segment (segment_no, segment_name, status, effect_scope) VALUES (?, 'mc', ?, 2)"
                : "INSERT INTO mmp_account (account_id, status, effect_scope) VALUES (?, ?, 2)", no, status);
        // Removes the cached segment and account lists, so the service reads the new row from the
        // database.
        redis.delete(List.of("mmp:segment:all", "mmp:account:all"));
        return no;
    }

    /**
     * Builds campaign JSON by string concatenation. benefits must be valid JSON members, because
     * it is inserted as-is before the closing brace. campaignType is 2, and the campaign ends one
     * year from today.
     */
    String campaign(String campaignId, int actionType, LocalDate start, String benefits) {
        return "{\"campaignId\":\"" + campaignId + "\",\"actionType\":" + actionType + ",\"campaignType\":2,\"campaignStartDate\":\""
                + start.format(MDY) + "\",\"campaignEndDate\":\"" + LocalDate.now().plusYears(1).format(MDY) + "\"," + benefits + "}";
    }

    @Test
    void campaignsOfOnlySegmentsOrOnlyAccountsAreUpdatedAndTerminated() throws Exception {
        int segmentNo = newMcBenefit("segment", 1);
        int accountId = newMcBenefit("account", 1);
        // Runs once with only a segment and once with only an account, each under a new campaign
        // id.
        for (String benefits : List.of("\"segments\":[{\"segmentNo\":" + segmentNo + "}]", "\"accounts\":[{\"accountId\":" + accountId + ",\"accountValue\":1}]")) {
            String campaignId = "C" + SEQ.incrementAndGet();
            for (int actionType = 1; actionType <= 3; actionType++) {
                // actionType 1, 2 and 3 are sent in turn for the same campaign, starting two days
                // ahead, and each must be acknowledged with "0".
                publish("mc_campaign", campaign(campaignId, actionType, LocalDate.now().plusDays(2), benefits));
                assertEquals("0", callbackOf(campaignId).get("returnCode").asText(), benefits + " action " + actionType);
            }
        }
        // After the last action, both the segment and the account must be at status 0.
        assertEquals(0, jdbc.queryForObject("SELECT status FROM mmp_segment WHERE segment_no = ?", Integer.class, segmentNo));
        assertEquals(0, jdbc.queryForObject("SELECT status FROM mmp_account WHERE account_id = ?", Integer.class, accountId));
    }

    @Test
    void conditionSegmentWithoutTiersGrantsEachHolder() throws Exception {
        // The condition segment uses status 2, and the segment and account granted below use
        // status 1.
        int condition = newMcBenefit("segment", 2);
        int segmentNo = newMcBenefit("segment", 1);
        int accountId = newMcBenefit("account", 1);
        String campaignId = "S" + SEQ.incrementAndGet();
        publish("mc_campaign", campaign(campaignId, 1, LocalDate.now(), "\"segments\":[{\"segmentNo\":" + segmentNo + "}],\"accounts\":[{\"accountId\":"
                + accountId + ",\"accountValue\":3}]"));
        assertEquals("0", callbackOf(campaignId).get("returnCode").asText());
        long cardNo = newCard(0, 0, 0, "13911110011");
        // The card holds the condition segment, so it qualifies when the condition message
        // arrives.
        jdbc.update("INSERT INTO mmp_card_segment (card_no, segment_no) VALUES (?, ?)", cardNo, condition);

        // %s is filled with segment or account. With "segment" the fragment reads
        // StartDate":"<today>","segmentEndDate":"<today+1 month>"}, and the literal "segment
        // before it completes the key segmentStartDate.
        String dates = "StartDate\":\"" + LocalDate.now().format(MDY) + "\",\"%sEndDate\":\"" + LocalDate.now().plusMonths(1).format(MDY) + "\"}";
        // An empty tiers list means no tier filter, so every card holding the condition segment
        // should be granted.
        publish("condition_segment_operate", "{\"campaignId\":\"" + campaignId + "\",\"conditionSegmentNo\":" + condition + ",\"tiers\":[],"
                + "\"segment\":{\"segmentNo\":" + segmentNo + ",\"segment" + String.format(dates, "segment")
                + ",\"account\":{\"accountId\":" + accountId + ",\"accountValue\":3,\"account" + String.format(dates, "account") + "}");
        assertEquals("0", callbackOf(campaignId).get("returnCode").asText());
        // The card must gain the granted segment and an account value of 3.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM mmp_card_segment WHERE card_no = ? AND segment_no = ?", Integer.class, cardNo, segmentNo));
        assertEquals(3, jdbc.queryForObject("SELECT account_value FROM mmp_card_account WHERE card_no = ? AND account_id = ?", Integer.class, cardNo, accountId));
    }

    /**
     * Sends to the exchange queue + "_exchange" with routing key queue + "_key". For example,
     * mc_campaign goes to mc_campaign_exchange with key mc_campaign_key.
     */
    void publish(String queue, String json) {
        Message message = MessageBuilder.withBody(json.getBytes(StandardCharsets.UTF_8)).setContentType(MediaType.APPLICATION_JSON_VALUE).build();
        rabbit.send(queue + "_exchange", queue + "_key", message);
    }

    /** The callback of the given record id from mc_callback_result (other records are skipped for up to a minute). */
    JsonNode callbackOf(String recordId) throws Exception {
        // Waits up to 60 s, taking one message per receive with a 1 s timeout.
        for (long deadline = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < deadline; ) {
            Message message = rabbit.receive("mc_callback_result", 1000);
            if (message != null) {
                JsonNode callback = JSON.readTree(message.getBody());
                // Callbacks for other record ids are consumed and dropped, not put back on the
                // queue.
                if (recordId.equals(callback.get("recordId").asText())) {
                    return callback;
                }
            }
        }
        // Fails the test when no matching callback arrives before the deadline.
        throw new AssertionError("no callback for " + recordId);
    }
}
