/*
 * Exercises the member and segment admin endpoints through MockMvc against the real database.
 * Before each test it deletes, then reinserts, its own rows: one member, three cards of that
 * member and three segments sharing one name. After each test it deletes them again. The
 * assertions check result codes, totals and page sizes in the JSON envelope.
 */
package cn.lorrevo.mmp.brand.admin.api;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The four admin jobs against mmp_brand, with rows of their own (ids 99000000xx, segment 9900x).
 */
@SpringBootTest(classes = BrandAdminApiApplication.class)
@AutoConfigureMockMvc
class BrandAdminApiJobsTest {

    /**
     * Every inserted row hangs off this id, and deletion is keyed on it too.
     */
    private static final long MEMBER_ID = 9900000001L;

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void insertRows() {
        // Deleting first clears rows left by an interrupted run, which would otherwise inflate the
        // counts asserted below.
        deleteRows();
        jdbcTemplate.update("INSERT INTO mmp_member_info (member_id, mobile_no, member_type, member_status) VALUES (?, '19900000001', 2, 1)", MEMBER_ID);
        // Example: card ids 9900000101 to 9900000103 get card numbers T990000001 to T990000003.
        for (int i = 1; i <= 3; i++) {
            jdbcTemplate.update("INSERT INTO mmp_member_card (card_id, member_id, card_no, card_status) VALUES (?, ?, ?, 2)",
                    9900000100L + i, MEMBER_ID, "T99000000" + i);
        }
        for (int i = 1; i <= 3; i++) {
            // Inserts segment numbers 99001, 99002 and 99003, all with the same name.
            jdbcTemplate.update("INSERT INTO mmp_segment (segment_no, segment_name, status) VALUES (?, 'test-segment-99', 1)", 99000 + i);
        }
    }

    @AfterEach
    void deleteRows() {
        jdbcTemplate.update("DELETE FROM mmp_member_info WHERE member_id = ?", MEMBER_ID);
        jdbcTemplate.update("DELETE FROM mmp_member_card WHERE member_id = ?", MEMBER_ID);
        // Segments are removed by their shared name because they carry no member id.
        jdbcTemplate.update("DELETE FROM mmp_segment WHERE segment_name = 'test-segment-99'");
    }

    @Test
    void listMemberInfosFiltersAndCounts() throws Exception {
        // Filtering by the inserted mobile number matches exactly one member. memberId is expected
        // as a string in the JSON, and member type 2 is expected to come back with its label.
        mockMvc.perform(post("/member-info/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"page\":1,\"limit\":10,\"mobileNo\":\"19900000001\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultCode").value("0"))
                .andExpect(jsonPath("$.count").value(1))
                .andExpect(jsonPath("$.data[0].memberId").value(String.valueOf(MEMBER_ID)))
                .andExpect(jsonPath("$.data[0].memberTypeStr").value("卡会员"));
    }

    @Test
    void getMemberInfoByIdAndUnknownId() throws Exception {
        mockMvc.perform(get("/member-info/getMemberInfo/" + MEMBER_ID))
                .andExpect(jsonPath("$.data.mobileNo").value("19900000001"));
        // Id 1 is expected to have no member. The service returns null, and the response still
        // succeeds with code 0 but has no data field.
        mockMvc.perform(get("/member-info/getMemberInfo/1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultCode").value("0"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void getCardInfoPagesTheMembersCards() throws Exception {
        // Three cards read as page 2 of size 2: the total stays 3 and the page holds only the
        // third card.
        mockMvc.perform(get("/member-info/getCardInfo").param("id", String.valueOf(MEMBER_ID))
                        .param("page", "2").param("limit", "2"))
                .andExpect(jsonPath("$.count").value(3))
                .andExpect(jsonPath("$.data", hasSize(1)));
    }

    @Test
    void listSegmentByNameAndNo() throws Exception {
        // All three segments share the name, so the count is 3 while limit 2 returns two rows.
        mockMvc.perform(get("/segment/list").param("page", "1").param("limit", "2")
                        .param("segmentName", "test-segment-99"))
                .andExpect(jsonPath("$.count").value(3))
                .andExpect(jsonPath("$.data", hasSize(2)));
        // Number 99002 matches only the second inserted segment.
        mockMvc.perform(get("/segment/list").param("page", "1").param("limit", "2")
                        .param("segmentNo", "99002"))
                .andExpect(jsonPath("$.count").value(1))
                .andExpect(jsonPath("$.data[0].segmentName").value("test-segment-99"));
    }
}
