/*
 * Handles password login and password retrieval for member cards, using local card tables on one
 * path and a remote card-password connector on another. The local methods look up the card and its
 * extension record through MemberInfoCommonService and compare the stored password with the
 * request by exact string match. On success they load the full member view through
 * MemberInfoQueryService. Each remote method is gated by its own config switch, where "3" skips
 * the call. They return null rather than throw when no password can be obtained.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.base.domain.data.PwdGetResponseData;
import cn.lorrevo.mmp.common.base.domain.dto.PwdGetDTO;
import cn.lorrevo.mmp.common.base.domain.dto.PwdLoginDTO;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.CardExtend;
import cn.lorrevo.mmp.common.base.domain.vo.CardFullVO;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.siebel.connector.SiebelCNMemberQueryConnector;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberServiceResult;
import cn.lorrevo.mmp.member_info.api.config.MemberInfoConfig;
import cn.lorrevo.mmp.member_info.api.constan.CardConstant;
import cn.lorrevo.mmp.member_info.api.exception.PwdException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 密码相关接口
 */
@Transactional(rollbackFor = Exception.class)
@Service
public class PwdService {

    private final static Logger logger = LoggerFactory.getLogger(PwdService.class);

    private final MemberInfoConfig memberInfoConfig;

    private final MemberInfoCommonService memberInfoCommonService;

    private final MemberInfoQueryService memberInfoQueryService;

    private final SiebelCNMemberQueryConnector siebelCNMemberQueryConnector;

    public PwdService(MemberInfoConfig memberInfoConfig, MemberInfoCommonService memberInfoCommonService, MemberInfoQueryService memberInfoQueryService, SiebelCNMemberQueryConnector siebelCNMemberQueryConnector) {
        this.memberInfoConfig = memberInfoConfig;
        this.memberInfoCommonService = memberInfoCommonService;
        this.memberInfoQueryService = memberInfoQueryService;
        this.siebelCNMemberQueryConnector = siebelCNMemberQueryConnector;
    }

    /**
     * 密码登录
     *
     * @param pwdLoginDTO 密码登录请求
     * @return 会员基本信息
     */
    public CardFullVO pwdLogin(PwdLoginDTO pwdLoginDTO) throws PwdException {
        //第一步查询会员是否存在
        Card oldCard = memberInfoCommonService.getCardInfoFromDb(pwdLoginDTO.getMemberNumber(), false);
        // A card whose status is above ENABLE_CARD_MAX_NUM is treated the same as a missing card,
        // so it never reaches the password check.
        if (oldCard == null || oldCard.getCardStatus() > CardConstant.ENABLE_CARD_MAX_NUM) {
            throw new PwdException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        //第二步比对密码是否正确
        CardExtend oldCardExtend = memberInfoCommonService.getCardExtendInfoFromDb(pwdLoginDTO.getMemberNumber());
        // A card without an extension row has no stored password and is also reported as not
        // found.
        if (oldCardExtend == null) {
            throw new PwdException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        String srcPwd = oldCardExtend.getCardPassword();
        // The comparison is exact, case-sensitive string equality. A mismatch gives
        // MEMBER_INFO_PASSWORD_WRONG, distinct from the not-found code above.
        if (!srcPwd.equals(pwdLoginDTO.getPassword())) {
            throw new PwdException(CodeAndMsg.MEMBER_INFO_PASSWORD_WRONG);
        }
        //第三步查询并返回会员基本信息及其相关信息
        return memberInfoQueryService.queryRealTime("memberNumber", String.valueOf(oldCardExtend.getCardNo()));
    }

    /**
     * 凭据获取密码接口
     *
     * @param pwdGetDTO 密码获取接口相关参数对象
     * @return 密码获取响应对象
     */
    public PwdGetResponseData pwdGet(PwdGetDTO pwdGetDTO) throws PwdException {
        // Returns the password stored on the card extension row. A missing row raises
        // MEMBER_INFO_OPERATION_QUERY_WRONG, not the not-found code that pwdLogin uses.
        CardExtend oldMemberCard = memberInfoCommonService.getCardExtendInfoFromDb(pwdGetDTO.getMemberNumber());
        String pwd = null;
        if (oldMemberCard == null) {
            throw new PwdException(CodeAndMsg.MEMBER_INFO_OPERATION_QUERY_WRONG);
        }
        pwd = oldMemberCard.getCardPassword();
        return PwdGetResponseData.builder().memberNumber(pwdGetDTO.getMemberNumber()).password(pwd).build();
    }

    /**
     * 通过siebel卡密码接口进行密码登录，开关为"3"时不调用
     *
     * @param pwdLoginDTO 密码登录请求
     * @return 会员基本信息，无法获取siebel密码时为null
     */
    public CardFullVO pwdLoginBySiebel(PwdLoginDTO pwdLoginDTO) {
        // Switch value "3" returns null without calling the connector; any other value, including
        // null, lets the call proceed.
        if ("3".equals(memberInfoConfig.getPwdLoginSwitch())) {
            return null;
        }
        CardFullVO cardFullVO = null;
        MemberServiceResult result = null;
        String cardNo = pwdLoginDTO.getMemberNumber();
        try {
            logger.info("本地无卡信息({})，调用siebel卡密码接口获取", cardNo);
            // Connector exceptions are logged and swallowed, so a failure here leaves result null
            // and the method returns null below.
            result = siebelCNMemberQueryConnector.siebelMemberPwd(cardNo);
        } catch (Exception e) {
            logger.error("cardNo[" + cardNo + "] 调用siebel卡密码接口异常: ", e);
        }

        // When the remote side yields no password, null is returned rather than an error; only a
        // wrong password throws.
        if (result == null || result.getInitialPassword() == null) {
            return cardFullVO;
        }

        String srcPwd = result.getInitialPassword();
        // srcPwd was checked for null above, so calling equals on it is always possible here.
        if (!srcPwd.equals(pwdLoginDTO.getPassword())) {
            throw new PwdException(CodeAndMsg.MEMBER_INFO_PASSWORD_WRONG);
        }
        //第二步查询并返回会员基本信息及其相关信息
        cardFullVO = memberInfoQueryService.queryRealTime("memberNumber", cardNo);
        return cardFullVO;
    }

    /**
     * 通过siebel卡密码接口获取密码，开关为"3"时不调用
     *
     * @param pwdGetDTO 密码获取接口相关参数对象
     * @return siebel中的初始密码，获取失败时为null
     */
    public String pwdGetBySiebel(PwdGetDTO pwdGetDTO) {
        // Reads the get switch, which is separate from the login switch, so the two remote paths
        // can be turned off independently.
        if ("3".equals(memberInfoConfig.getPwdGetSwitch())) {
            return null;
        }
        String srcPwd = null;
        String cardNo = pwdGetDTO.getMemberNumber();
        try {
            logger.info("本地无卡信息({})，调用siebel卡密码接口获取", cardNo);
            // Any failure inside this try, including a null result from the connector, is caught
            // and logged, leaving srcPwd null.
            MemberServiceResult result = siebelCNMemberQueryConnector.siebelMemberPwd(cardNo);
            srcPwd = result.getInitialPassword();
        } catch (Exception e) {
            logger.error("cardNo[" + cardNo + "] 调用siebel卡密码接口异常: ", e);
        }

        return srcPwd;
    }
}
