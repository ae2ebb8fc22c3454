/*
 * Checks and records a member's consent to a privacy policy, and serves the policy's details. The
 * policy's current version comes from a remote privacy service, while the version the member
 * accepted is stored in a member-privacy table. getOldMemberPrivacy fetches both and hands them as
 * a pair to checkAuthorize, which compares them, and to authorize, which inserts or updates the
 * row. getPrivacyInfo calls the remote service on its own and maps status 2 to -1 before rejecting
 * it. The class-level transaction rolls back on any exception, including the service's own
 * PrivacyPolicyException.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.CheckAuthorizeResponseData;
import cn.lorrevo.mmp.common.base.domain.data.GetPrivacyInfoResponseData;
import cn.lorrevo.mmp.common.base.domain.dto.PolicyAuthorizeDTO;
import cn.lorrevo.mmp.common.base.domain.entity.MemberPrivacy;
import cn.lorrevo.mmp.common.base.mapper.MemberPrivacyMapper;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.member_info.api.exception.PrivacyPolicyException;
import cn.lorrevo.mmp.member_info.api.feign.PrivacyFeignClient;
import cn.lorrevo.mmp.member_info.api.feign.data.PrivacyQueryRequestData;
import cn.lorrevo.mmp.member_info.api.feign.data.PrivacyQueryResponse;

import lombok.AllArgsConstructor;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * @Description 隐私政策
 */
@AllArgsConstructor
@Transactional(rollbackFor = Exception.class)
@Service
public class PrivacyPolicyService {
    private final static Logger logger = LoggerFactory.getLogger(PrivacyPolicyService.class);

    private final MemberPrivacyMapper memberPrivacyMapper;

    private final PrivacyFeignClient privacyFeignClient;

    /**
     * 检查用户授权信息
     *
     * @param policyAuthorizeDTO 授权请求参数
     * @return 授权检查结果
     */
    public CheckAuthorizeResponseData checkAuthorize(PolicyAuthorizeDTO policyAuthorizeDTO) {
        Pair<MemberPrivacy, String> privacyPair = this.getOldMemberPrivacy(policyAuthorizeDTO);
        MemberPrivacy memberPrivacy = privacyPair.getLeft();
        String newVersion = privacyPair.getRight();

        // With no stored consent row, the response sets both empower and hasUpdate to TRUE.
        if (memberPrivacy == null) {
            return new CheckAuthorizeResponseData().setEmpower(Boolean.TRUE).setPrivacyId(policyAuthorizeDTO.getPrivacyId()).setHasUpdate(Boolean.TRUE);
        }

        // With a stored row, empower is FALSE and hasUpdate is true only when the stored version
        // differs from the remote one. For example, stored "1.0" against remote "1.1" gives
        // hasUpdate true, while "1.1" against "1.1" gives false.
        return new CheckAuthorizeResponseData().setEmpower(Boolean.FALSE).setPrivacyId(policyAuthorizeDTO.getPrivacyId())
                .setHasUpdate(!memberPrivacy.getVersion().equals(newVersion));
    }

    /**
     * Asks the remote service for the policy without its content and returns its version. A
     * returned value is never null or empty, because both cases are turned into exceptions below.
     */
    private String getVersionByPrivacyId(Integer privacyId) {
        Response<PrivacyQueryResponse> response = privacyFeignClient.getPrivacy(new PrivacyQueryRequestData().setIncludeContent(false).setPrivacyId(privacyId));
        // Only the PRIVACY_REMOTE_WRONG result code counts as a remote failure; any other code
        // falls through to the data checks below.
        if (CodeAndMsg.PRIVACY_REMOTE_WRONG.getCode().equals(response.getResultCode())) {
            logger.error("Privacy remote error. Result code: {}, result message: {}", response.getResultCode(), response.getResultMessage());
            throw new PrivacyPolicyException(CodeAndMsg.PRIVACY_REMOTE_WRONG);
        }

        // A missing body and a missing or empty version are both reported with the same no-clause
        // code.
        if (response.getData() == null) {
            throw new PrivacyPolicyException(CodeAndMsg.PRIVACY_NO_CLAUSE_WRONG);
        }

        String version = response.getData().getVersion();
        if (StringUtils.isEmpty(version)) {
            throw new PrivacyPolicyException(CodeAndMsg.PRIVACY_NO_CLAUSE_WRONG);
        }

        return version;
    }

    /**
     * 授权
     *
     * @param policyAuthorizeDTO 授权请求参数
     */
    public void authorize(PolicyAuthorizeDTO policyAuthorizeDTO) {
        Pair<MemberPrivacy, String> privacyPair = this.getOldMemberPrivacy(policyAuthorizeDTO);
        MemberPrivacy memberPrivacy = privacyPair.getLeft();
        String newVersion = privacyPair.getRight();
        // An existing row that already holds the current version is left untouched, so repeating
        // the call with an unchanged remote version writes nothing.
        if (memberPrivacy != null) {
            if (newVersion.equals(memberPrivacy.getVersion())) {
                return;
            }

            // This is a selective update carrying only the key and the new version, so the row's
            // other columns keep their stored values.
            MemberPrivacy memberPrivacyUpdate = MemberPrivacy.builder().memberPrivacyId(memberPrivacy.getMemberPrivacyId())
                    .version(newVersion).build();
            memberPrivacyMapper.updateByPrimaryKeySelective(memberPrivacyUpdate);
        } else {
            // Parsing privacyId again here cannot fail, because getOldMemberPrivacy already parsed
            // the same string before reaching this branch.
            MemberPrivacy memberPrivacyInsert = MemberPrivacy.builder().brandId(policyAuthorizeDTO.getBrandId())
                    .channelId(policyAuthorizeDTO.getChannelId()).channelAppId(policyAuthorizeDTO.getChannelAppId()).appUserId(policyAuthorizeDTO.getUserId())
                    .commPrivacyPolicyId(Integer.valueOf(policyAuthorizeDTO.getPrivacyId())).version(newVersion).createBy("Authorize_Api").updateBy("Authorize_Api").build();
            memberPrivacyMapper.insertSelective(memberPrivacyInsert);
        }
    }

    /**
     * Shared first step of checkAuthorize and authorize. It returns the member's stored consent
     * row on the left (null when there is none) and the remote current version on the right.
     */
    private Pair<MemberPrivacy, String> getOldMemberPrivacy(PolicyAuthorizeDTO policyAuthorizeDTO) {
        Integer privacyId = null;
        try {
            // Integer.valueOf throws NumberFormatException for a null string as well as for text
            // such as "abc", so both cases become PRIVACY_PARAMS_WRONG.
            privacyId = Integer.valueOf(policyAuthorizeDTO.getPrivacyId());
        } catch (NumberFormatException e) {
            throw new PrivacyPolicyException(CodeAndMsg.PRIVACY_PARAMS_WRONG);
        }

        // The remote version is fetched before the table lookup, so a remote or missing-clause
        // error ends the call without any database access.
        String newVersion = this.getVersionByPrivacyId(privacyId);

        // The stored row is matched on brand, channel, channel app, user and policy id together.
        MemberPrivacy memberPrivacyQuery = MemberPrivacy.builder().brandId(policyAuthorizeDTO.getBrandId())
                .channelId(policyAuthorizeDTO.getChannelId()).channelAppId(policyAuthorizeDTO.getChannelAppId()).appUserId(policyAuthorizeDTO.getUserId())
                .commPrivacyPolicyId(privacyId)
                .build();
        MemberPrivacy memberPrivacy = memberPrivacyMapper.selectOne(memberPrivacyQuery);

        return Pair.of(memberPrivacy, newVersion);
    }

    /**
     * Get privacy info
     *
     * @param privacyId privacy policy id
     * @return privacy policy details
     */
    public GetPrivacyInfoResponseData getPrivacyInfo(Integer privacyId) {
        // Unlike getVersionByPrivacyId, this method does not inspect the result code; it rejects
        // only a missing body, and it requests the policy content.
        Response<PrivacyQueryResponse> response = privacyFeignClient.getPrivacy(new PrivacyQueryRequestData().setIncludeContent(Boolean.TRUE).setPrivacyId(privacyId));
        if (response.getData() == null) {
            throw new PrivacyPolicyException(CodeAndMsg.PRIVACY_NO_CLAUSE_WRONG);
        }

        PrivacyQueryResponse responseData = response.getData();
        Integer status = this.transferStatus(responseData.getStatus());
        // Status 2 arrives here as -1 and is rejected as inactive, so a returned status is never
        // -1; a null status passes through.
        if (status != null && status == -1) {
            throw new PrivacyPolicyException(CodeAndMsg.PRIVACY_CLAUSE_INACTIVE_WRONG);
        }

        // Fields are copied from the remote response, and imageUrl is always set to an empty
        // string.
        return new GetPrivacyInfoResponseData().setId(responseData.getPrivacyPolicyId().toString())
                .setName(responseData.getPrivacyPolicyName()).setStatus(status).setVersion(responseData.getVersion())
                .setCreatedDate(responseData.getCreateAt()).setLastModified(responseData.getUpdateAt())
                .setStartDate(responseData.getStartTime()).setEndDate(responseData.getEndTime())
                .setContent(responseData.getContent()).setImageUrl("");
    }

    /**
     * Maps the remote status to the value exposed by this API: 2 becomes -1, and anything else,
     * including null, is returned unchanged.
     */
    private Integer transferStatus(Integer globalPrivacyStatus) {
        // 状态2(取消生效)转换为-1
        if (globalPrivacyStatus != null && globalPrivacyStatus.equals(2)) {
            return -1;
        }

        return globalPrivacyStatus;
    }
}
