/*
 * Runs each Siebel connector against SiebelStubApplication inside this JVM, with no web
 * environment of its own. Config scans the siebel package, which picks up the connectors and
 * SiebelTemplateConstants, while siebel.yml is imported to fill the templates. siebelUris starts
 * the stub and points both SOAP URIs at it. Every test first creates a fresh member through
 * newMember, then calls operations and reads the effects back through the query connector, so each
 * test depends on the stub keeping member state between calls.
 */
package cn.lorrevo.mmp.common.siebel.connector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lorrevo.mmp.common.base.domain.entity.ConfigAccount;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.siebel.constant.SiebelServiceTypeConstants;
import cn.lorrevo.mmp.common.siebel.model.Account;
import cn.lorrevo.mmp.common.siebel.model.TransactionQueryResult;
import cn.lorrevo.mmp.common.siebel.model.crm.CardFullVO;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationAccount;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationOthersJobTypes;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationSegment;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberActivationReq;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberMergeReq;
import cn.lorrevo.mmp.common.siebel.model.vo.request.SysMemberReq;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberQueryResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.POSInboundLoyaltyResult;
import cn.lorrevo.mmp.stub.siebel.SiebelStubApplication;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Each connector family against the Siebel stand-in, started here on a free port.
 */
@SpringBootTest(classes = SiebelConnectorsTest.Config.class, webEnvironment = SpringBootTest.WebEnvironment.NONE,
        properties = "spring.config.import=classpath:siebel.yml")
class SiebelConnectorsTest {

    @Configuration
    @EnableConfigurationProperties
    @ComponentScan("cn.lorrevo.mmp.common.siebel")
    static class Config {
    }

    /**
     * Static so that the static property and teardown methods can reach it; it holds a single stub
     * for the whole class.
     */
    private static ConfigurableApplicationContext stub;

    @DynamicPropertySource
    static void siebelUris(DynamicPropertyRegistry registry) {
        // Spring may call this method again when it builds a context for this class; the null
        // check reuses the running stub instead of starting a second server.
        if (stub == null) {
            // 006/007 put JDBC on this classpath; the stand-in has no database
            stub = new SpringApplicationBuilder(SiebelStubApplication.class).run("--server.port=0",
                    "--spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration");
        }
        String base = "http://localhost:" + stub.getEnvironment().getProperty("local.server.port") + "/siebel/";
        registry.add("lorrevo.siebel.siebelSoapURI", () -> base + "services");
        registry.add("lorrevo.siebel.siebelSoapMsgURI", () -> base + "msg");
    }

    @AfterAll
    static void stopStub() {
        // Covers the case where startup threw before the field was assigned.
        if (stub != null) {
            stub.close();
        }
    }

    @Autowired
    SiebelCNMemberOPConnector op;
    @Autowired
    SiebelCNMemberQueryConnector query;
    @Autowired
    SiebelCNConnector cn;
    @Autowired
    SiebelCNMsgConnector msg;

    /**
     * Builds a random member number of up to nine digits: bits of 5000000000123 give 5000000000123
     * % 1000000000 = 123, so the id is 123. This keeps members from separate tests apart inside
     * one stub run.
     */
    private String newMember(String mobile) {
        String id = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 1000000000L);
        MemberActivationReq req = new MemberActivationReq();
        req.setMemberNumber(id);
        req.setContactLastName("Li");
        req.setContactFirstName("Lei");
        req.setMobileNo(mobile);
        req.setCity("Shanghai");
        // The single job value IT is what the query later reports as jobType.
        req.setJobTypes(Collections.singletonList(new MemberInformationOthersJobTypes().setJobValue("IT").setJobStatus("Y")));
        // A failed upsert stops the calling test here, before any step that depends on the member.
        assertTrue(op.siebelMemberUpsert(req).isVerifiedSiebleResult());
        return id;
    }

    private static SysMemberReq sys(String id) {
        SysMemberReq req = new SysMemberReq();
        req.setMemberNumber(id);
        return req;
    }

    @Test
    void memberOperationsChangeWhatTheQueryReturns() throws Exception {
        String id = newMember("13900000001");
        ConfigSegment configSegment = new ConfigSegment();
        configSegment.setSegmentNo(37);
        configSegment.setType("WECHAT");
        MemberInformationSegment segment = new MemberInformationSegment().setMemberNumber(id).setAction("CREATE")
                .setSegmentName("CAT_YAETSD").setSegmentStartDate("2026-01-01").setSegmentEndDate("2027-06-30 00:00:00");
        // The segmentNo set on ConfigSegment comes back from the query as the string 37.
        assertTrue(op.siebelSegmentUpsert(configSegment, segment).isVerifiedSiebleResult());
        assertTrue(op.bindMemberUpsert(id, segment, configSegment));
        // After this call, the query reports memberClass VIP+ and a vipPlusEndDate that keeps only
        // the date part of the segment end date given above.
        assertTrue(op.vipplusMemberUpsert(id, segment));
        ConfigAccount configAccount = new ConfigAccount();
        configAccount.setOfferNumber("2001");
        assertTrue(op.siebelAccountUpsert(configAccount, new MemberInformationAccount().setMemberNumber(id)).isVerifiedSiebleResult());
        // The result of the REGISTERING call is ignored; only the REGISTER call must verify. After
        // both calls, the query shows member status Active and activation channel Web.
        op.activeCardStatus(id, SiebelServiceTypeConstants.MEMBER_REGISTERING);
        assertTrue(op.activeCardStatus(id, SiebelServiceTypeConstants.MEMBER_REGISTER).isVerifiedSiebleResult());
        // Marking the card lost changes card_status to Lost while member_status stays Active.
        assertTrue(op.siebelToLost(sys(id)).isVerifiedSiebleResult());

        MemberQueryResult result = query.siebelMemberQuery(id);
        assertEquals("Lei", result.getContactFirstName());
        assertEquals("Shanghai", result.getCity());
        assertEquals("IT", result.getJobType());
        assertEquals("Lost", result.getCardStatus().getCard_status());
        assertEquals("Active", result.getCardStatus().getMember_status());
        assertEquals("Web", result.getActivationChannel());
        assertEquals("VIP+", result.getMemberClass());
        assertEquals("2027-06-30", result.getVipPlusEndDate());
        assertEquals("37", result.getSegments().get(0).getSegmentNo());
        // The offer number set on ConfigAccount comes back as the account id at index 1 of the
        // list, not at index 0.
        assertEquals(2001, result.getAccounts().get(1).getAccId());

        String dest = newMember("13900000002");
        // A merge needs a second member; afterwards the source member's status reads Merged.
        assertTrue(op.siebelToMerge(new MemberMergeReq().setSrcMemberNumber(id).setDestMemberNumber(dest)).isVerifiedSiebleResult());
        assertEquals("Merged", query.siebelMemberQuery(id).getCardStatus().getMember_status());
        assertTrue(op.siebelToInactiveStatus(sys(dest)).isVerifiedSiebleResult());
        assertEquals("Inactive", query.siebelMemberQuery(dest).getCardStatus().getMember_status());
        // 0 is a member number the stub does not know, so both calls have to come back with the
        // not-found error code instead of throwing.
        assertTrue(op.notFoundErrorCode(op.siebelToInactiveStatus(sys("0"))));
        assertTrue(op.notFoundErrorCode(op.siebelToLost(sys("0"))));
    }

    @Test
    void queriesFindTheUpsertedMember() {
        String id = newMember("13900000003");
        assertEquals(id, query.siebelMemberQueryByMobile("13900000003").getMemberNumber());
        // The arguments are passed positionally: here the mobile goes second, and later the
        // TokenID goes third.
        List<CardFullVO> cards = query.siebelCards(null, "13900000003", null).getCardVOS();
        assertEquals(id, cards.get(0).getMemberNumber());
        assertEquals("Lei", cards.get(0).getFirstName());
        // Each test uses its own mobile, so exactly one card matches.
        assertEquals(1, query.siebelCardsTrial(null, "13900000003", null).getCardVOS().size());
        assertEquals(6, query.siebelMemberPwd(id).getInitialPassword().length());
        assertTrue(query.notFoundErrorCode(query.siebelCards(null, "10000000000", null)));
    }

    @Test
    void transactionsAndTransfersMovePoints() {
        String id = newMember("13900000004");
        // Card_Print makes the query report card_status Printed at the end of this test.
        assertTrue(cn.siebelMemberService(id, SiebelServiceTypeConstants.Card_Print).isVerifiedSiebleResult());
        assertTrue(cn.siebelTransactionUpsert("<Transaction><MemberNumber>" + id + "</MemberNumber><OrderNum>A1</OrderNum>"
                + "<SalesAmount>99.5</SalesAmount><SalesDate>2026-03-01 10:00:00</SalesDate><SalesStore>12</SalesStore>"
                + "<SalesStoreName>Store</SalesStoreName><EarnValue>120</EarnValue><RdmValue>20</RdmValue></Transaction>")
                .isVerifiedSiebleResult());
        // The points add up as follows: the transaction earns 120 and redeems 20, and the transfer
        // adds 50, so 120 - 20 + 50 = 150. That total is checked both in the transaction query and
        // in the POS reply.
        assertTrue(cn.siebelTransferPoints("<Transfer><MemberNumber>" + id + "</MemberNumber>"
                + "<ProdName>Lorrevo One Pass - HK</ProdName><Points>50</Points></Transfer>").isVerifiedSiebleResult());
        // The TokenID t1 sent here is what lets siebelCards find the member by token below.
        assertTrue(cn.siebelSendBindCardMsg("<MemberNumber>" + id + "</MemberNumber><Contact><TokenID>t1</TokenID></Contact>")
                .isVerifiedSiebleResult());

        TransactionQueryResult thx = cn.siebelTransactionQuery(id, "2026-01-01", "2026-12-31");
        assertEquals("A1", thx.getSales().get(0).getOrderNum());
        // The earn-points entry carries the label that the stub reports for the transfer, not the
        // ProdName that was sent.
        assertEquals("海外积分-HK", thx.getEarnPoints().get(0).getProdName());
        assertEquals("150", thx.getMemberPoints().get(0).getPointItemValue());
        POSInboundLoyaltyResult pos = cn.posInboundLoyalty(id);
        assertTrue(pos.isSuccessResponseCode());
        assertEquals("150", pos.getAccounts().get(0).getValue());
        assertEquals("Printed", query.siebelMemberQuery(id).getCardStatus().getCard_status());
        assertEquals(id, query.siebelCards(null, null, "t1").getCardVOS().get(0).getMemberNumber());
    }

    @Test
    void posMessage3AdjustsAccounts() {
        String id = newMember("13900000005");
        // Earning 30 and redeeming 5 leaves 30 - 5 = 25, which is the value expected for account
        // 1000 both in the parsed accounts and in the raw XML.
        Account account = new Account().setAccId(1000L).setEarnValue(30L).setRdmValue(5L);
        assertTrue(msg.siebelTransactionUpsertMsg(id, "1", "2", "3", "2026-12-12", Collections.singletonList(account))
                .isSuccessResponseCode());
        POSInboundLoyaltyResult pos = msg.posInboundLoyalty(id, "1", "2", "3", new java.util.Date());
        assertEquals("1000", pos.getAccounts().get(0).getAccId());
        assertEquals("25", pos.getAccounts().get(0).getValue());
        assertTrue(msg.posInboundLoyaltyXML(id).contains("Value=\"25\""));
        // The unknown member number 0 gives a reply whose response code is not a success.
        assertFalse(msg.siebelTransactionUpsertMsg("0", "1", "2", "3", "2026-12-12", Collections.singletonList(account))
                .isSuccessResponseCode());
    }
}
