/*
 * Handles three member operations inside one Spring transaction: setting a card's segment,
 * activating a card, and updating member profile data. Each public entry point first loads the
 * member card by its number and checks its status, then writes through the mappers. Activation and
 * info update share one profile-update path, which in turn syncs the member's job-type rows.
 * Activating an unknown card number is handed to MemberCardService.activeCard. Each change-log row
 * is written after the row it records, so a failure in either rolls both back.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.domain.constant.MemberCardStatus;
import cn.lorrevo.mmp.brand.api.common.MemberSegmentAction;
import cn.lorrevo.mmp.brand.api.common.MemberSegmentStatus;
import cn.lorrevo.mmp.brand.api.common.MemberStatus;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.MemberInfoActivateRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberInfoUpdateRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberJobTypeData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberSegmentUpdateRequestData;
import cn.lorrevo.mmp.brand.api.domain.dto.OpenCardAndActiveCardDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.CardStatusLog;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberJobTypes;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberSegment;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberSegmentLog;
import cn.lorrevo.mmp.brand.api.exceptions.SetSegmentException;
import cn.lorrevo.mmp.brand.api.exceptions.UpdateMemberInfoException;
import cn.lorrevo.mmp.brand.api.mapper.CardInfoMapper;
import cn.lorrevo.mmp.brand.api.mapper.CardStatusLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberCardMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberJobTypesMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberSegmentLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberSegmentMapper;
import cn.lorrevo.mmp.brand.api.utils.ParamTransformUtils;
import cn.lorrevo.mmp.brand.common.domain.vo.RequestVO;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * rollbackFor = Exception.class makes checked exceptions such as SetSegmentException and
 * UpdateMemberInfoException roll back too, so a rejected or failed call leaves no partial card,
 * segment, member or log rows.
 */
@Transactional(rollbackFor = Exception.class)
@Service
public class MemberOperationService {
    private static final Logger logger = LoggerFactory.getLogger(MemberOperationService.class);

    private final MemberCardService memberCardService;
    /**
     * memberCardMapper and cardMapper are both MemberCardMapper; the segment path reads cards
     * through memberCardMapper, while activation and info update use cardMapper.
     */
    private final MemberCardMapper memberCardMapper;
    private final MemberSegmentMapper memberSegmentMapper;
    private final MemberSegmentLogMapper memberSegmentLogMapper;
    private final MemberInfoMapper memberInfoMapper;
    private final MemberCardMapper cardMapper;
    private final CardStatusLogMapper cardStatusLogMapper;
    private final MemberJobTypesMapper memberJobTypesMapper;
    private final CardInfoMapper cardInfoMapper;

    /**
     * 会员圈层操作
     *
     * @param data
     */
    public void saveOrUpdateSegment(MemberSegmentUpdateRequestData data)  throws SetSegmentException {

        //操作之前校验会员卡处于可用状态
        MemberCard card = memberCardMapper.selectOne(new MemberCard().setCardNo(data.getMemberCardNo()));
        // The segment path finds the card by card number alone, unlike activation and info update,
        // which also match channel ID and channel app ID.
        if (card == null) {
            logger.error("会员卡号（{}）不存在", data.getMemberCardNo());
            throw new SetSegmentException(ResponseCode.OPERATE_SEGMENT_MEMBER_CARD_NOT_EXIST_WRONG);
        }
        // Only statuses that MemberCardStatus.isEnable accepts may change segments; the status
        // message is added to the error text.
        MemberCardStatus status = MemberCardStatus.of(card.getCardStatus());
        if (!MemberCardStatus.isEnable(status)) {
            logger.error("会员卡（{}）状态：{}，无法操作", data.getMemberCardNo(), status.getMsg());
            throw new SetSegmentException(ResponseCode.OPERATE_SEGMENT_MEMBER_CARD_STATUS_WRONG,
                    "会员卡" + status.getMsg());
        }
        //根据卡ID+业务类型查询会员圈层记录,确认是否允许变更
        MemberSegment oldSegment = memberSegmentMapper.selectOne(new MemberSegment().setCardId(card.getCardId())
                .setBusinessTypeCode(data.getBusinessType()));

        //记录不存在时不允许更新
        if (oldSegment == null && MemberSegmentAction.isUpdate(data.getAction())) {
            // A segment is keyed by card ID plus business type. UPDATE needs an existing row and
            // CREATE refuses one; an action that is neither falls through to the branch below,
            // which inserts when no row exists and updates otherwise.
            throw new SetSegmentException(ResponseCode.OPERATE_SEGMENT_MEMBER_CANT_UPDATE_WRONG);
        }
        //重复新增
        if (oldSegment != null && MemberSegmentAction.isCreate(data.getAction())) {
            throw new SetSegmentException(ResponseCode.OPERATE_SEGMENT_MEMBER_CANT_CREATE_WRONG);
        }
        if (oldSegment == null) {
            // segmentNo is parsed with Integer.parseInt, so a non-numeric value throws before
            // anything is written. Both dates are parsed with the month/day/year pattern. A new
            // segment always starts in ACTIVATED status.
            MemberSegment segment = new MemberSegment().setMemberId(card.getMemberId()).setCardId(card.getCardId())
                    .setCardNo(card.getCardNo()).setSegmentNo(Integer.parseInt(data.getSegmentNo()))
                    .setSegmentName("SegmentNameTemp")
                    .setBusinessTypeCode(data.getBusinessType())
                    .setStatus(MemberSegmentStatus.ACTIVATED.getValue())
                    .setSegmentStartDate(ParamTransformUtils.birthdayStringToDate(data.getSegmentStartDate(), "MM/dd/yyyy"))
                    .setSegmentEndDate(ParamTransformUtils.birthdayStringToDate(data.getSegmentEndDate(), "MM/dd/yyyy"));

            // The insert happens before the log so a failed insert writes no log; the log then
            // copies member, card and date fields from this same object.
            memberSegmentMapper.insertSelective(segment);
            insertSegmentLog(null, segment, MemberSegmentAction.CREATE);
        } else {
            // The update object carries only the key and the fields to change, so the selective
            // update leaves member, card, business type and status as stored.
            MemberSegment updateSegment = new MemberSegment().setMemberSegmentId(oldSegment.getMemberSegmentId())
                    .setSegmentNo(Integer.parseInt(data.getSegmentNo())).setSegmentName("SegmentNameTemp")
                    .setSegmentStartDate(ParamTransformUtils.birthdayStringToDate(data.getSegmentStartDate(), "MM/dd/yyyy"))
                    .setSegmentEndDate(ParamTransformUtils.birthdayStringToDate(data.getSegmentEndDate(), "MM/dd/yyyy"));

            memberSegmentMapper.updateByPrimaryKeySelective(updateSegment);
            // oldSegment is passed so the log can record the values before the update, since
            // updateSegment holds no member or card fields.
            insertSegmentLog(oldSegment, updateSegment, MemberSegmentAction.UPDATE);
        }

    }

    /**
     * 保存会员圈层变更或设置log
     *
     * @param oldSegment
     * @param newSegment
     * @param action
     */
    private void insertSegmentLog(MemberSegment oldSegment, MemberSegment newSegment, MemberSegmentAction action) {
        // Member, card ID and card number come from the old segment when one exists. On UPDATE the
        // new object has only key and segment fields, so these identity values must come from the
        // old row. createBy is always 1.
        MemberSegmentLog log = new MemberSegmentLog().setMemberId(oldSegment != null ? oldSegment.getMemberId() :
                newSegment.getMemberId())
                .setCardId(oldSegment != null ? oldSegment.getCardId() : newSegment.getCardId())
                .setCardNo(oldSegment != null ? oldSegment.getCardNo() : newSegment.getCardNo())
                .setActionType(action.getValue())
                .setNewSegmentStartDate(newSegment != null ? newSegment.getSegmentStartDate() : null)
                .setNewSegmentEndDate(newSegment != null ? newSegment.getSegmentEndDate() : null).setCreateBy(1L);
        // A CREATE log fills only segmentNo. Any other action records old and new segment numbers
        // plus the old dates, using 0 for a missing number.
        if (action == MemberSegmentAction.CREATE) {
            log.setSegmentNo(newSegment.getSegmentNo());
        } else {
            log.setOldSegmentNo(oldSegment != null ? oldSegment.getSegmentNo() : 0)
                    .setNewSegmentNo(newSegment != null ? newSegment.getSegmentNo() : 0)
                    .setOldSegmentStartDate(oldSegment != null ? oldSegment.getSegmentStartDate() : null)
                    .setOldSegmentEndDate(oldSegment != null ? oldSegment.getSegmentEndDate() : null);
        }
        memberSegmentLogMapper.insertSelective(log);

    }

    /**
     * 会员卡激活
     *
     * @param request
     */
    public void memberActivate(RequestVO<MemberInfoActivateRequestData> request) throws Exception{
        MemberInfoActivateRequestData memberInfoActivateRequestData = request.getData();

        //根据会员卡号查询
        MemberCard memberCardQuery = new MemberCard();
        memberCardQuery.setChannelId(request.getChannelId());
        memberCardQuery.setChannelAppId(request.getChannelAppId());
        memberCardQuery.setCardNo(memberInfoActivateRequestData.getMemberCardNo());
        // The card is looked up by channel ID, channel app ID and card number together, so the
        // same number under another channel counts as not found.
        MemberCard oldMemberCard = cardMapper.selectOne(memberCardQuery);
        // 如果在卡库没有，直接调用开卡激活接口
        if (oldMemberCard == null) {
            // The request envelope is copied first and the data second, so same-named data
            // properties overwrite envelope ones. Contact names map to first and last name, and
            // outTradeNo is a fixed literal before delegating; no card status log is written on
            // this path.
            OpenCardAndActiveCardDTO openCardAndActiveCardDTO = new OpenCardAndActiveCardDTO();
            BeanUtils.copyProperties(request, openCardAndActiveCardDTO);
            BeanUtils.copyProperties(memberInfoActivateRequestData, openCardAndActiveCardDTO);
            openCardAndActiveCardDTO.setFirstName(memberInfoActivateRequestData.getContactFirstName());
            openCardAndActiveCardDTO.setLastName(memberInfoActivateRequestData.getContactLastName());
            openCardAndActiveCardDTO.setOutTradeNo("outTradeNo");
            memberCardService.activeCard(openCardAndActiveCardDTO);
            return;
        }
        // memberStatus is used only for the rejection message below; a status MemberStatus.of does
        // not map gives the generic "状态异常" text.
        MemberStatus memberStatus = MemberStatus.of(oldMemberCard.getCardStatus());
        // An already NORMAL card is rejected.
        if (oldMemberCard.getCardStatus().equals(MemberCardStatus.NORMAL.getStatus())) {
            logger.error("会员卡号（{}）已激活", memberInfoActivateRequestData.getMemberCardNo());
            throw new UpdateMemberInfoException(ResponseCode.MEMBER_ACTIVE_CARD_STATUS_NORMAL_WRONG);
        }
        // Only INACTIVE moves to NORMAL; any other status is rejected below with the same response
        // code.
        if (oldMemberCard.getCardStatus().equals(MemberCardStatus.INACTIVE.getStatus())) {
            MemberCard memberCardUpdate = new MemberCard().setCardId(oldMemberCard.getCardId());
            memberCardUpdate.setCardStatus(MemberCardStatus.NORMAL.getStatus());
            memberCardUpdate.setUpdateAt(new Date());
            // The card is updated first, then logged with the loaded card as the previous status
            // and this update object as the next status, so the log reads INACTIVE to NORMAL.
            // Finally the member profile is updated with the status flag true.
            cardMapper.updateByPrimaryKeySelective(memberCardUpdate);

            // 添加卡状态变更记录
            insertCardStatusLog(memberInfoActivateRequestData,
                    oldMemberCard, memberCardUpdate);

            // 更新会员信息并更新会员状态
            this.updateMemberInfoByMemberIdAndRequsetData(
                    oldMemberCard.getMemberId(), memberInfoActivateRequestData,true);
        } else {
            throw new UpdateMemberInfoException(ResponseCode.MEMBER_ACTIVE_CARD_STATUS_NORMAL_WRONG,
                    "激活失败，会员卡" + (memberStatus != null ? memberStatus.getMsg() : "状态异常"));
        }
    }

    /**
     * 会员信息变更
     *
     * @param request
     * @throws UpdateMemberInfoException
     */
    public void updateMemberInfo(RequestVO<MemberInfoUpdateRequestData> request) throws UpdateMemberInfoException {

        // Unlike activation, an unknown card here is an error rather than a trigger to open one.
        MemberInfoUpdateRequestData memberInfoUpdateRequestData = request.getData();

        //根据会员卡号查询
        MemberCard memberCardQuery = new MemberCard();
        memberCardQuery.setChannelId(request.getChannelId());
        memberCardQuery.setChannelAppId(request.getChannelAppId());
        memberCardQuery.setCardNo(memberInfoUpdateRequestData.getMemberCardNo());
        // Same channel-scoped lookup as activation.
        MemberCard oldMemberCard = cardMapper.selectOne(memberCardQuery);
        if (oldMemberCard == null) {
            logger.error("会员卡号（{}）不存在", memberInfoUpdateRequestData.getMemberCardNo());
            throw new UpdateMemberInfoException(ResponseCode.MEMBER_INFO_UPDATE_CARD_NOT_EXIST_WRONG);
        }
        MemberCardStatus memberStatus = MemberCardStatus.of(oldMemberCard.getCardStatus());
        // Only cards whose status isEnable accepts may have their member info changed; the profile
        // update runs with the status flag false, so memberStatus is left as stored.
        if (!MemberCardStatus.isEnable(memberStatus)) {
            throw new UpdateMemberInfoException(ResponseCode.MEMBER_ACTIVE_CARD_STATUS_WRONG,
                    "激活失败，会员卡" + memberStatus.getMsg());
        }

        // 更新会员信息
        this.updateMemberInfoByMemberIdAndRequsetData(
                oldMemberCard.getMemberId(), memberInfoUpdateRequestData, false);
    }

    /**
     * 更新会员信息
     *
     * @param memberId 会员id
     * @param requsetData 请求数据
     * @param needUpdateMemberStatus 是否需要更新会员状态（true：需要，更新会员信息时，需要把会员状态更新为正常)
     * @throws UpdateMemberInfoException
     */
    public void updateMemberInfoByMemberIdAndRequsetData(
            Long memberId, Object requsetData, Boolean needUpdateMemberStatus) throws UpdateMemberInfoException {

        // requsetData is typed Object so both activation and update data can be passed.
        // BeanUtils.copyProperties copies matching readable and writable properties, and any
        // property the source lacks stays null.
        MemberInfoUpdateRequestData memberInfoUpdateRequestData = new MemberInfoUpdateRequestData();
        BeanUtils.copyProperties(requsetData, memberInfoUpdateRequestData);

        // The member is found by primary key only; the ID comes from the card record.
        MemberInfo oldMemberInfo = memberInfoMapper.selectByPrimaryKey(memberId);
        if (oldMemberInfo == null) {
            logger.error("会员（{}）不存在", memberId);
            throw new UpdateMemberInfoException(ResponseCode.MEMBER_INFO_UPDATE_MEMBER_NOT_EXIST_WRONG,
                    "渠道下没有找到该会员");
        }
        // 把入参的值拷贝到要更新数据库的对象中
        MemberInfo memberInfoUpdate = new MemberInfo();
        // Request values are copied onto the entity, and then the member ID is set from the stored
        // row.
        BeanUtils.copyProperties(memberInfoUpdateRequestData, memberInfoUpdate);
        memberInfoUpdate.setMemberId(oldMemberInfo.getMemberId());
        // true from activation, which sets the member to NORMAL; false from info update, which
        // keeps the stored status.
        if (needUpdateMemberStatus) {
            memberInfoUpdate.setMemberStatus(MemberStatus.NORMAL.getStatus());
        }
        // 性别转换从String到int
        if (StringUtils.isNotBlank(memberInfoUpdateRequestData.getGender())) {
            // The request's gender text is converted to a code only when it is non-blank.
            memberInfoUpdate.setGender(ParamTransformUtils.genderStringToCode(memberInfoUpdateRequestData.getGender()));
        }
        // 条件更新手机号（原对象手机号存在时不变更）
        if (StringUtils.isNotBlank(oldMemberInfo.getMobileNo())) {
            // The mobile number is cleared when one is already stored, so the selective update
            // keeps it. It is written only when the stored value is blank, for example when the
            // stored mobile is empty and the request carries one.
            memberInfoUpdate.setMobileNo(null);
        }
        // Request names differ from the entity's (contactFirstName, personalIncome), so these are
        // mapped by hand; a null value here is skipped by the selective update.
        memberInfoUpdate.setFirstName(memberInfoUpdateRequestData.getContactFirstName());
        memberInfoUpdate.setLastName(memberInfoUpdateRequestData.getContactLastName());
        memberInfoUpdate.setIncome(memberInfoUpdateRequestData.getPersonalIncome());
        memberInfoUpdate.setUpdateAt(new Date());
        memberInfoMapper.updateByPrimaryKeySelective(memberInfoUpdate);

        // 更新会员职业信息
        List<MemberJobTypeData> jobTypeList = memberInfoUpdateRequestData.getJobTypes();
        // Job types are matched by member ID plus the card number from the request data.
        this.updateMemberJobType(jobTypeList, oldMemberInfo.getMemberId(), memberInfoUpdateRequestData.getMemberCardNo());
    }

    /**
     * 增加卡状态变更log
     *
     * @param requestData
     * @param oldCard
     * @param newCard
     */
    private void insertCardStatusLog(MemberInfoActivateRequestData requestData,
                                     MemberCard oldCard, MemberCard newCard) {
        // The only caller passes the loaded card as oldCard and the update object as newCard.
        // preStatus is therefore the stored status and nextStatus the new one. updateBy is always
        // "1".
        CardStatusLog cardStatusLog = new CardStatusLog()
                .setMemberId(oldCard == null ? newCard.getMemberId() : oldCard.getMemberId())
                .setCardId(oldCard == null ? newCard.getCardId() : oldCard.getCardId())
                .setCardNo(oldCard.getCardNo())
                .setPreStatus(oldCard.getCardStatus()).setNextStatus(newCard.getCardStatus())
                .setUpdateAt(new Date()).setUpdateBy("1");
        cardStatusLogMapper.insertSelective(cardStatusLog);
    }

    /**
     * 更新会员职业信息type
     *
     * @param jobTypeList
     * @param memberId
     * @param cardNo
     */
    public void updateMemberJobType(List<MemberJobTypeData> jobTypeList, Long memberId, String cardNo) {

        // A null or empty list changes nothing. Stored job values missing from the request are
        // never deleted.
        if (!CollectionUtils.isEmpty(jobTypeList)) {
            // 数据库查询会员职业信息
            MemberJobTypes memberJobTypesQuery = new MemberJobTypes();
            memberJobTypesQuery.setMemberId(memberId);
            memberJobTypesQuery.setCardNo(cardNo);
            List<MemberJobTypes> oldJobTypeList = memberJobTypesMapper.select(memberJobTypesQuery);
            // Stored job values are gathered once so each request entry can be tested with
            // contains.
            List<String> oldJobValueList = oldJobTypeList.stream()
                    .map(MemberJobTypes::getJobValue).collect(Collectors.toList());

            // 遍历职业信息入参
            for (MemberJobTypeData jobType : jobTypeList) {
                // The request status text is converted once per entry and compared with the stored
                // code below.
                Integer jobStatus = ParamTransformUtils.jobStatusStringToCode(jobType.getJobStatus());
                // 数据库没有->新增
                if (!oldJobValueList.contains(jobType.getJobValue())) {
                    MemberJobTypes memberJobTypesInsert = new MemberJobTypes();
                    memberJobTypesInsert.setMemberId(memberId);
                    memberJobTypesInsert.setCardNo(cardNo);
                    memberJobTypesInsert.setJobValue(jobType.getJobValue());
                    memberJobTypesInsert.setJobStatus(jobStatus);
                    memberJobTypesMapper.insertSelective(memberJobTypesInsert);
                } else {
                    // 数据库有->比较jobStatus，不同则更新
                    for (MemberJobTypes oldMemberJobType : oldJobTypeList) {
                        // Every stored row with the same job value but a different status is
                        // updated, keyed by memberAvailPointLogId. Example: stored value A with
                        // status 1 and a request A that converts to 2 gives one update, while a
                        // request A that converts to 1 gives none.
                        if (oldMemberJobType.getJobValue().equals(jobType.getJobValue())
                                && !(oldMemberJobType.getJobStatus().equals(jobStatus))) {
                            MemberJobTypes memberJobTypesUpdate = new MemberJobTypes();
                            memberJobTypesUpdate.setMemberAvailPointLogId(oldMemberJobType.getMemberAvailPointLogId());
                            memberJobTypesUpdate.setJobStatus(jobStatus);
                            memberJobTypesUpdate.setUpdateAt(new Date());
                            memberJobTypesMapper.updateByPrimaryKeySelective(memberJobTypesUpdate);
                        }
                    }
                }

            }
        }

    }

    /**
     * Spring injects all collaborators through this single constructor.
     */
    public MemberOperationService(MemberCardService memberCardService, MemberCardMapper memberCardMapper, 
    		MemberSegmentMapper memberSegmentMapper, MemberSegmentLogMapper memberSegmentLogMapper, 
    		MemberInfoMapper memberInfoMapper, MemberCardMapper cardMapper, 
    		CardStatusLogMapper cardStatusLogMapper, MemberJobTypesMapper memberJobTypesMapper, 
    		CardInfoMapper cardInfoMapper) {
        this.memberCardService = memberCardService;
        this.memberCardMapper = memberCardMapper;
        this.memberSegmentMapper = memberSegmentMapper;
        this.memberSegmentLogMapper = memberSegmentLogMapper;
        this.memberInfoMapper = memberInfoMapper;
        this.cardMapper = cardMapper;
        this.cardStatusLogMapper = cardStatusLogMapper;
        this.memberJobTypesMapper = memberJobTypesMapper;
        this.cardInfoMapper = cardInfoMapper;
    }
}
