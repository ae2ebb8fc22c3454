package cn.lorrevo.mmp.global.api.service;

import cn.lorrevo.mmp.global.api.mapper.PrivacyPolicyMapper;
import cn.lorrevo.mmp.global.domain.data.PrivacyQueryRequestData;
import cn.lorrevo.mmp.global.domain.entity.PrivacyPolicy;

import java.util.Objects;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 隐私政策 服务实现类
 * </p>
 *
 */
@Service
@RequiredArgsConstructor
public class PrivacyPolicyService {

    private final PrivacyPolicyMapper privacyPolicyMapper;

    /**
     * The policy of the given id, or null when there is none. The content is left out unless
     * includeContent is true.
     */
    public PrivacyPolicy getPrivacy(PrivacyQueryRequestData request) {
        PrivacyPolicy privacyPolicy = privacyPolicyMapper.selectByPrimaryKey(request.getPrivacyId());
        if (Objects.isNull(privacyPolicy)) {
            return null;
        }
        // A null includeContent counts as false. The content is cleared on the fetched entity
        // itself.
        if (!Boolean.TRUE.equals(request.getIncludeContent())) {
            privacyPolicy.setContent(null);
        }
        return privacyPolicy;
    }

}
