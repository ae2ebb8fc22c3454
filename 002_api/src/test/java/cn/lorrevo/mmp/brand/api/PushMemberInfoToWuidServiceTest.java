package cn.lorrevo.mmp.brand.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateResponseData;
import cn.lorrevo.mmp.global.feign.WuidRemoteService;

import com.pcgroup.framework.api.entity.Response;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /init/pushMemberInfoToWuidService calls mmp-global-api synchronously; its Feign client answers
 * here in place of the running service.
 */
@SpringBootTest(classes = BrandApiApplication.class)
@AutoConfigureMockMvc
class PushMemberInfoToWuidServiceTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @MockBean
    private WuidRemoteService wuidRemoteService;

    @Test
    void membersWithoutWuidGetOne() throws Exception {
        long n = System.nanoTime() % 1_000_000_000L;
        jdbcTemplate.update("INSERT INTO mmp_member_info (member_id, mobile_no) VALUES (?, 'enc')", n);
        jdbcTemplate.update("INSERT INTO mmp_member_app_user (member_app_user_id, member_id, channel_app_id) VALUES (?, ?, 300000001)", n, n);
        WuidQueryOrCreateResponseData wuid = new WuidQueryOrCreateResponseData();
        wuid.setWuid(n + 5);
        when(wuidRemoteService.queryOrCreate(any())).thenReturn(Response.success("0", "ok", wuid));

        mockMvc.perform(post("/init/pushMemberInfoToWuidService")).andExpect(jsonPath("$.resultCode").value("0"));
        assertThat(jdbcTemplate.queryForObject("SELECT wuid FROM mmp_member_info WHERE member_id = ?", Long.class, n)).isEqualTo(n + 5);
    }
}
