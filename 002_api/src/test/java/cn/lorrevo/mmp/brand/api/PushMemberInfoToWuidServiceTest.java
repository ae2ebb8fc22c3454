/*
 * Checks that posting to the push route gives a wuid to a member who has none, with two services
 * running in one JVM. globalApiUri starts GlobalApiApplication before the brand context is built
 * and registers its random port as the only simple-discovery instance of mmp-global-api. The test
 * seeds brand rows through JdbcTemplate, posts through MockMvc and then reads both databases.
 */
package cn.lorrevo.mmp.brand.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.lorrevo.mmp.global.api.GlobalApiApplication;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /init/pushMemberInfoToWuidService calls mmp-global-api synchronously: the test starts that service
 * on a free port, with its own settings, and points the Feign client at it.
 */
@SpringBootTest(classes = BrandApiApplication.class)
@AutoConfigureMockMvc
class PushMemberInfoToWuidServiceTest {

    private static ConfigurableApplicationContext globalApi;

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @DynamicPropertySource
    static void globalApiUri(DynamicPropertyRegistry registry) {
        // server.port=0 lets the server pick a free port, which Spring publishes as
        // local.server.port; schema.sql runs on every start, and the Eureka client is off so the
        // service does not register anywhere.
        globalApi = new SpringApplicationBuilder(GlobalApiApplication.class).run(
            "--spring.config.name=mmp-global-api", "--server.port=0", "--spring.application.name=mmp-global-api",
            "--spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/mmp_global?createDatabaseIfNotExist=true",
            "--spring.datasource.username=root", "--spring.sql.init.mode=always",
            "--spring.sql.init.schema-locations=classpath:schema.sql", "--eureka.client.enabled=false");
        registry.add("spring.cloud.discovery.client.simple.instances.mmp-global-api[0].uri",
            () -> "http://localhost:" + globalApi.getEnvironment().getProperty("local.server.port"));
    }

    @AfterAll
    static void stopGlobalApi() {
        globalApi.close();
    }

    @Test
    void membersWithoutWuidGetOne() throws Exception {
        // Gives a value below one billion that is used as member id, app user id and inside the
        // mobile string, e.g. nanoTime 123456789012345 gives n = 789012345 and mobile
        // enc789012345, so reruns on the same database rarely collide.
        long n = System.nanoTime() % 1_000_000_000L;
        jdbcTemplate.update("INSERT INTO mmp_member_info (member_id, mobile_no) VALUES (?, ?)", n, "enc" + n);
        jdbcTemplate.update("INSERT INTO mmp_member_app_user (member_app_user_id, member_id, channel_app_id) VALUES (?, ?, 300000001)", n, n);

        mockMvc.perform(post("/init/pushMemberInfoToWuidService")).andExpect(jsonPath("$.resultCode").value("0"));
        // The route must have written the wuid back into the brand database; queryForObject throws
        // if no row matches.
        Long wuid = jdbcTemplate.queryForObject("SELECT wuid FROM mmp_member_info WHERE member_id = ?", Long.class, n);
        assertThat(wuid).isNotNull();
        // Reads mmp_wuid through the global-api context's own JdbcTemplate, so this checks the
        // other database and that the mobile string arrives there unchanged.
        assertThat(globalApi.getBean(JdbcTemplate.class).queryForObject(
            "SELECT mobile_number FROM mmp_wuid WHERE wuid = ?", String.class, wuid)).isEqualTo("enc" + n);
    }
}
