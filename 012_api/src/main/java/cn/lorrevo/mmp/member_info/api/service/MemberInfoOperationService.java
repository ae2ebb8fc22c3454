/*
 * Moves member cards through their status life cycle in the local database and mirrors the same
 * steps in Siebel through its connectors. The local operations load a Card, check its triple of
 * card status, member status and member sub status against MemberCardStatus states, and write a
 * selective update. Each status change is recorded by insertCardStatusLog, whose record id is used
 * as a reference in MCProducer messages and point-core calls. The *BySiebel methods read a
 * per-operation switch from MemberInfoConfig, where "3" returns false without a remote call; they
 * turn connector exceptions into a null result and report the outcome as a Boolean. Because the
 * class is transactional, a thrown UpdateMemberInfoException rolls back the card, status-log and
 * member writes made earlier in the same call.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.base.domain.dto.CardOperateStatusDTO;
import cn.lorrevo.mmp.common.base.domain.dto.MemberInfoActivateDTO;
import cn.lorrevo.mmp.common.base.domain.dto.MemberInfoToMergeDTO;
import cn.lorrevo.mmp.common.base.domain.dto.MemberInfoToMergeReplayDTO;
import cn.lorrevo.mmp.common.base.domain.dto.MemberInfoTransferDTO;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.CardExtend;
import cn.lorrevo.mmp.common.base.domain.entity.CardStatusRecord;
import cn.lorrevo.mmp.common.base.domain.entity.MemberExtend;
import cn.lorrevo.mmp.common.base.domain.entity.MemberInfo;
import cn.lorrevo.mmp.common.base.enums.CardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberCardEnum;
import cn.lorrevo.mmp.common.base.enums.MemberCardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberStatus;
import cn.lorrevo.mmp.common.base.enums.MemberSubStatus;
import cn.lorrevo.mmp.common.base.mapper.CardExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.mapper.CardStatusRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.common.base.rabbimq.MCProducer;
import cn.lorrevo.mmp.common.base.service.PointCoreService;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.siebel.connector.SiebelCNConnector;
import cn.lorrevo.mmp.common.siebel.connector.SiebelCNMemberOPConnector;
import cn.lorrevo.mmp.common.siebel.constant.SiebelServiceTypeConstants;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberActivationReq;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberMergeReq;
import cn.lorrevo.mmp.common.siebel.model.vo.request.SysMemberReq;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberServiceResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberUpsertResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.POSInboundLoyaltyResult;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util.ParamTransformUtils;
import cn.lorrevo.mmp.member_info.api.config.MemberInfoConfig;
import cn.lorrevo.mmp.member_info.api.constan.CardConstant;
import cn.lorrevo.mmp.member_info.api.exception.UpdateMemberInfoException;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import lombok.AllArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in its own Spring transaction, and any Exception rolls it back, checked
 * ones included. The private insertCardStatusLog is called from inside these methods, so it runs
 * in the caller's transaction.
 */
@Transactional(rollbackFor = Exception.class)
@Service
@AllArgsConstructor
public class MemberInfoOperationService {
    private static final Logger logger = LoggerFactory.getLogger(MemberInfoOperationService.class);

    private final CardMapper cardMapper;
    private final CardExtendMapper cardExtendMapper;
    private final MemberInfoMapper memberInfoMapper;
    private final MemberExtendMapper memberExtendMapper;
    /**
     * Writes the CardStatusRecord rows that keep the before and after status triple for each
     * status change.
     */
    private final CardStatusRecordMapper cardStatusLogMapper;
    /**
     * Supplies the per-operation switches read by the *BySiebel methods; the value "3" disables
     * each remote call.
     */
    private final MemberInfoConfig memberInfoConfig;
    public final OneClickService oneClickService;
    /**
     * Its getCardInfoFromDb(cardNo, flag) does the card lookup for the inactive, lost, merge,
     * transfer, printed and merge-replay paths; a null result is reported as card-not-exist.
     */
    public final MemberInfoCommonService memberInfoCommonService;
    public final PointCoreService pointCoreService;
    /**
     * Used for the Siebel member upsert, activation, inactivation, lost and merge calls, and for
     * classifying failed results as not-found.
     */
    private final SiebelCNMemberOPConnector siebelCNMemberOPConnector;
    /**
     * Used only for the card_print member service and the posInboundLoyalty query.
     */
    private final SiebelCNConnector siebelCNConnector;
    /**
     * Publishes card-operation messages tagged "operation:statusRecordId" after activation with a
     * status change, inactivation, loss and merge.
     */
    private final MCProducer mcProducer;

    /**
     * MEMBER_ACTIVATION
     * @param memberInfoActivateDTO
     * @method memberActivate
     */
    public void memberActivate(MemberInfoActivateDTO memberInfoActivateDTO) throws UpdateMemberInfoException {
        //  new-parameter
        String newMobileNo = memberInfoActivateDTO.getMobileNo();
        // The member number must be numeric. Long.valueOf throws NumberFormatException otherwise,
        // before anything is written.
        Long cardNo = Long.valueOf(memberInfoActivateDTO.getMemberNumber());
        //  step.1 check member-card status
        Card oldMemberCard = cardMapper.selectByPrimaryKey(cardNo);
        // The card must exist and its cardStatus must not exceed CardConstant.ENABLE_CARD_MAX_NUM.
        // Both failures raise the same not-exist error.
        if (oldMemberCard == null || oldMemberCard.getCardStatus() > CardConstant.ENABLE_CARD_MAX_NUM) {
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        // The card's memberId is the key for the member_info and member_extend writes in step 2.
        Long memberId = oldMemberCard.getMemberId();
        // The update object carries the key plus only the fields to change. The selective update
        // leaves columns untouched where a field is null, so a missing first name or birthday
        // keeps the stored value.
        Card cardUpdate = Card.builder()
                .cardNo(oldMemberCard.getCardNo())
                .firstName(memberInfoActivateDTO.getContactFirstName())
                .lastName(memberInfoActivateDTO.getContactLastName())
                .birthday(ParamTransformUtils.birthdayStringToDate(memberInfoActivateDTO.getBirthday(), "MM/dd/yyyy"))
                .build();
        // The comparison is done on strings, and String.valueOf turns a null stored mobile into
        // "null", so that case always counts as a change. Example: stored 13800000000 with request
        // "13800000000" leaves the mobile unset.
        if (!newMobileNo.equals(String.valueOf(oldMemberCard.getMobileNo()))) {
            cardUpdate.setMobileNo(newMobileNo);
        }
        //  1.2 update   (old status not active and wants to change to active)
        boolean flag = !MemberCardStatus.isActiveCard(CardStatus.getStatusMsg(oldMemberCard.getCardStatus()), MemberStatus.getStatusMsg(oldMemberCard.getMemberStatus()), MemberSubStatus.getStatusMsg(oldMemberCard.getMemberSubStatus()));
        // This stays null when the card is already active. The message at step 3 is guarded by the
        // same flag, so a null id never reaches it.
        Long cardActionRecordId = null;
        // A card that is not active is moved to ISSUED / ACTIVE / REGISTERED and gets joinDate set
        // to now. An active card keeps its status and joinDate and only has its contact data
        // updated.
        if (flag) {
            //  update     member-status & card-status  (to active)
            cardUpdate.setCardStatus(CardStatus.ISSUED.getStatus())
                    .setMemberStatus(MemberStatus.ACTIVE.getStatus())
                    .setMemberSubStatus(MemberSubStatus.REGISTERED.getStatus())
                    .setJoinDate(new Date());
            // The status fields must already be set on cardUpdate at this point, because the log
            // takes its "next" triple from it. The log row is written before the card row, inside
            // the same transaction.
            cardActionRecordId = insertCardStatusLog(oldMemberCard, cardUpdate);
        }
        //  1.3 update
        cardMapper.updateByPrimaryKeySelective(cardUpdate);
        //  step.2 update member_info db
        updateMemberInfo(memberId, memberInfoActivateDTO);
        //  step.3
        if (flag) {
            // The message is sent only when the status changed, tagged with the new status-record
            // id. Example: record 57 gives "memberActivate:57".
            mcProducer.mcOperateCardProduce(cardNo, "memberActivate:" + cardActionRecordId + "");
        }
    }

    /**
     * MEMBER_ACTIVATION-SIEBEL
     *
     * @param memberInfoActivateDTO
     * @method activateBySiebel
     */
    public Boolean activateBySiebel(MemberInfoActivateDTO memberInfoActivateDTO) throws UpdateMemberInfoException {
        // 配置开关
        String memberActiveSwitch = memberInfoConfig.getMemberActiveSwitch();
        // The check is null-safe: a missing switch value does not match "3" and the call goes
        // ahead.
        if ("3".equals(memberActiveSwitch)) {
            // 关闭接口调用
            return false;
        }
        // BeanUtils.copyProperties copies every readable and writable property with the same name,
        // nulls included. Fields present in both classes therefore take the DTO's values after
        // this line.
        MemberActivationReq memberActivationReq = new MemberActivationReq();
        memberActivationReq.setMemberNumber(memberInfoActivateDTO.getMemberNumber());
        BeanUtils.copyProperties(memberInfoActivateDTO, memberActivationReq);
        //  step. 0  init-param
        String cardNo = memberActivationReq.getMemberNumber();
        MemberUpsertResult queryResult = null;
        // A thrown exception is logged and leaves queryResult null, which turns into false below.
        // Activation is never attempted after a failed upsert.
        try {
            //  step.1 调用会员信息修改接口
            queryResult = siebelCNMemberOPConnector.siebelMemberUpsert(memberActivationReq);
        } catch (Exception e) {
            logger.error("cardNo[{}], 调用siebel修改信息异常: {}", cardNo, e);
        }
        //  打印结果
        logger.info("cardNo[{}], 调用siebel修改会员信息接口结果:{}", cardNo, JSONObject.toJSONString(queryResult));
        //  失败
        if (queryResult == null) {
            return false;
        }
        //  校验返回值
        if (!queryResult.isVerifiedSiebleResult()) {
            if (siebelCNMemberOPConnector.notFoundErrorCode(queryResult)) {
                logger.error("调用siebel会员信息修改接口 无该卡信息 cardNo({})", cardNo);
            }
            return false;
        }
        //  step.2 调用接口请求siebel系统    【枚举】
        MemberServiceResult result = null;
        try {
            // The MEMBER_REGISTERING call's result is discarded, and only the MEMBER_REGISTER
            // result decides the outcome. If the first call throws, the second is skipped and
            // result stays null.
            siebelCNMemberOPConnector.activeCardStatus(cardNo, SiebelServiceTypeConstants.MEMBER_REGISTERING);
            result = siebelCNMemberOPConnector.activeCardStatus(cardNo, SiebelServiceTypeConstants.MEMBER_REGISTER);
            //  打印结果
            logger.info("cardNo[{}], 调用siebel激活接口结果:{}", cardNo, JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("cardNo[{}], 调用siebel激活接口异常: {}", cardNo, e);
        }
        //  查询结果处理
        if (result == null) {
            return false;
        }
        //  校验返回值
        if (result.isVerifiedSiebleResult()) {
            // True only when the second activation call returns a verified result. Any other
            // outcome falls through to false.
            return true;
        }
        //  update-err, check whether not-found
        if (siebelCNMemberOPConnector.notFoundErrorCode(result)) {
            logger.error("调用siebel激活接口 无该卡信息 cardNo({})", cardNo);
        }
        return false;
    }

    /**
     * insert into card-status-log
     *
     * @param oldCard
     * @param newCard
     * @method insertCardStatusLog
     */
    private Long insertCardStatusLog(Card oldCard, Card newCard) throws UpdateMemberInfoException {
        // The "pre" triple comes from the card as loaded, and the "next" triple from the update
        // object. Fields the update object does not set are stored as null in the next columns.
        // The row is always attributed to "Api".
        CardStatusRecord cardStatusLog = new CardStatusRecord()
                .setCardNo(oldCard.getCardNo())
                .setPreCardStatus(oldCard.getCardStatus())
                .setPreMemberStatus(oldCard.getMemberStatus())
                .setPreMemberSubStatus(oldCard.getMemberSubStatus())
                .setNextCardStatus(newCard.getCardStatus())
                .setNextMemberStatus(newCard.getMemberStatus())
                .setNextMemberSubStatus(newCard.getMemberSubStatus())
                .setUpdateBy("Api");
        // The id is read from the same object after the insert. Callers pass it on as the message
        // suffix and the point-core reference.
        cardStatusLogMapper.insertSelective(cardStatusLog);
        return cardStatusLog.getCardActionRecordId();
    }

    /**
     * update member_info and member_extend information
     * @param memberId
     * @param memberInfoActivateDTO
     * @method updateMemberInfo
     */
    public Long updateMemberInfo(Long memberId, MemberInfoActivateDTO memberInfoActivateDTO) throws UpdateMemberInfoException {
        // Fresh objects are used so that only fields taken from the DTO, or set explicitly below,
        // reach the selective updates.
        MemberInfo memberInfoUpdate = new MemberInfo();
        MemberExtend memberExtendUpdate = new MemberExtend();
        // Properties with matching names and types are copied into both objects. The explicit
        // setters below then override gender, birthday, mobile, names and memberId.
        BeanUtils.copyProperties(memberInfoActivateDTO, memberInfoUpdate);
        BeanUtils.copyProperties(memberInfoActivateDTO, memberExtendUpdate);
        // A blank gender skips the conversion and leaves whatever the copy put there.
        if (StringUtils.isNotBlank(memberInfoActivateDTO.getGender())) {
            memberInfoUpdate.setGender(ParamTransformUtils.genderStringToCode(memberInfoActivateDTO.getGender()));
        }
        // A non-blank birthday is parsed as MM/dd/yyyy. Example: "03/15/1990" becomes 15 March
        // 1990.
        if (StringUtils.isNotBlank(memberInfoActivateDTO.getBirthday())) {
            memberInfoUpdate.setBirthday(ParamTransformUtils.birthdayStringToDate(memberInfoActivateDTO.getBirthday(), "MM/dd/yyyy"));
        }
        //  set basic msg
        memberInfoUpdate.setMobileNo(memberInfoActivateDTO.getMobileNo());
        // The DTO's contact first and last names map to the member's firstName and lastName.
        memberInfoUpdate.setFirstName(memberInfoActivateDTO.getContactFirstName());
        memberInfoUpdate.setLastName(memberInfoActivateDTO.getContactLastName());
        memberInfoUpdate.setMemberId(memberId);
        // The returned row count is not read, so this step does not report a missing member_info
        // row.
        memberInfoMapper.updateByPrimaryKeySelective(memberInfoUpdate);
        //  update extend-record
        memberExtendUpdate.setMemberId(memberId);
        // The probe entity carries only memberId, so the count is of extend rows for this member.
        // A count of zero leads to an insert; anything else leads to an update.
        if (memberExtendMapper.selectCount(MemberExtend.builder().memberId(memberId).build()) <= 0) {
            //  not-exist
            logger.error("会员（{}）扩展信息不存在，进行插入", memberId);
            // The insert reuses the same copied object with memberId set. A member with no extend
            // row gets one built from the activation data.
            memberExtendMapper.insertSelective(memberExtendUpdate);
        } else {
            logger.info("会员（{}）扩展信息存在，进行更新", memberId);
            memberExtendMapper.updateByPrimaryKeySelective(memberExtendUpdate);
        }
        // Returns the memberId it was given, unchanged.
        return memberId;
    }

    /**
     *
     * @param memberInfoToInactiveStatusDTO
     * @method memberToInactive
     */
    public void memberToInactive(CardOperateStatusDTO memberInfoToInactiveStatusDTO) throws UpdateMemberInfoException {
        String memberCardNo = memberInfoToInactiveStatusDTO.getMemberNumber();
        // Looks the card up with flag true. Any null result, whatever the cause, becomes the
        // not-exist error.
        Card oldMemberCard = memberInfoCommonService.getCardInfoFromDb(memberInfoToInactiveStatusDTO.getMemberNumber(), true);
        if (oldMemberCard == null) {
            logger.error("会员卡（{}）不存在或者状态非激活/非未激活", memberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        // The target triple comes from the DELETE_INACTIVE state, and the card is also marked not
        // major. No check of the current status is made here beyond what the lookup does.
        Card memberCardUpdate = Card.builder()
                .cardNo(oldMemberCard.getCardNo())
                .cardStatus(CardStatus.getStatus(MemberCardStatus.DELETE_INACTIVE.getCardStatus()))
                .memberStatus(MemberStatus.getStatus(MemberCardStatus.DELETE_INACTIVE.getMemberStatus()))
                .memberSubStatus(MemberSubStatus.getStatus(MemberCardStatus.DELETE_INACTIVE.getMemberSubStatus()))
                .isMajor(MemberCardEnum.IsMajor.NOT_MAJOR.getValue())
                .build();
        // Zero updated rows raises an execute-wrong error. No log row is written and no message is
        // sent in that case.
        int updateCount = cardMapper.updateByPrimaryKeySelective(memberCardUpdate);
        if (updateCount <= 0) {
            logger.error("会员卡（{}）注销失败", memberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
        // The log is written only after the update succeeds, and its id becomes the message
        // suffix, such as "memberToInactive:12".
        Long cardActionRecordId = insertCardStatusLog(oldMemberCard, memberCardUpdate);
        // The card number is parsed from the request string, not taken from the loaded card.
        mcProducer.mcOperateCardProduce(Long.parseLong(memberCardNo), "memberToInactive:" + cardActionRecordId + "");
    }


    /**
     *
     * @param memberInfoToInactiveStatusDTO
     * @method memberToLost
     */
    public void memberToLost(CardOperateStatusDTO memberInfoToInactiveStatusDTO) throws UpdateMemberInfoException {
        String memberCardNo = memberInfoToInactiveStatusDTO.getMemberNumber();
        // The same lookup with flag true as in memberToInactive.
        Card oldMemberCard = memberInfoCommonService.getCardInfoFromDb(memberInfoToInactiveStatusDTO.getMemberNumber(), true);
        if (oldMemberCard == null) {
            logger.error("会员卡（{}）不存在或者状态非激活/非未激活", memberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        // Same flow as memberToInactive, but the target triple comes from the LOST state; the
        // major flag is cleared as well.
        Card memberCardUpdate = Card.builder()
                .cardNo(oldMemberCard.getCardNo())
                .cardStatus(CardStatus.getStatus(MemberCardStatus.LOST.getCardStatus()))
                .memberStatus(MemberStatus.getStatus(MemberCardStatus.LOST.getMemberStatus()))
                .memberSubStatus(MemberSubStatus.getStatus(MemberCardStatus.LOST.getMemberSubStatus()))
                .isMajor(MemberCardEnum.IsMajor.NOT_MAJOR.getValue())
                .build();
        // A zero row count aborts before the status log and the message.
        int updateCount = cardMapper.updateByPrimaryKeySelective(memberCardUpdate);
        if (updateCount <= 0) {
            logger.error("会员卡（{}）挂失失败", memberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
        Long cardActionRecordId = insertCardStatusLog(oldMemberCard, memberCardUpdate);
        // The message is tagged "memberToLost:<recordId>".
        mcProducer.mcOperateCardProduce(Long.parseLong(memberCardNo), "memberToLost:" + cardActionRecordId + "");
    }


    /**
     *
     * @param memberInfoToMergeDTO
     * @method memberToMerge
     */
    public void memberToMerge(MemberInfoToMergeDTO memberInfoToMergeDTO) throws UpdateMemberInfoException {
        String srcMemberCardNo = memberInfoToMergeDTO.getSrcMemberNumber();
        String destMemberCardNo = memberInfoToMergeDTO.getDestMemberNumber();

        // One DTO is reused for both lookups, with memberNumber switched from source to
        // destination. Only memberNumber is passed to getCardInfoFromDb, and with flag false,
        // unlike the single-card paths.
        CardOperateStatusDTO cardOperateStatusDTO = new CardOperateStatusDTO();
        BeanUtils.copyProperties(memberInfoToMergeDTO, cardOperateStatusDTO);
        cardOperateStatusDTO.setMemberNumber(srcMemberCardNo);
        Card srcCard = memberInfoCommonService.getCardInfoFromDb(cardOperateStatusDTO.getMemberNumber(), false);
        cardOperateStatusDTO.setMemberNumber(destMemberCardNo);
        Card destCard = memberInfoCommonService.getCardInfoFromDb(cardOperateStatusDTO.getMemberNumber(), false);

        // 1， 会员必须存在于表并且member status 为 lost，lost-inactive，active, 且状态为lost和active
        // 2，原会员和目标会员不一致
        if (srcCard == null || destCard == null) {
            //  exist-err
            if (srcCard == null) {
                logger.error("原会员卡（{}）不存在", srcMemberCardNo);
            }
            if (destCard == null) {
                logger.error("目标会员卡（{}）不存在", destMemberCardNo);
            }
            // Both missing cards are logged before a single not-exist error is raised.
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        // Compares the card numbers held on the loaded rows, so two request strings that resolve
        // to the same card are rejected.
        if (srcCard.getCardNo().equals(destCard.getCardNo())) {
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_SRC_AND_DEST_SAME_ERROR);
        }

        // The source may be ACTIVE, LOST or LOST_INACTIVE. The destination, at 331, must be
        // ACTIVE.
        boolean correctSrcCardStatus = MemberCardStatus.checkStatus(MemberCardStatus.ACTIVE, CardStatus.getStatusMsg(srcCard.getCardStatus()), MemberStatus.getStatusMsg(srcCard.getMemberStatus()), MemberSubStatus.getStatusMsg(srcCard.getMemberSubStatus())) ||
                MemberCardStatus.checkStatus(MemberCardStatus.LOST, CardStatus.getStatusMsg(srcCard.getCardStatus()), MemberStatus.getStatusMsg(srcCard.getMemberStatus()), MemberSubStatus.getStatusMsg(srcCard.getMemberSubStatus())) ||
                MemberCardStatus.checkStatus(MemberCardStatus.LOST_INACTIVE, CardStatus.getStatusMsg(srcCard.getCardStatus()), MemberStatus.getStatusMsg(srcCard.getMemberStatus()), MemberSubStatus.getStatusMsg(srcCard.getMemberSubStatus()));
        boolean correctDestCardStatus = MemberCardStatus.checkStatus(MemberCardStatus.ACTIVE, CardStatus.getStatusMsg(destCard.getCardStatus()), MemberStatus.getStatusMsg(destCard.getMemberStatus()), MemberSubStatus.getStatusMsg(destCard.getMemberSubStatus()));
        //  err msg
        if (!correctSrcCardStatus) {
            logger.error("原会员卡({})状态({},{},{})异常", srcMemberCardNo, srcCard.getCardStatus(), srcCard.getMemberStatus(), srcCard.getMemberSubStatus());
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_SRC_STATUS_ERROR);
        }
        if (!correctDestCardStatus) {
            logger.error("目标会员卡({})状态({},{},{})异常", destMemberCardNo, destCard.getCardStatus(), destCard.getMemberStatus(), destCard.getMemberSubStatus());
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_DEST_STATUS_ERROR);
        }
        // Member rows are loaded only after both status checks pass, for the wuid comparison
        // below.
        MemberInfo srcMemberInfo = getMemberInfo(srcCard.getMemberId());
        MemberInfo destMemberInfo = getMemberInfo(destCard.getMemberId());

        // judge customer-no
        if (srcMemberInfo.getWuid() != null && destMemberInfo.getWuid() != null && !srcMemberInfo.getWuid().equals(destMemberInfo.getWuid())) {
            // Reached only when both wuids are present and differ. A null wuid on either side
            // skips the check.
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARDS_CUSTOMER_NAME_ERROR);
        }

        // judge first_name last_name
        if ((srcCard.getFirstName() == null || !srcCard.getFirstName().equals(destCard.getFirstName())) || (srcCard.getLastName() == null || !srcCard.getLastName().equals(destCard.getLastName()))) {
            // Names are compared on the card rows, and both first and last name must match. A null
            // source name always fails. Example: source "Li"/"Wang" against destination
            // "Li"/"Wang" passes, while source null/"Wang" fails. The wuid and name checks share
            // the same error code.
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARDS_CUSTOMER_NAME_ERROR);
        }

        //  1.2 update-record
        Card srcCardUpdate = Card.builder()
                .cardNo(srcCard.getCardNo())
                .cardStatus(CardStatus.getStatus(MemberCardStatus.MERGED.getCardStatus()))
                .memberStatus(MemberStatus.getStatus(MemberCardStatus.MERGED.getMemberStatus()))
                .memberSubStatus(MemberSubStatus.getStatus(MemberCardStatus.MERGED.getMemberSubStatus()))
                .isMajor(MemberCardEnum.IsMajor.NOT_MAJOR.getValue())
                .build();

        // The source card's extend row records the destination card number as combineCardNo.
        CardExtend cardExtendUpdate = CardExtend.builder()
                .cardNo(srcCard.getCardNo())
                .combineCardNo(Long.valueOf(destMemberCardNo))
                .build();
        // Only the card update's row count decides failure. The extend update runs before that
        // check, and its write is rolled back with the rest when the exception fires.
        int updateCount = cardMapper.updateByPrimaryKeySelective(srcCardUpdate);
        cardExtendMapper.updateByPrimaryKeySelective(cardExtendUpdate);
        if (updateCount <= 0) {
            logger.error("会员卡（{}）合并失败", srcMemberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
        // The status-log id is passed to point-core as a string reference and is reused as the
        // message suffix.
        Long cardStatusLogId = insertCardStatusLog(srcCard, srcCardUpdate);
        //  2.  调用point-core服务，会员积分合并
        pointCoreService.mergeCardPoint(Long.valueOf(srcMemberCardNo), Long.valueOf(destMemberCardNo), String.valueOf(cardStatusLogId)
                , memberInfoToMergeDTO.getBrandId(), memberInfoToMergeDTO.getChannelId(), memberInfoToMergeDTO.getChannelAppId(), memberInfoToMergeDTO.getTransferPoint(), memberInfoToMergeDTO.getStoreId(), memberInfoToMergeDTO.getComment());
        //  3
        mcProducer.mcOperateCardProduce(Long.parseLong(destMemberCardNo), "memberToMerge:" + cardStatusLogId + "");
    }

    /**
     *
     * @param memberInfoTransferDTO
     * @method transferPoint
     */
    public void transferPoint(MemberInfoTransferDTO memberInfoTransferDTO) throws UpdateMemberInfoException {
        // Point transfer only validates the cards here and then delegates. No card, log or message
        // write is made.
        String srcMemberCardNo = memberInfoTransferDTO.getSrcMemberNumber();
        String destMemberCardNo = memberInfoTransferDTO.getDestMemberNumber();

        // Same reused-DTO lookup pattern as memberToMerge, with flag false.
        CardOperateStatusDTO cardOperateStatusDTO = new CardOperateStatusDTO();
        BeanUtils.copyProperties(memberInfoTransferDTO, cardOperateStatusDTO);
        cardOperateStatusDTO.setMemberNumber(srcMemberCardNo);
        Card srcCard = memberInfoCommonService.getCardInfoFromDb(cardOperateStatusDTO.getMemberNumber(), false);
        cardOperateStatusDTO.setMemberNumber(destMemberCardNo);
        Card destCard = memberInfoCommonService.getCardInfoFromDb(cardOperateStatusDTO.getMemberNumber(), false);

        // 1 原会员和目标会员存在
        if (srcCard == null) {
            logger.error("原会员卡（{}）不存在", srcMemberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        if (destCard == null) {
            logger.error("目标会员卡（{}）不存在", destMemberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        // 2，原会员和目标会员不一致
        if (srcCard.getCardNo().equals(destCard.getCardNo())) {
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_SRC_AND_DEST_SAME_ERROR);
        }

        //  3.   原、目标会员卡状态要求
        boolean correctSrcCardStatus = MemberCardStatus.checkStatus(MemberCardStatus.ACTIVE, CardStatus.getStatusMsg(srcCard.getCardStatus()), MemberStatus.getStatusMsg(srcCard.getMemberStatus()), MemberSubStatus.getStatusMsg(srcCard.getMemberSubStatus()));
        boolean correctDestCardStatus = MemberCardStatus.checkStatus(MemberCardStatus.ACTIVE, CardStatus.getStatusMsg(destCard.getCardStatus()), MemberStatus.getStatusMsg(destCard.getMemberStatus()), MemberSubStatus.getStatusMsg(destCard.getMemberSubStatus()));
        if (!correctSrcCardStatus) {
            logger.error("原会员卡({})状态异常", srcMemberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_SRC_STATUS_ERROR);
        }
        if (!correctDestCardStatus) {
            logger.error("目标会员卡({})状态异常", destMemberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_DEST_STATUS_ERROR);
        }

        // The point amount, store and comment are passed through to point-core unchecked here.
        pointCoreService.transferPoint(Long.valueOf(srcMemberCardNo), Long.valueOf(destMemberCardNo)
                , memberInfoTransferDTO.getBrandId(), memberInfoTransferDTO.getChannelId(), memberInfoTransferDTO.getChannelAppId(), memberInfoTransferDTO.getTransferPoint(), memberInfoTransferDTO.getStoreId(), memberInfoTransferDTO.getComment());
    }

    /**
     *
     * @param memberId
     * @method getMemberInfo
     */
    public MemberInfo getMemberInfo(Long memberId) {
        // The probe carries only memberId, and whatever the primary-key select returns is handed
        // back without a null check.
        MemberInfo memberInfoQuery = MemberInfo.builder()
                .memberId(memberId)
                .build();
        MemberInfo memberInfo = memberInfoMapper.selectByPrimaryKey(memberInfoQuery);
        return memberInfo;
    }

    /**
     *
     * @param memberInfoToInactiveStatusDTO
     * @method toPrintedStatus
     */
    public void toPrintedStatus(CardOperateStatusDTO memberInfoToInactiveStatusDTO) throws UpdateMemberInfoException {
        String memberCardNo = memberInfoToInactiveStatusDTO.getMemberNumber();
        // The card is looked up with flag true, as in the other single-card operations.
        Card oldMemberCard = memberInfoCommonService.getCardInfoFromDb(memberInfoToInactiveStatusDTO.getMemberNumber(), true);
        if (oldMemberCard == null) {
            logger.error("会员卡（{}）不存在或者状态非激活/非未激活", memberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        //  1.   validation
        if (MemberCardStatus.checkStatus(MemberCardStatus.INACTIVE_IN_PROGRESS, CardStatus.getStatusMsg(oldMemberCard.getCardStatus()), MemberStatus.getStatusMsg(oldMemberCard.getMemberStatus()), MemberSubStatus.getStatusMsg(oldMemberCard.getMemberSubStatus()))) {
            //  1.1 pass-validation
            Card memberCardUpdate = Card.builder()
                    .cardNo(oldMemberCard.getCardNo())
                    .cardStatus(CardStatus.getStatus(MemberCardStatus.INACTIVE_PRINTED.getCardStatus()))
                    .memberStatus(MemberStatus.getStatus(MemberCardStatus.INACTIVE_PRINTED.getMemberStatus()))
                    .memberSubStatus(MemberSubStatus.getStatus(MemberCardStatus.INACTIVE_PRINTED.getMemberSubStatus()))
                    .build();
            int updateCount = cardMapper.updateByPrimaryKeySelective(memberCardUpdate);
            if (updateCount <= 0) {
                logger.error("会员卡（{}）状态修改失败：in progress -- printed", memberCardNo);
                throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
            }
            // The record id is not used afterwards, and no message is sent for this transition.
            insertCardStatusLog(oldMemberCard, memberCardUpdate);
        } else {
            //  1.2 err-detail
            logger.error("会员卡（{}）状态不为in progress ，不进行更新到printed", memberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
    }

    /**
     *
     * @param memberInfoToInactiveStatusDTO
     * @method updPrintedCard
     */
    public void updPrintedCard(CardOperateStatusDTO memberInfoToInactiveStatusDTO) throws UpdateMemberInfoException {
        //  card-no
        String memberCardNo = memberInfoToInactiveStatusDTO.getMemberNumber();
        Card oldMemberCard = memberInfoCommonService.getCardInfoFromDb(memberInfoToInactiveStatusDTO.getMemberNumber(), true);
        if (oldMemberCard == null) {
            logger.error("会员卡（{}）不存在或者状态非激活/非未激活", memberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        // Only a card in INACTIVE_PRINTED passes. Its target is the INACTIVE_REGISTERING triple.
        if (MemberCardStatus.checkStatus(MemberCardStatus.INACTIVE_PRINTED, CardStatus.getStatusMsg(oldMemberCard.getCardStatus()), MemberStatus.getStatusMsg(oldMemberCard.getMemberStatus()), MemberSubStatus.getStatusMsg(oldMemberCard.getMemberSubStatus()))) {
            //  1.1 pass-validation
            Card memberCardUpdate = Card.builder()
                    .cardNo(oldMemberCard.getCardNo())
                    .cardStatus(CardStatus.getStatus(MemberCardStatus.INACTIVE_REGISTERING.getCardStatus()))
                    .memberStatus(MemberStatus.getStatus(MemberCardStatus.INACTIVE_REGISTERING.getMemberStatus()))
                    .memberSubStatus(MemberSubStatus.getStatus(MemberCardStatus.INACTIVE_REGISTERING.getMemberSubStatus()))
                    .build();
            //  1.2 update record
            int updateCount = cardMapper.updateByPrimaryKeySelective(memberCardUpdate);
            if (updateCount <= 0) {
                logger.error("会员卡（{}）状态修改失败：printed -- issued", memberCardNo);
                throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
            }
            //  1.3 add status-tracker record
            insertCardStatusLog(oldMemberCard, memberCardUpdate);
        } else {
            //  1.2 err-detail
            logger.error("会员卡（{}）状态不为 printed ，issued", memberCardNo);
            // A card in any other state raises an execute-wrong error and nothing is written.
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
    }

    /**
     *
     * @param memberInfoToInactiveStatusDTO
     * @method memberToInactiveBySiebel
     */
    public Boolean memberToInactiveBySiebel(CardOperateStatusDTO memberInfoToInactiveStatusDTO) {
        // Same switch convention as activation: "3" returns false without calling Siebel.
        String memberToInactiveSwitch = memberInfoConfig.getMemberToInactiveSwitch();
        if ("3".equals(memberToInactiveSwitch)) {
            // 关闭接口调用
            return false;
        }
        MemberUpsertResult result = null;
        String cardNo = memberInfoToInactiveStatusDTO.getMemberNumber();
        try {
            //  step.1 调用接口进行请求siebel系统
            SysMemberReq sysMemberReq = new SysMemberReq();
            sysMemberReq.setMemberNumber(cardNo);
            // An exception leaves result null and is logged. The method never throws to its
            // caller.
            result = siebelCNMemberOPConnector.siebelToInactiveStatus(sysMemberReq);
            //  打印结果
            logger.info("cardNo({})调用siebel注销接口结果:{}", cardNo, JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("cardNo({})调用siebel注销接口异常,{}", cardNo, e);
        }
        //  2.  查询结果处理
        if (result == null) {
            return false;
        }
        //  校验返回值
        if (result.isVerifiedSiebleResult()) {
            // True only for a verified result. Every other result returns false after the optional
            // not-found log.
            return true;
        }
        //  update-err, check whether not-found
        if (siebelCNMemberOPConnector.notFoundErrorCode(result)) {
            logger.error("调用siebel注销接口 无该卡信息 cardNo({})", cardNo);
        }
        return false;
    }


    /**
     *
     * @param memberInfoToInactiveStatusDTO
     * @method memberToLostBySiebel
     */
    public Boolean memberToLostBySiebel(CardOperateStatusDTO memberInfoToInactiveStatusDTO) {
        String memberToLostSwitch = memberInfoConfig.getMemberToLostSwitch();
        if ("3".equals(memberToLostSwitch)) {
            // 关闭接口调用
            return false;
        }
        MemberServiceResult result = null;
        String cardNo = memberInfoToInactiveStatusDTO.getMemberNumber();
        try {
            //  step.1 调用接口进行请求siebel系统
            SysMemberReq sysMemberReq = new SysMemberReq();
            sysMemberReq.setMemberNumber(cardNo);
            // Same pattern as the inactivation call, but with the lost endpoint and a
            // MemberServiceResult.
            result = siebelCNMemberOPConnector.siebelToLost(sysMemberReq);
            //  打印结果
            logger.info("cardNo({})调用siebel挂失接口结果:{}", cardNo, JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("cardNo({})调用siebel挂失接口异常,{}", cardNo, e);
        }
        //  2.  查询结果处理
        if (result == null) {
            return false;
        }
        //  校验返回值
        if (result.isVerifiedSiebleResult()) {
            return true;
        }
        //  update-err, check whether not-found
        if (siebelCNMemberOPConnector.notFoundErrorCode(result)) {
            logger.error("调用siebel挂失接口 无该卡信息 cardNo({})", cardNo);
        }
        return false;
    }


    /**
     *
     * @param memberInfoToMergeDTO
     * @method memberToMergeBySiebel
     */
    public Boolean memberToMergeBySiebel(MemberInfoToMergeDTO memberInfoToMergeDTO) {
        String memberToMergeSwitch = memberInfoConfig.getMemberToMergeSwitch();
        if ("3".equals(memberToMergeSwitch)) {
            // 关闭接口调用
            return false;
        }
        MemberServiceResult result = null;
        String srcCardNo = memberInfoToMergeDTO.getSrcMemberNumber();
        String destCardNo = memberInfoToMergeDTO.getDestMemberNumber();
        try {
            //  step.1 调用接口进行请求siebel系统
            MemberMergeReq req = new MemberMergeReq()
                    .setSrcMemberNumber(srcCardNo)
                    .setDestMemberNumber(destCardNo);
            // The request carries the source and destination numbers as given, with no local
            // existence check before the call.
            result = siebelCNMemberOPConnector.siebelToMerge(req);

            //  打印结果
            logger.info("srcCardNo({}),destCardNo({})调用siebel合并接口结果:{}", srcCardNo, destCardNo, JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("srcCardNo({}),destCardNo({})调用siebel合并接口异常,{}", srcCardNo, destCardNo, e);
        }
        //  2.  查询结果处理
        if (result == null) {
            return false;
        }
        //  校验返回值
        return result.isVerifiedSiebleResult();
    }

    /**
     *
     * @param memberInfoToInactiveStatusDTO
     * @method printedBySiebel
     */
    public Boolean printedBySiebel(CardOperateStatusDTO memberInfoToInactiveStatusDTO) {
        String memberToPrintedSwitch = memberInfoConfig.getMemberToPrintedSwitch();
        if ("3".equals(memberToPrintedSwitch)) {
            // 关闭接口调用
            return false;
        }
        MemberServiceResult result = null;
        String cardNo = memberInfoToInactiveStatusDTO.getMemberNumber();
        SiebelServiceTypeConstants card_print = SiebelServiceTypeConstants.Card_Print;
        try {
            //  step.1 调用接口进行请求siebel系统
            SysMemberReq sysMemberReq = new SysMemberReq();
            sysMemberReq.setMemberNumber(cardNo);
            // The card number and the Card_Print service type are all this call receives.
            result = siebelCNConnector.siebelMemberService(cardNo, card_print);

            //  打印结果
            logger.info("cardNo({})调用更新状态card_print接口结果:{}", cardNo, JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("cardNo({})调用更新状态card_print接口异常,{}", cardNo, e);
        }
        //  2.  查询结果处理
        if (result == null) {
            return false;
        }
        //  校验返回值
        return result.isVerifiedSiebleResult();
    }


    /**
     *   1  call siebel card_print service
     *   2  on success, query points via posInboundLoyalty
     *
     * @param memberInfoToInactiveStatusDTO
     * @method updPrintedBySiebel
     */
    public Boolean updPrintedBySiebel(CardOperateStatusDTO memberInfoToInactiveStatusDTO) {
        // This switch is separate from the one read by printedBySiebel, although both call
        // card_print.
        String memberUpdPrintedSwitch = memberInfoConfig.getMemberUpdPrintedSwitch();
        if ("3".equals(memberUpdPrintedSwitch)) {
            // 关闭接口调用
            return false;
        }
        MemberServiceResult result = null;
        String cardNo = memberInfoToInactiveStatusDTO.getMemberNumber();
        SiebelServiceTypeConstants card_print = SiebelServiceTypeConstants.Card_Print;
        try {
            //  step.1 调用接口进行请求siebel系统
            SysMemberReq sysMemberReq = new SysMemberReq();
            sysMemberReq.setMemberNumber(cardNo);
            result = siebelCNConnector.siebelMemberService(cardNo, card_print);

            //  打印结果
            logger.info("cardNo({})调用更新状态card_print接口结果:{}", cardNo, JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("cardNo({})调用更新状态card_print接口异常,{}", cardNo, e);
        }
        //  2.  查询结果处理
        if (result == null) {
            return false;
        }
        //  校验返回值,fail stop processing
        if (!result.isVerifiedSiebleResult()) {
            return false;
        }
        //  get-current
        POSInboundLoyaltyResult posInboundLoyaltyResult = null;
        try {
            // If this query throws or reports failure, the method returns false even though
            // card_print was already accepted remotely.
            posInboundLoyaltyResult = siebelCNConnector.posInboundLoyalty(cardNo);
        } catch (Exception e) {
            logger.error("cardNo({})调用查询积分接口异常,{}", cardNo, e);
        }
        //  return-this-status
        if (posInboundLoyaltyResult == null) {
            return false;
        }
        return posInboundLoyaltyResult.isSuccessResponseCode();
    }

    /**
     * 修改会员信息
     * @param dto
     * @method memberModify
     */
    public void memberModify(MemberInfoActivateDTO dto) {
        //  find detail
        Card oldMemberCard = cardMapper.selectByPrimaryKey(Long.valueOf(dto.getMemberNumber()));
        // Unlike memberActivate, the lookup sets no status limit here; the isEnableCard filter
        // below does that.
        if (oldMemberCard == null) {
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        Long memberId = oldMemberCard.getMemberId();
        // A card with no linked member is reported as a query error before any write.
        if (memberId == null) {
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_QUERY_WRONG);
        }
        //  filter for valid
        if (MemberCardStatus.isEnableCard(
                CardStatus.getStatusMsg(oldMemberCard.getCardStatus()),
                MemberStatus.getStatusMsg(oldMemberCard.getMemberStatus()),
                MemberSubStatus.getStatusMsg(oldMemberCard.getMemberSubStatus()))) {

            // Any exception while building or writing the card update, such as a birthday that
            // cannot be parsed, is replaced by an execute-wrong error. The original cause is not
            // kept.
            try {
                //  update from new-info
                Card cardUpdate = Card.builder()
                        .cardNo(oldMemberCard.getCardNo())
                        .mobileNo(dto.getMobileNo())
                        .firstName(dto.getContactFirstName())
                        .lastName(dto.getContactLastName())
                        .birthday(DateUtils.dateFormat(dto.getBirthday(), DateUtils.DateFormat.MMDDYYYY))
                        .updateAt(new Date())
                        .build();
                // Mobile and names are written whenever present, without the change check
                // memberActivate makes on the mobile. updateAt is stamped on every modify.
                cardMapper.updateByPrimaryKeySelective(cardUpdate);

            } catch (Exception e) {
                throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
            }

            // Runs outside the try block, so its exceptions propagate as they are. Because this
            // method throws UpdateMemberInfoException without declaring it, that exception is
            // unchecked.
            updateMemberInfo(memberId, dto);
        } else {
            //  err-msg
            logger.error("修改失败，会员卡状态{}，{}，{}", CardStatus.getStatusMsg(oldMemberCard.getCardStatus().intValue()), MemberStatus.getStatusMsg(oldMemberCard.getMemberStatus().intValue()), MemberSubStatus.getStatusMsg(oldMemberCard.getMemberSubStatus().intValue()));
            // A card that is not enabled is reported with the same not-exist code as a missing
            // card.
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
    }


    /**
     * 从in progress更新为registering状态
     * @param cardOperateStatusDTO
     * @method toRegisteringStatus
     */
    public void toRegisteringStatus(CardOperateStatusDTO cardOperateStatusDTO) {
        //  find info
        Long cardNo = Long.valueOf(cardOperateStatusDTO.getMemberNumber());
        // Reads the card directly by key, bypassing memberInfoCommonService.
        Card oldMemberCard = cardMapper.selectByPrimaryKey(cardNo);
        if (oldMemberCard == null) {
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        //  member status must be in progress
        if (MemberStatus.IN_PROGESS.getStatus() != oldMemberCard.getMemberStatus().intValue()) {
            logger.error("会员卡（{}）Member_status 状态不为 In Progress", oldMemberCard.getCardNo());
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
        //  state-machine    :   in progress -- registering
        if (MemberCardStatus.checkStatus(MemberCardStatus.INACTIVE_IN_PROGRESS, CardStatus.getStatusMsg(oldMemberCard.getCardStatus()), MemberStatus.getStatusMsg(oldMemberCard.getMemberStatus()), MemberSubStatus.getStatusMsg(oldMemberCard.getMemberSubStatus()))) {
            //  1.1 pass-validation
            Card memberCardUpdate = Card.builder()
                    .cardNo(oldMemberCard.getCardNo())
                    .cardStatus(CardStatus.getStatus(MemberCardStatus.INACTIVE_REGISTERING.getCardStatus()))
                    .memberStatus(MemberStatus.getStatus(MemberCardStatus.INACTIVE_REGISTERING.getMemberStatus()))
                    .memberSubStatus(MemberSubStatus.getStatus(MemberCardStatus.INACTIVE_REGISTERING.getMemberSubStatus()))
                    .build();
            //  1.2 update record
            int updateCount = cardMapper.updateByPrimaryKeySelective(memberCardUpdate);
            // A zero row count raises an error before the status log is written.
            if (updateCount <= 0) {
                logger.error("会员卡（{}）状态修改失败：in progress -- registering", oldMemberCard.getCardNo());
                throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
            }
            //  1.3 add status-tracker record
            insertCardStatusLog(oldMemberCard, memberCardUpdate);
        }
    }


    /**
     *  registering-status-active
     *
     * @param cardOperateStatusDTO
     */
    public void toActiveStatus(CardOperateStatusDTO cardOperateStatusDTO) {
        //  init-param
        Long cardNo = Long.valueOf(cardOperateStatusDTO.getMemberNumber());
        // Reads the card directly by key, like toRegisteringStatus.
        Card oldMemberCard = cardMapper.selectByPrimaryKey(cardNo);
        if (oldMemberCard == null) {
            //  card-non-exists
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        // First gate: the member status alone must be ACTIVE, otherwise an execute-wrong error is
        // raised.
        if (MemberStatus.ACTIVE.getStatus() != oldMemberCard.getMemberStatus().intValue()) {
            logger.error("会员卡（{}）Member_status 状态不为 active", oldMemberCard.getCardNo());
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
        //  validation    :     registering -- active  【before action，check validate】
        if (MemberCardStatus.checkStatus(MemberCardStatus.INACTIVE_REGISTERING, CardStatus.getStatusMsg(oldMemberCard.getCardStatus()), MemberStatus.getStatusMsg(oldMemberCard.getMemberStatus()), MemberSubStatus.getStatusMsg(oldMemberCard.getMemberSubStatus()))) {
            //  post-action
            Card memberCardUpdate = Card.builder()
                    .cardNo(oldMemberCard.getCardNo())
                    .cardStatus(CardStatus.getStatus(MemberCardStatus.ACTIVE.getCardStatus()))
                    .memberStatus(MemberStatus.getStatus(MemberCardStatus.ACTIVE.getMemberStatus()))
                    .memberSubStatus(MemberSubStatus.getStatus(MemberCardStatus.ACTIVE.getMemberSubStatus()))
                    .build();
            //  update
            int updateCount = cardMapper.updateByPrimaryKeySelective(memberCardUpdate);
            // The status log is written only after at least one row was updated.
            if (updateCount <= 0) {
                logger.error("会员卡（{}）状态修改失败：registering -- active", oldMemberCard.getCardNo());
                throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
            }
            insertCardStatusLog(oldMemberCard, memberCardUpdate);
        }
    }


    /**
     * MEMBER_MERGE_REPLAY
     *
     * @param memberInfoToMergeDTO
     * @method memberToMergeReplay
     */
    public void memberToMergeReplay(MemberInfoToMergeReplayDTO memberInfoToMergeDTO) {
        //  info-msg
        String srcMemberCardNo = memberInfoToMergeDTO.getSrcMemberNumber();
        // Replays a merge with existence and same-card checks only. There are no status, wuid or
        // name checks here, unlike memberToMerge.
        String destMemberCardNo = memberInfoToMergeDTO.getDestMemberNumber();
        //  1   card-info
        CardOperateStatusDTO cardOperateStatusDTO = new CardOperateStatusDTO();
        BeanUtils.copyProperties(memberInfoToMergeDTO, cardOperateStatusDTO);
        cardOperateStatusDTO.setMemberNumber(srcMemberCardNo);
        // Both lookups use flag false, as in memberToMerge.
        Card srcCard = memberInfoCommonService.getCardInfoFromDb(cardOperateStatusDTO.getMemberNumber(), false);
        cardOperateStatusDTO.setMemberNumber(destMemberCardNo);
        Card destCard = memberInfoCommonService.getCardInfoFromDb(cardOperateStatusDTO.getMemberNumber(), false);

        // 原会员和目标会员必须存在且不一致
        if (srcCard == null || destCard == null) {
            //  exist-err
            if (srcCard == null) {
                logger.error("原会员卡（{}）不存在", srcMemberCardNo);
            }
            if (destCard == null) {
                logger.error("目标会员卡（{}）不存在", destMemberCardNo);
            }
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        }
        //  same
        if (srcCard.getCardNo().equals(destCard.getCardNo())) {
            //  same-err
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_SRC_AND_DEST_SAME_ERROR);
        }
        //  set post-status
        Card srcCardUpdate = Card.builder()
                .cardNo(srcCard.getCardNo())
                .cardStatus(CardStatus.getStatus(MemberCardStatus.MERGED.getCardStatus()))
                .memberStatus(MemberStatus.getStatus(MemberCardStatus.MERGED.getMemberStatus()))
                .memberSubStatus(MemberSubStatus.getStatus(MemberCardStatus.MERGED.getMemberSubStatus()))
                .isMajor(MemberCardEnum.IsMajor.NOT_MAJOR.getValue())
                .build();
        // The source is linked to the destination through combineCardNo, as in memberToMerge.
        CardExtend cardExtendUpdate = CardExtend.builder()
                .cardNo(srcCard.getCardNo())
                .combineCardNo(Long.valueOf(destMemberCardNo))
                .build();
        //  db-update
        int updateCount = cardMapper.updateByPrimaryKeySelective(srcCardUpdate);
        // As in memberToMerge, only the card update's count is checked, and the extend write rolls
        // back with it on failure.
        cardExtendMapper.updateByPrimaryKeySelective(cardExtendUpdate);
        if (updateCount <= 0) {
            logger.error("会员卡（{}）合并失败", srcMemberCardNo);
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
        }
        //  actually-record
        Long cardStatusLogId = insertCardStatusLog(srcCard, srcCardUpdate);
        //  2.  调用point-core服务，会员积分合并重放
        pointCoreService.mergeCardPointReplay(Long.valueOf(srcMemberCardNo), Long.valueOf(destMemberCardNo), String.valueOf(cardStatusLogId), memberInfoToMergeDTO.getBrandId(), memberInfoToMergeDTO.getChannelId(), memberInfoToMergeDTO.getChannelAppId());
    }

}
