/*
 * Registers, looks up, updates and unbinds ordinary members, keeping one member-info row in step
 * with per-channel-app member-app-user relation rows. Registration first tries to rebind through
 * an existing relation found by appUserId, then through a member found by mobile number, and only
 * then inserts a new member and a new relation. A true result from either bind step ends the
 * request. Query, update and unbind resolve the member by memberId, then mobileNo, then appUserId,
 * each scoped to the channel (and channel app) taken from the request header. Query results can be
 * cached in Redis for five minutes under a key built from the lookup kind, its value and the
 * brand, channel and channel-app ids.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.common.MemberStatus;
import cn.lorrevo.mmp.brand.api.constant.RedisKey;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.CommMemberInfoQueryRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.CommMemberInfoQueryResponseData;
import cn.lorrevo.mmp.brand.api.domain.data.CommMemberInfoUpdateRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.CommMemberRegisterRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.CommonRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberJobTypeData;
import cn.lorrevo.mmp.brand.api.domain.dto.RegisterCommMemberDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;
import cn.lorrevo.mmp.brand.api.exceptions.OperateCommMemberException;
import cn.lorrevo.mmp.brand.api.exceptions.QueryDefaultException;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;
import cn.lorrevo.mmp.brand.api.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.brand.api.utils.ParamTransformUtils;
import cn.lorrevo.mmp.brand.api.utils.RedisUtil;
import cn.lorrevo.mmp.brand.common.domain.vo.RequestVO;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateRequestData;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateResponseData;
import cn.lorrevo.mmp.global.feign.WuidRemoteService;

import com.alibaba.fastjson.JSON;
import com.pcgroup.framework.api.entity.Response;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in a Spring transaction that rolls back on any Exception, checked ones
 * included. Calls between methods of this class do not pass through the proxy, so they share the
 * caller's transaction; one failed check can therefore undo earlier writes in the same request.
 */
@Transactional(rollbackFor = Exception.class)
@Service
public class CommMemberInfoService {

    private static final Logger logger = LoggerFactory.getLogger(CommMemberInfoService.class);

    private final MemberOperationService memberOperationService;
    private final MemberInfoMapper memberInfoMapper;
    private final MemberAppUserMapper memberAppUserMapper;
    private final RedisUtil redisUtil;
    /**
     * Used only to run the wuid lookup in insertCommMemberInfo off the calling thread.
     */
    private final Executor commonExecutor;
    private final WuidRemoteService wuidRemoteService;

    /**
     * Values written into each newly inserted member row by
     * createCommMemberInsertFromRegisterCommMember.
     */
    private final Integer defaultIsVest = 0;
    private final Integer defaultIsCardUser = 2;
    /**
     * Also serves as a filter: queryMemberInfoByMemberId and queryMemberInfoByChannelIdAndMobileNo
     * reject any row whose memberType differs from this value.
     */
    private final Integer defaultCommMemberType = 1;
    private final Integer defaultMemberStatus = 1;
    private final Integer defaultMajorMemberStatus = 0;

    /**
     * Written into each relation row created during registration.
     */
    private final Integer defaultBindType = 2;
    /**
     * Compared against existing relations: a relation already at this value makes registration
     * fail, and rebinding sets it back to this value.
     */
    private final Integer defaultBindStatus = 1;
    /**
     * A relation at this value makes unbind fail. Unbind writes this value.
     */
    private final Integer unbindBindStatus = 0;

    /**
     * Spring supplies all six collaborators through this single constructor.
     */
    public CommMemberInfoService(MemberOperationService memberOperationService, MemberInfoMapper memberInfoMapper, MemberAppUserMapper memberAppUserMapper,
                                 RedisUtil redisUtil, Executor commonExecutor, WuidRemoteService wuidRemoteService) {
        this.memberOperationService = memberOperationService;
        this.memberInfoMapper = memberInfoMapper;
        this.memberAppUserMapper = memberAppUserMapper;
        this.redisUtil = redisUtil;
        this.commonExecutor = commonExecutor;
        this.wuidRemoteService = wuidRemoteService;
    }

    /**
     * 注册普通会员[统一入口服务]
     *
     * @param request 请求体
     */
    public void registerCommMember(RequestVO<CommMemberRegisterRequestData> request) throws OperateCommMemberException {

        // The raw request data drives the branch checks. The DTO carries the same fields plus the
        // header ids, for inserts and the wuid call.
        CommMemberRegisterRequestData registerRequestData = request.getData();
        RegisterCommMemberDTO registerCommMemberDTO = new RegisterCommMemberDTO();
        // Copies only properties whose names and types match. Fields with differing names are
        // mapped by hand later, in createCommMemberInsertFromRegisterCommMember.
        BeanUtils.copyProperties(request.getData(), registerCommMemberDTO);

        // 将请求头中的渠道信息放到实体中并传递给后续使用
        registerCommMemberDTO.setBrandId(request.getBrandId());
        registerCommMemberDTO.setBrandCode(request.getBrandCode());
        registerCommMemberDTO.setChannelId(request.getChannelId());
        registerCommMemberDTO.setChannelCode(request.getChannelCode());
        registerCommMemberDTO.setChannelAppId(request.getChannelAppId());

        CommonRequestData commonRequestData = new CommonRequestData();
        // The lookup helpers read channelId and channelAppId from this object, so it must be built
        // after the header fields are set on the DTO.
        BeanUtils.copyProperties(registerCommMemberDTO, commonRequestData);

        // 1. 通过appUserId查询会员应用关系，如果存在，做绑定，更新或创建会员信息，完成本次请求
        if (StringUtils.isNotBlank(registerRequestData.getAppUserId()) && bindMemberByAppUserId(commonRequestData, registerRequestData, registerCommMemberDTO)) {
            // The appUserId relation existed and was rebound. Member data is already updated or
            // inserted, so nothing else is written.
            return;
        }

        // 2. 通过手机号查询会员信息，如果存在且状态可用，判断是否存在[当前会员id+当前应用id]的会员应用关系并绑定
        if (StringUtils.isNotBlank(registerRequestData.getMobileNo()) && bindMemberByMobileNo(commonRequestData, registerRequestData, registerCommMemberDTO)) {
            // A member with this mobile number on this channel was found and bound. The fallback
            // insert is skipped, so no duplicate member row is created.
            return;
        }

        // 3. 插入会员信息，并创建会员应用关系
        MemberInfo commMemberInsert = new MemberInfo();
        // Fills commMemberInsert from the DTO and inserts it. The memberId read on the next lines
        // comes from this same object after the insert.
        insertCommMemberInfo(commMemberInsert, registerCommMemberDTO);

        MemberAppUser memberAppUserInsert = new MemberAppUser();
        // The new relation starts bound, with bind type 2, and points at the member just inserted.
        createMemberAppUserFromRegisterCommMember(memberAppUserInsert, registerCommMemberDTO, commMemberInsert.getMemberId());
        memberAppUserMapper.insertSelective(memberAppUserInsert);
    }

    /**
     * 针对注册会员是否已存在/或者需绑定步骤-通过appUserId查询会员应用关系完成判断与绑定
     *
     * @return 是否已完成绑定
     */
    public Boolean bindMemberByAppUserId(CommonRequestData commonRequestData, CommMemberRegisterRequestData registerRequestData, RegisterCommMemberDTO registerCommMemberDTO) throws OperateCommMemberException {
        // Returns false only when no relation exists for this appUserId on the current channel and
        // channel app. Every other outcome either binds or throws.
        boolean isBind = false;

        // 通过appUserId查询会员应用关系
        MemberAppUser oldMemberAppUser = queryMemberAppUserByChannelAppIdAndAppUserId(commonRequestData, registerRequestData.getAppUserId());

        // A missing relation means this appUserId is new to the channel app, so the caller moves
        // on to the mobile-number step.
        if (oldMemberAppUser != null) {
            // A relation that is still bound is rejected, so one appUserId cannot register twice
            // on the same channel app. Only an unbound relation is reused.
            if (defaultBindStatus.equals(oldMemberAppUser.getBindStatus())) {
                throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_APPUSERID_EXIST_WRONG);
            }

            // 更新绑定状态
            updateMemberAppUserBindStatusToBind(oldMemberAppUser.getMemberAppUserId());

            // 查询会员信息
            MemberInfo oldMemberInfo = StringUtils.isNotBlank(registerRequestData.getMobileNo())
                    ? queryIsExistMemberInfoByChannelIdAndMobileNo(commonRequestData, registerRequestData.getMobileNo())
                    : queryIsExistMemberInfoByMemberId(commonRequestData, oldMemberAppUser.getMemberId());

            //  查询到会员信息
            if (oldMemberInfo != null) {
                // 查询到的会员状态不可用，返回异常
                MemberStatus memberStatus = MemberStatus.of(oldMemberInfo.getMemberStatus());
                // The row checked here is found by channel and mobile number when the request has
                // one, and otherwise by the relation's memberId. Neither lookup filters by member
                // type. A disabled status throws, and the rollback undoes the rebind just written.
                if (!MemberStatus.isEnable(memberStatus)) {
                    throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_STATUS_WRONG, memberStatus.getMsg());
                }

                // 更新会员信息
                updateCommMemberInfo(registerRequestData, oldMemberInfo.getMemberId());

            } else {
                // A new member row is inserted here and the rebound relation is pointed at it;
                // no new relation is created in this branch.
                MemberInfo commMemberInsert = new MemberInfo();
                // Reached when no member matches. Wuid lookup and job-type saving run inside
                // insertCommMemberInfo, just as on the plain registration path.
                insertCommMemberInfo(commMemberInsert, registerCommMemberDTO);
                // Repoints the rebound relation at the new member. The selective update leaves its
                // other columns as they were.
                MemberAppUser memberAppUserUpdate = new MemberAppUser();
                memberAppUserUpdate.setMemberAppUserId(oldMemberAppUser.getMemberAppUserId());
                memberAppUserUpdate.setMemberId(commMemberInsert.getMemberId());
                memberAppUserUpdate.setUpdateAt(new Date());
                memberAppUserMapper.updateByPrimaryKeySelective(memberAppUserUpdate);
            }

            // Both branches end with a bound relation pointing at a usable member.
            isBind = true;
        }

        return isBind;
    }

    /**
     * 针对注册会员是否已存在/或者需绑定步骤-通过手机号查询会员信息，如果存在且状态可用，判断是否存在[当前会员id+当前应用id]的会员应用关系
     *
     * @param commonRequestData         公共请求
     * @param registerRequestData       请求
     * @param registerCommMemberDTO 注册请求中间DTO
     * @return 是否已完成绑定
     * @throws OperateCommMemberException
     */
    public Boolean bindMemberByMobileNo(CommonRequestData commonRequestData, CommMemberRegisterRequestData registerRequestData, RegisterCommMemberDTO registerCommMemberDTO) throws OperateCommMemberException {
        // Returns false only when no member has this mobile number on the channel, which lets
        // registerCommMember insert a fresh member.
        boolean isBind = false;

        // 查询会员信息表
        MemberInfo oldMemberInfo = queryIsExistMemberInfoByChannelIdAndMobileNo(commonRequestData, registerRequestData.getMobileNo());

        // This lookup does not check member type, so a card member with the same mobile number can
        // be bound here.
        if (oldMemberInfo != null) {
            MemberStatus memberStatus = MemberStatus.of(oldMemberInfo.getMemberStatus());
            // 查询到的会员状态不可用，返回异常
            if (!MemberStatus.isEnable(memberStatus)) {
                // Disabled members stop the whole registration. The request does not fall through
                // to inserting a duplicate member.
                throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_STATUS_WRONG, memberStatus.getMsg());
            }

            // 查询会员应用关系表
            MemberAppUser oldMemberAppUser = queryMemberAppUserByChannelAppIdAndMemberId(commonRequestData, oldMemberInfo.getMemberId());

            // Looks for a relation between this member and the current channel app, whatever its
            // bind status.
            if (oldMemberAppUser != null) {
                // A member already bound to this channel app cannot register again. An unbound
                // relation is reused instead of creating a second one.
                if (defaultBindStatus.equals(oldMemberAppUser.getBindStatus())) {
                    throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_HAS_BIND_WRONG);
                }

                // 更新绑定状态
                updateMemberAppUserBindStatusToBind(oldMemberAppUser.getMemberAppUserId());
                // This rebind path returns without updating member fields or job types. Only the
                // new-relation path below refreshes them.
                isBind = true;
                return isBind;
            }

            // 创建会员应用关系表
            MemberAppUser memberAppUserInsert = new MemberAppUser();
            // First link between this existing member and the current channel app. It is created
            // bound and stamped with the bind date.
            createMemberAppUserFromRegisterCommMember(memberAppUserInsert, registerCommMemberDTO, oldMemberInfo.getMemberId());
            memberAppUserMapper.insertSelective(memberAppUserInsert);

            // 更新会员信息
            updateCommMemberInfo(registerRequestData, oldMemberInfo.getMemberId());
            isBind = true;
        }

        return isBind;
    }

    /**
     * 根据主键更新会员应用关系信息--设置为绑定
     *
     * @param memberAppUserId 主键
     */
    public void updateMemberAppUserBindStatusToBind(Long memberAppUserId) {
        // Builds a key-plus-changes object, so the selective update writes only bindStatus and
        // updateAt and leaves memberId and other columns as they are.
        MemberAppUser memberAppUserUpdate = new MemberAppUser();
        memberAppUserUpdate.setMemberAppUserId(memberAppUserId);
        memberAppUserUpdate.setBindStatus(defaultBindStatus);
        memberAppUserUpdate.setUpdateAt(new Date());
        memberAppUserMapper.updateByPrimaryKeySelective(memberAppUserUpdate);
    }

    /**
     * 创建会员信息
     *
     * @param commMemberInsert      待插入的会员信息
     * @param registerCommMemberDTO 注册请求中间DTO
     */
    public void insertCommMemberInfo(MemberInfo commMemberInsert, RegisterCommMemberDTO registerCommMemberDTO) {
        // Defaults for type, status and card flags are set before the insert, so every row created
        // here is an enabled ordinary member.
        createCommMemberInsertFromRegisterCommMember(registerCommMemberDTO, commMemberInsert);
        memberInfoMapper.insertSelective(commMemberInsert);

        // 异步请求wuid服务，查询或生成wuid
        if (StringUtils.isNotBlank(registerCommMemberDTO.getMobileNo())) {
            // Captured into an effectively final local so the task below can use it after this
            // method returns.
            Long memberId = commMemberInsert.getMemberId();

            // The remote wuid call does not hold up registration. Its result code, and any
            // exception thrown inside the task, are not reported back to the caller.
            commonExecutor.execute(() -> {
                // 请求体BASE_INFO
                WuidQueryOrCreateRequestData requestData = new WuidQueryOrCreateRequestData(registerCommMemberDTO.getMobileNo(), String.valueOf(memberId));

                // 请求体HEAD
                cn.lorrevo.mmp.global.domain.vo.RequestVO<WuidQueryOrCreateRequestData> request = new cn.lorrevo.mmp.global.domain.vo.RequestVO<>();
                // Header fields are copied from the DTO because the task cannot reach the original
                // request.
                request.setBrandId(registerCommMemberDTO.getBrandId());
                request.setBrandCode(registerCommMemberDTO.getBrandCode());
                request.setChannelId(registerCommMemberDTO.getChannelId());
                request.setChannelCode(registerCommMemberDTO.getChannelCode());
                request.setChannelAppId(registerCommMemberDTO.getChannelAppId());
                request.setChannelAppCode(registerCommMemberDTO.getChannelAppCode());
                request.setData(requestData);

                // Blocking call on the executor thread. The wuid is requested by mobile number and
                // memberId.
                Response<WuidQueryOrCreateResponseData> wuidQueryOrCreateResponseDataResponse = wuidRemoteService.queryOrCreate(request);

                // Only a result code of "0" leads to the wuid being written. Any other code leaves
                // the member without a wuid.
                if (wuidQueryOrCreateResponseDataResponse.getResultCode().equals("0")) {
                    // 根据主键更新会员的wuid
                    MemberInfo memberInfoUpdate = new MemberInfo();
                    // Selective update keyed by memberId that changes only the wuid column.
                    memberInfoUpdate.setMemberId(memberId);
                    memberInfoUpdate.setWuid(wuidQueryOrCreateResponseDataResponse.getData().getWuid());

                    memberInfoMapper.updateByPrimaryKeySelective(memberInfoUpdate);
                }
            });
        }

        // Job types are saved for every inserted member, whether or not a mobile number was given.
        // The fixed card-number string is passed because ordinary members have no card.
        List<MemberJobTypeData> jobTypeList = registerCommMemberDTO.getJobTypes();
        String cardNo = "NOT_CARD_FOR_COMM_MEMBER";
        // 更新岗位信息
        memberOperationService.updateMemberJobType(jobTypeList, commMemberInsert.getMemberId(), cardNo);
    }

    /**
     * 更新会员信息
     *
     * @param registerRequestData 请求报文
     * @param memberId            会员主键
     */
    public void updateCommMemberInfo(CommMemberRegisterRequestData registerRequestData, Long memberId) {
        // Same field mapping as for an insert, but without defaults, so the type, status and card
        // flags of the existing row are kept.
        MemberInfo memberInfoUpdate = new MemberInfo();
        createCommMemberUpdateFromRegisterCommMember(memberInfoUpdate, registerRequestData, memberId);

        memberInfoMapper.updateByPrimaryKeySelective(memberInfoUpdate);

        // Job types are re-saved from the request on each re-registration that reaches this
        // method, using the same fixed card-number string.
        List<MemberJobTypeData> jobTypeList = registerRequestData.getJobTypes();
        String cardNo = "NOT_CARD_FOR_COMM_MEMBER";
        // 更新岗位信息
        memberOperationService.updateMemberJobType(jobTypeList, memberId, cardNo);
    }

    /**
     * 根据注册普通会员请求参数创建待插入的会员信息
     *
     * @param registerCommMemberDTO 注册请求中间DTO
     * @param commMemberInfo    会员信息
     */
    public void createCommMemberInsertFromRegisterCommMember(RegisterCommMemberDTO registerCommMemberDTO, MemberInfo commMemberInfo) {
        // Bulk copy first, then overrides: gender text becomes a code, the birthday string is
        // parsed with pattern MM/dd/yyyy (e.g. "03/15/1990"), and renamed fields are mapped by
        // hand.
        BeanUtils.copyProperties(registerCommMemberDTO, commMemberInfo);
        commMemberInfo.setGender(ParamTransformUtils.genderStringToCode(registerCommMemberDTO.getGender()));
        commMemberInfo.setBirthday(ParamTransformUtils.birthdayStringToDate(registerCommMemberDTO.getBirthday(), "MM/dd/yyyy"));
        // The request's contact names and personal income are stored in firstName, lastName and
        // income, which the bulk copy cannot match by name.
        commMemberInfo.setFirstName(registerCommMemberDTO.getContactFirstName());
        commMemberInfo.setLastName(registerCommMemberDTO.getContactLastName());
        commMemberInfo.setIncome(registerCommMemberDTO.getPersonalIncome());
        // The insert always sets these five defaults, overwriting any same-named values the copy
        // brought in.
        commMemberInfo.setIsVest(defaultIsVest);
        commMemberInfo.setIsCardUser(defaultIsCardUser);
        commMemberInfo.setMemberType(defaultCommMemberType);
        commMemberInfo.setMemberStatus(defaultMemberStatus);
        commMemberInfo.setMajorMemberStatus(defaultMajorMemberStatus);
    }

    /**
     * 根据注册普通会员请求参数创建待更新的会员信息
     *
     * @param commMemberInfo    会员信息
     * @param registerRequestData 注册请求数据体
     * @param memberId            会员主键
     */
    public void createCommMemberUpdateFromRegisterCommMember(MemberInfo commMemberInfo, CommMemberRegisterRequestData registerRequestData, Long memberId) {
        // Unlike the insert mapping, this sets the key and updateAt and leaves type and status
        // untouched, so a re-registration cannot change them.
        BeanUtils.copyProperties(registerRequestData, commMemberInfo);
        commMemberInfo.setMemberId(memberId);
        commMemberInfo.setGender(ParamTransformUtils.genderStringToCode(registerRequestData.getGender()));
        commMemberInfo.setBirthday(ParamTransformUtils.birthdayStringToDate(registerRequestData.getBirthday(), "MM/dd/yyyy"));
        commMemberInfo.setFirstName(registerRequestData.getContactFirstName());
        commMemberInfo.setLastName(registerRequestData.getContactLastName());
        commMemberInfo.setIncome(registerRequestData.getPersonalIncome());
        commMemberInfo.setUpdateAt(new Date());
    }

    /**
     * 创建会员与应用关系表
     *
     * @param memberAppUser         会员应用关系
     * @param registerCommMemberDTO 注册请求数据
     * @param memberId              会员主键
     */
    public void createMemberAppUserFromRegisterCommMember(MemberAppUser memberAppUser, RegisterCommMemberDTO registerCommMemberDTO, Long memberId) {
        BeanUtils.copyProperties(registerCommMemberDTO, memberAppUser);
        // The relation stores brandId as a Long, converted from the DTO's value.
        memberAppUser.setBrandId(Long.valueOf(registerCommMemberDTO.getBrandId()));
        // Every relation created here starts bound, with the bind and update timestamps set to the
        // current time.
        memberAppUser.setBindType(defaultBindType);
        memberAppUser.setBindStatus(defaultBindStatus);
        memberAppUser.setBindDate(new Date());
        memberAppUser.setUpdateAt(new Date());
        memberAppUser.setUpdateBy("NEED_DELETE");
        memberAppUser.setMemberId(memberId);

        // A null platformAppId is replaced with a fixed literal. A value supplied in the request
        // is kept as copied.
        if (registerCommMemberDTO.getPlatformAppId() == null) {
            memberAppUser.setPlatformAppId("NOT_NULL");
        }
    }

    /**
     * 查询会员基本信息
     * 这里考虑了，如果前端同时传递multi选项的话，那么，获取的优先级为：memberId -> mobileNo -> appUserId
     *
     * @param memberId 会员主键
     * @param mobileNo 手机号
     * @param appUserId 应用用户id
     * @param request  请求体
     * @return CommMemberInfoQueryResponseData 查询会员基本信息返回值
     * @throws QueryDefaultException 默认查询异常
     */
    public CommMemberInfoQueryResponseData queryCommMemberInfo(String memberId, String mobileNo, String appUserId, RequestVO<CommMemberInfoQueryRequestData> request) throws QueryDefaultException, OperateCommMemberException {
        // Copies the header ids (brand, channel, channel app) from the request envelope, not from
        // its data body.
        CommonRequestData commonRequestData = new CommonRequestData();
        BeanUtils.copyProperties(request, commonRequestData);

        MemberInfo oldMemberInfo = queryMemberInfo(memberId, mobileNo, appUserId, commonRequestData);

        // queryMemberInfo returns null only when all three keys are blank or no relation matches
        // the appUserId. The memberId and mobile lookups throw on their own.
        if (oldMemberInfo == null) {
            throw new QueryDefaultException(ResponseCode.OPERATE_COMM_MEMBER_CAN_NOT_FIND_MEMBER_INFO);
        }

        // 查询会员与应用关系
        String queryAppUserId = null;
        // The relation is looked up unless appUserId was the only key given. Example: memberId "",
        // mobileNo "", appUserId "u1" skips the lookup and returns "u1", while any non-blank
        // memberId or mobileNo looks up the relation by the member's id.
        if (!(StringUtils.isBlank(memberId) && StringUtils.isBlank(mobileNo) && StringUtils.isNotBlank(appUserId))) {
            // Bind status is not checked, so an unbound relation still supplies its appUserId. No
            // relation leaves platformId null.
            MemberAppUser memberAppUserQueryResult = queryMemberAppUserByChannelAppIdAndMemberId(commonRequestData, oldMemberInfo.getMemberId());

            if (memberAppUserQueryResult != null) {
                queryAppUserId = memberAppUserQueryResult.getAppUserId();
            }

        } else {
            // 如果用appUserId进行查询的，那么就直接将appUserId赋值为查询的appUserId
            queryAppUserId = appUserId;
        }

        // 查询到会员信息封装到返回测实体中
        return createCommMemberInfoQueryResponseData(oldMemberInfo, queryAppUserId);
    }

    /**
     * 带缓存功能的查询
     * 按 memberId -> mobileNo -> appUserId 的优先级先查询Redis
     *  如果查询到了，那么，直接返回缓存结果
     *  如果未能查询到，那么，就走查询路线，并放到Redis中，设定为5分钟有效
     *
     * @param memberId  会员主键
     * @param mobileNo  手机号
     * @param appUserId 应用用户标识
     * @param request   请求体
     * @return 查询会员基本信息返回值
     * @throws BaseException 三个参数均为空时抛出
     */
    public CommMemberInfoQueryResponseData queryCache(String memberId, String mobileNo, String appUserId, RequestVO<CommMemberInfoQueryRequestData> request) throws BaseException {
        // Only the highest-priority non-blank key is used for both the cache key and the lookup.
        // The other two are ignored, even if present.
        if (StringUtils.isNotBlank(memberId)) {
            return queryCacheCore("memberId", memberId, request);
        }

        if (StringUtils.isNotBlank(mobileNo)) {
            return queryCacheCore("mobileNo", mobileNo, request);
        }

        if (StringUtils.isNotBlank(appUserId)) {
            return queryCacheCore("appUserId", appUserId, request);
        }

        // Thrown before Redis or the database is touched.
        throw new BaseException(ResponseCode.COMM_INFO_THREE_PARAM_ALL_NULL_WRONG);
    }

    /**
     * 抽离出了查询Redis的核心代码
     *
     * @param fromFlag  memberId | mobileNo | appUserId 分别对应上述标识
     * @param coreField 核心字段，这里可能是上述三个字段任何一个的值
     * @param request   请求头部信息
     *
     * @return cn.lorrevo.mmp.brand.api.domain.data.CommMemberInfoQueryResponseData
     */
    private CommMemberInfoQueryResponseData queryCacheCore(String fromFlag, String coreField, RequestVO<CommMemberInfoQueryRequestData> request) throws BaseException {
        // The lambda switches on the captured fromFlag, which is the same value it receives as
        // input, and sends the key value into the matching argument slot of queryCommMemberInfo.
        return queryCacheCore(fromFlag, coreField, request, fromFlagInput -> {
            switch (fromFlag) {
                case "memberId":
                    return queryCommMemberInfo(coreField, null, null, request);

                case "mobileNo":
                    return queryCommMemberInfo(null, coreField, null, request);

                case "appUserId":
                    return queryCommMemberInfo(null, null, coreField, request);
                default:
                    // 不会走到这里
                    return new CommMemberInfoQueryResponseData();
            }
        });
    }

    /**
     * 针对上述方法的核心查询方法抽离
     * 这里 {@code request} 的头部信息用于缓存Key的生成
     *
     * @param fromFlag  memberId | mobileNo | appUserId 分别对应上述标识
     * @param coreField 核心字段，这里可能是上述三个字段任何一个的值
     * @param request   请求头部信息
     * @param generator fromFlag 到真实查询调用三者的功能
     *
     * @return cn.lorrevo.mmp.brand.api.domain.data.CommMemberInfoQueryResponseData
     */
    private CommMemberInfoQueryResponseData queryCacheCore(
            String fromFlag,
            String coreField,
            RequestVO<CommMemberInfoQueryRequestData> request,
            Function<String, CommMemberInfoQueryResponseData> generator
    ) throws BaseException {
        // Keys include brand, channel and channel-app ids, so the same memberId looked up from
        // different channel apps is cached separately.
        String key = getCacheKey(fromFlag, coreField, request.getBrandId(), request.getChannelId(), request.getChannelAppId());
        // Any non-null string counts as a hit and is deserialized with fastjson, so the database
        // is skipped entirely.
        String jsonFromRedis = redisUtil.get(key);
        if (jsonFromRedis != null) {
            return JSON.parseObject(jsonFromRedis, CommMemberInfoQueryResponseData.class);
        }
        // On a miss the real query runs. If it throws, nothing is cached and the exception reaches
        // the caller.
        CommMemberInfoQueryResponseData result = generator.apply(fromFlag);
        // Entries expire after five minutes. updateCommMemberInfo and unbind here do not touch
        // these keys, so a cached result can lag a change by up to that long.
        if (result != null) {
            redisUtil.setEx(key, JSON.toJSONString(result), 5L, TimeUnit.MINUTES);
        }
        return result;
    }

    /**
     * 获取缓存Key
     *
     * @param fromFlag  memberId | mobileNo | appUserId 分别对应上述标识
     * @param coreField 核心字段，这里可能是上述三个字段任何一个的值
     * @param brandId      品牌id
     * @param channelId    渠道id
     * @param channelAppId 渠道应用id
     * @return 缓存Key
     */
    private String getCacheKey(
            String fromFlag,
            String coreField,
            Integer brandId,
            Integer channelId,
            Integer channelAppId
    ) {
        String result = null;
        // Each lookup kind gets its own key family from RedisKey. The default branch is not
        // reached from queryCache, which passes only these three flags.
        switch (fromFlag) {
            case "memberId":
                result = RedisKey.getCommQueryDefaultMemberIdKey(brandId, channelId, channelAppId, coreField);
                break;

            case "mobileNo":
                result = RedisKey.getCommQueryDefaultMobileNoKey(brandId, channelId, channelAppId, coreField);
                break;

            case "appUserId":
                result = RedisKey.getCommQueryDefaultAppUserIdKey(brandId, channelId, channelAppId, coreField);
                break;
            default:
                result = "PLACEHOLDER";
                break;
        }
        return result;
    }

    /**
     * 根据会员信息与应用用户标识，生成查询结果
     *
     * @param memberInfo 会员信息
     * @param appUserId  应用用户标识
     * @return CommMemberInfoQueryResponseData 查询普通会员信息返回值
     */
    public CommMemberInfoQueryResponseData createCommMemberInfoQueryResponseData(MemberInfo memberInfo, String appUserId) {
        CommMemberInfoQueryResponseData commMemberInfoQueryResponseData = new CommMemberInfoQueryResponseData();
        commMemberInfoQueryResponseData.setMobileNo(memberInfo.getMobileNo());
        commMemberInfoQueryResponseData.setFirstName(memberInfo.getFirstName());
        commMemberInfoQueryResponseData.setLastName(memberInfo.getLastName());
        // The stored gender code and Date birthday are converted back to strings by
        // ParamTransformUtils.
        commMemberInfoQueryResponseData.setGender(ParamTransformUtils.genderCodeToString(memberInfo.getGender()));
        commMemberInfoQueryResponseData.setBirthday(ParamTransformUtils.birthdayDateToString(memberInfo.getBirthday()));
        // employeeNo is returned as empNo, the reverse of the mapping in the update method.
        commMemberInfoQueryResponseData.setEmpNo(memberInfo.getEmployeeNo());
        commMemberInfoQueryResponseData.setMemberName(memberInfo.getMemberName());
        commMemberInfoQueryResponseData.setEmail(memberInfo.getEmail());
        commMemberInfoQueryResponseData.setEducation(memberInfo.getEducation());
        commMemberInfoQueryResponseData.setProfession(memberInfo.getProfession());
        commMemberInfoQueryResponseData.setIncome(memberInfo.getIncome());
        commMemberInfoQueryResponseData.setOicq(memberInfo.getOicq());
        commMemberInfoQueryResponseData.setAvatar(memberInfo.getAvatar());
        commMemberInfoQueryResponseData.setNickname(memberInfo.getNickname());
        commMemberInfoQueryResponseData.setEnglishName(memberInfo.getEnglishName());
        // platformId holds the appUserId chosen by queryCommMemberInfo, which may be null.
        commMemberInfoQueryResponseData.setPlatformId(appUserId);

        return commMemberInfoQueryResponseData;
    }

    /**
     * 更新会员信息
     * 这里考虑了，如果前端同时传递multi选项的话，那么，获取的优先级为：memberId -> mobileNo -> appUserId
     *
     * @param memberId  会员主键
     * @param mobileNo  手机号码
     * @param appUserId 应用用户标识
     * @param request   请求体
     * @throws QueryDefaultException 默认查询异常
     */
    public void updateCommMemberInfo(String memberId, String mobileNo, String appUserId, RequestVO<CommMemberInfoUpdateRequestData> request) throws QueryDefaultException, OperateCommMemberException {
        CommonRequestData commonRequestData = new CommonRequestData();
        BeanUtils.copyProperties(request, commonRequestData);

        // A non-numeric memberId makes Long.valueOf throw NumberFormatException inside
        // queryMemberInfo.
        MemberInfo oldMemberInfo = queryMemberInfo(memberId, mobileNo, appUserId, commonRequestData);

        if (oldMemberInfo == null) {
            throw new QueryDefaultException(ResponseCode.OPERATE_COMM_MEMBER_CAN_NOT_FIND_MEMBER_INFO);
        }

        // Only enabled members may be updated. The check reads the stored row, not the request.
        MemberStatus memberStatus = MemberStatus.of(oldMemberInfo.getMemberStatus());

        // 查询到的会员状态不可用，返回异常
        if (!MemberStatus.isEnable(memberStatus)) {
            throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_STATUS_WRONG, memberStatus.getMsg());
        }

        CommMemberInfoUpdateRequestData commMemberInfoUpdateRequestData = request.getData();

        // 进行更新会员信息
        MemberInfo memberInfoUpdate = new MemberInfo();
        // Bulk copy of matching properties, followed by the fields that need conversion or
        // renaming.
        BeanUtils.copyProperties(commMemberInfoUpdateRequestData, memberInfoUpdate);
        memberInfoUpdate.setMemberId(oldMemberInfo.getMemberId());

        // A blank gender skips the conversion, so the stored gender is left alone by the selective
        // update.
        if (StringUtils.isNotBlank(commMemberInfoUpdateRequestData.getGender())) {
            memberInfoUpdate.setGender(ParamTransformUtils.genderStringToCode(commMemberInfoUpdateRequestData.getGender()));
        }
        // The birthday is always set from the parsed request value, unlike gender, which is
        // guarded.
        memberInfoUpdate.setBirthday(ParamTransformUtils.birthdayStringToDate(commMemberInfoUpdateRequestData.getBirthday(), "MM/dd/yyyy"));
        // Cleared so this method cannot change the mobile number, even when the request body
        // carries one.
        memberInfoUpdate.setMobileNo(null);
        // 请求中的empNo对应会员信息的employeeNo
        memberInfoUpdate.setEmployeeNo(commMemberInfoUpdateRequestData.getEmpNo());
        memberInfoUpdate.setUpdateAt(new Date());

        memberInfoMapper.updateByPrimaryKeySelective(memberInfoUpdate);
    }

    /**
     * 解绑会员信息
     * 这里考虑了，如果前端同时传递multi选项的话，那么，获取的优先级为：memberId -> mobileNo -> appUserId
     *
     * @param memberId  会员主键
     * @param mobileNo  手机号码
     * @param appUserId 应用用户标识
     * @param request   请求体
     * @throws QueryDefaultException     默认查询异常
     * @throws OperateCommMemberException 普通会员异常
     */
    public void unbind(String memberId, String mobileNo, String appUserId, RequestVO<CommMemberInfoQueryRequestData> request) throws QueryDefaultException, OperateCommMemberException {
        CommonRequestData commonRequestData = new CommonRequestData();
        BeanUtils.copyProperties(request, commonRequestData);

        MemberInfo oldMemberInfo = queryMemberInfo(memberId, mobileNo, appUserId, commonRequestData);

        if (oldMemberInfo == null) {
            throw new QueryDefaultException(ResponseCode.OPERATE_COMM_MEMBER_CAN_NOT_FIND_MEMBER_INFO);
        }

        // Disabled members cannot be unbound. This is checked before the relation is looked up.
        MemberStatus memberStatus = MemberStatus.of(oldMemberInfo.getMemberStatus());

        // 查询到的会员状态不可用，返回异常
        if (!MemberStatus.isEnable(memberStatus)) {
            throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_STATUS_WRONG, memberStatus.getMsg());
        }

        // 查询会员与应用关系
        MemberAppUser memberAppUserQueryResult = null;
        // The relation is found with the same key precedence as the member. Each branch queries
        // within the current channel and channel app.
        if (StringUtils.isNotBlank(memberId)) {
            memberAppUserQueryResult = queryMemberAppUserByChannelAppIdAndMemberId(commonRequestData, Long.valueOf(memberId));
        } else if (StringUtils.isNotBlank(mobileNo)) {
            // This re-queries the member by mobile number and then looks up the relation by its
            // memberId.
            memberAppUserQueryResult = queryMemberAppUserByChannelAppIdAndMobileNo(commonRequestData, mobileNo);
        } else if (StringUtils.isNotBlank(appUserId)) {
            memberAppUserQueryResult = queryMemberAppUserByChannelAppIdAndAppUserId(commonRequestData, appUserId);
        }

        // The member exists but has no relation on this channel app, which is reported as not
        // found.
        if (memberAppUserQueryResult == null) {
            throw new QueryDefaultException(ResponseCode.OPERATE_COMM_MEMBER_CAN_NOT_FIND_MEMBER_INFO);
        }

        // Unbinding twice is rejected. The relation must currently be bound, or at least not at
        // the unbound value.
        if (unbindBindStatus.equals(memberAppUserQueryResult.getBindStatus())) {
            throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_UNBIND_EXIST_WRONG, ResponseCode.OPERATE_COMM_MEMBER_UNBIND_EXIST_WRONG.getMessage());
        }

        // 状态改为解绑
        MemberAppUser memberAppUserUpdate = new MemberAppUser();
        // Keeps the relation row and only flips its status. Setting the unbind date allows a later
        // registration to rebind it.
        memberAppUserUpdate.setMemberAppUserId(memberAppUserQueryResult.getMemberAppUserId());
        memberAppUserUpdate.setBindStatus(unbindBindStatus);
        memberAppUserUpdate.setUpbindDate(new Date());
        memberAppUserUpdate.setUpdateAt(new Date());
        memberAppUserMapper.updateByPrimaryKeySelective(memberAppUserUpdate);
    }

    /**
     * 按 memberId -> mobileNo -> appUserId 的优先级查询会员信息
     *
     * @param memberId          会员主键
     * @param mobileNo          手机号码
     * @param appUserId         应用用户标识
     * @param commonRequestData 公用请求
     * @return MemberInfo 会员信息
     * @throws OperateCommMemberException 普通会员异常
     */
    public MemberInfo queryMemberInfo(String memberId, String mobileNo, String appUserId, CommonRequestData commonRequestData) throws OperateCommMemberException {
        // Stays null when all three keys are blank.
        MemberInfo oldMemberInfo = null;

        // The first non-blank key wins, e.g. memberId "12" with any mobileNo looks up by id 12. A
        // non-numeric memberId throws NumberFormatException.
        if (StringUtils.isNotBlank(memberId)) {
            oldMemberInfo = queryMemberInfoByMemberId(commonRequestData, Long.valueOf(memberId));
        } else if (StringUtils.isNotBlank(mobileNo)) {
            oldMemberInfo = queryMemberInfoByChannelIdAndMobileNo(commonRequestData, mobileNo);
        } else if (StringUtils.isNotBlank(appUserId)) {
            oldMemberInfo = queryMemberInfoByChannelAppIdAndAppUserId(commonRequestData, appUserId);
        }

        return oldMemberInfo;
    }

    /**
     * 根据会员主键与渠道id查询会员信息
     *
     * @param commonRequestData 公用请求
     * @param memberId          会员主键
     * @return MemberInfo 会员信息
     * @throws OperateCommMemberException 普通会员异常
     */
    public MemberInfo queryMemberInfoByMemberId(CommonRequestData commonRequestData, Long memberId) throws OperateCommMemberException {
        // Matches on both channelId and memberId, so a member on another channel is treated as
        // missing.
        MemberInfo memberInfoQuery = new MemberInfo();
        memberInfoQuery.setChannelId(commonRequestData.getChannelId());
        memberInfoQuery.setMemberId(memberId);
        MemberInfo memberInfoResult = memberInfoMapper.selectOne(memberInfoQuery);

        if (memberInfoResult == null) {
            throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_CAN_NOT_FIND_MEMBER_INFO);
        }

        // Only ordinary members (type 1) pass. Card members are rejected with their own error
        // code.
        if (!defaultCommMemberType.equals(memberInfoResult.getMemberType())) {
            throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_IS_CARD_MEMBER_WRONG);
        }

        return memberInfoResult;
    }

    /**
     * 根据渠道id与手机号查询会员信息
     *
     * @param commonRequestData 公用请求
     * @param mobileNo          手机号
     * @return MemberInfo 会员信息
     * @throws OperateCommMemberException 普通会员异常
     */
    public MemberInfo queryMemberInfoByChannelIdAndMobileNo(CommonRequestData commonRequestData, String mobileNo) throws OperateCommMemberException {
        // Same checks as the memberId lookup, but keyed by channel and mobile number.
        MemberInfo memberInfoQuery = new MemberInfo();
        memberInfoQuery.setChannelId(commonRequestData.getChannelId());
        memberInfoQuery.setMobileNo(mobileNo);
        MemberInfo memberInfoResult = memberInfoMapper.selectOne(memberInfoQuery);

        if (memberInfoResult == null) {
            throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_CAN_NOT_FIND_MEMBER_INFO);
        }

        if (!defaultCommMemberType.equals(memberInfoResult.getMemberType())) {
            throw new OperateCommMemberException(ResponseCode.OPERATE_COMM_MEMBER_IS_CARD_MEMBER_WRONG);
        }

        return memberInfoResult;
    }

    /**
     * 根据渠道id与手机号查询会员信息
     * 不判断会员类型(卡会员或普通会员)
     *
     * @param commonRequestData 公用请求
     * @param mobileNo          手机号
     * @return MemberInfo 会员信息
     * @throws OperateCommMemberException 普通会员异常
     */
    public MemberInfo queryIsExistMemberInfoByChannelIdAndMobileNo(CommonRequestData commonRequestData, String mobileNo) throws OperateCommMemberException {
        // Unlike the lookup above, this returns null instead of throwing and does not check type,
        // so registration can treat "not found" as a normal case.
        MemberInfo memberInfoQuery = new MemberInfo();
        memberInfoQuery.setChannelId(commonRequestData.getChannelId());
        memberInfoQuery.setMobileNo(mobileNo);
        MemberInfo memberInfoResult = memberInfoMapper.selectOne(memberInfoQuery);

        return memberInfoResult;
    }

    /**
     * Null-returning counterpart of queryMemberInfoByMemberId, also without the type check.
     */
    private MemberInfo queryIsExistMemberInfoByMemberId(CommonRequestData commonRequestData, Long memberId) {
        MemberInfo memberInfoQuery = new MemberInfo();
        memberInfoQuery.setChannelId(commonRequestData.getChannelId());
        memberInfoQuery.setMemberId(memberId);
        return memberInfoMapper.selectOne(memberInfoQuery);
    }

    /**
     * 根据渠道应用标识(channelAppId)与应用用户标识查询会员信息
     *
     * @param commonRequestData 公用请求
     * @param appUserId         应用用户标识
     * @return MemberInfo 会员信息
     * @throws OperateCommMemberException 普通会员异常
     */
    public MemberInfo queryMemberInfoByChannelAppIdAndAppUserId(CommonRequestData commonRequestData, String appUserId) throws OperateCommMemberException {
        // Returns null only when no relation matches. A found relation whose member is missing or
        // not ordinary throws from queryMemberInfoByMemberId.
        MemberInfo memberInfo = null;

        // Matches the relation by channel, channel app and appUserId regardless of bind status.
        MemberAppUser memberAppUserQuery = new MemberAppUser();
        memberAppUserQuery.setChannelId(commonRequestData.getChannelId());
        memberAppUserQuery.setChannelAppId(commonRequestData.getChannelAppId());
        memberAppUserQuery.setAppUserId(appUserId);
        MemberAppUser memberAppUserResult = memberAppUserMapper.selectOne(memberAppUserQuery);

        if (memberAppUserResult != null) {
            memberInfo = queryMemberInfoByMemberId(commonRequestData, memberAppUserResult.getMemberId());
        }
        return memberInfo;
    }

    /**
     * 根据渠道应用标识(channelAppId)与会员主键查询会员应用关系
     *
     * @param commonRequestData 公用请求
     * @param memberId          会员主键
     * @return MemberAppUser 会员应用关系表信息
     */
    public MemberAppUser queryMemberAppUserByChannelAppIdAndMemberId(CommonRequestData commonRequestData, Long memberId) {
        // Matches on channel, channel app and memberId, with no bind-status filter. Callers check
        // the status themselves.
        MemberAppUser memberAppUserQuery = new MemberAppUser();
        memberAppUserQuery.setChannelId(commonRequestData.getChannelId());
        memberAppUserQuery.setChannelAppId(commonRequestData.getChannelAppId());
        memberAppUserQuery.setMemberId(memberId);
        MemberAppUser memberAppUserResult = memberAppUserMapper.selectOne(memberAppUserQuery);

        return memberAppUserResult;
    }

    /**
     * 根据渠道应用标识(channelAppId)与手机号查询会员应用关系
     *
     * @param commonRequestData 公用请求
     * @param mobileNo          手机号
     * @return MemberAppUser 会员应用关系表信息
     * @throws OperateCommMemberException 普通会员异常
     */
    public MemberAppUser queryMemberAppUserByChannelAppIdAndMobileNo(CommonRequestData commonRequestData, String mobileNo) throws OperateCommMemberException {
        MemberAppUser memberAppUserResult = null;

        // Throws when no ordinary member has this mobile number on the channel, so unbind reports
        // not found before any relation lookup.
        MemberInfo memberInfo = queryMemberInfoByChannelIdAndMobileNo(commonRequestData, mobileNo);
        if (memberInfo != null) {
            MemberAppUser memberAppUserQuery = new MemberAppUser();
            memberAppUserQuery.setChannelId(commonRequestData.getChannelId());
            memberAppUserQuery.setChannelAppId(commonRequestData.getChannelAppId());
            memberAppUserQuery.setMemberId(memberInfo.getMemberId());
            memberAppUserResult = memberAppUserMapper.selectOne(memberAppUserQuery);
        }

        return memberAppUserResult;
    }

    /**
     * 根据渠道应用标识(channelAppId)与应用用户标识查询会员应用关系
     *
     * @param commonRequestData 公用请求
     * @param appUserId         应用用户标识
     * @return MemberAppUser 会员应用关系表信息
     */
    public MemberAppUser queryMemberAppUserByChannelAppIdAndAppUserId(CommonRequestData commonRequestData, String appUserId) {
        // Used by registration and unbind. Both inspect bindStatus on the returned row.
        MemberAppUser memberAppUserQuery = new MemberAppUser();
        memberAppUserQuery.setChannelId(commonRequestData.getChannelId());
        memberAppUserQuery.setChannelAppId(commonRequestData.getChannelAppId());
        memberAppUserQuery.setAppUserId(appUserId);
        MemberAppUser memberAppUserResult = memberAppUserMapper.selectOne(memberAppUserQuery);

        return memberAppUserResult;
    }

    /**
     * 可抛出业务异常的函数接口
     */
    private interface Function<T, R> {
        /**
         * Allows the lambda in queryCacheCore to throw queryCommMemberInfo's checked exceptions
         * without wrapping them.
         */
        R apply(T input) throws BaseException;
    }

}
