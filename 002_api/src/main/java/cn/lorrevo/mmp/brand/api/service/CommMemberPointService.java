/*
 * Checks a member and a coupon category, then reads or changes the member's coupon value and logs
 * each change in a table named by month. updatePoint and queryPoint both call checkMemberStatus
 * first, which resolves the member and yields its memberId, and then checkCatoryStatus.
 * updatePoint then passes that member to updateCoupon. The class-level transaction rolls back on
 * any Exception, so a failed log write also undoes the value update.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.CommMemberPointQueryResponseData;
import cn.lorrevo.mmp.brand.api.domain.dto.CommMemberPointDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.CommMemberCoupon;
import cn.lorrevo.mmp.brand.domain.entity.CommMemberCouponCategory;
import cn.lorrevo.mmp.brand.api.domain.entity.CommMemberCouponLog;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;
import cn.lorrevo.mmp.brand.api.exceptions.UpdateCommMemberPointException;
import cn.lorrevo.mmp.brand.api.mapper.CommMemberCouponCategoryMapper;
import cn.lorrevo.mmp.brand.api.mapper.CommMemberCouponLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.CommMemberCouponMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberInfoMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 更新积分、查询积分服务类
 *
 */
@Transactional(rollbackFor = Exception.class)
@Service
public class CommMemberPointService {

    private static final Logger logger = LoggerFactory.getLogger(CommMemberPointService.class);

    private final CommMemberCouponCategoryMapper couponCategoryMapper;

    private final MemberInfoMapper memberInfoMapper;

    private final MemberAppUserMapper memberAppUserMapper;

    private final CommMemberCouponMapper commMemberCouponMapper;

    private final CommMemberCouponLogMapper commMemberCouponLogMapper;

    /**
     * The member and category checks run before the locking read in updateCoupon, so a rejected
     * request throws before any row is locked or written.
     */
    public void updatePoint(CommMemberPointDTO dto) throws UpdateCommMemberPointException {
        MemberInfo memberInfo = checkMemberStatus(dto);
        checkCatoryStatus(dto);
        updateCoupon(dto, memberInfo);
    }

    /**
     * Runs the same two checks as updatePoint, then reads the current value without taking the row
     * lock that updateCoupon takes.
     */
    public CommMemberPointQueryResponseData queryPoint(CommMemberPointDTO dto) throws UpdateCommMemberPointException {
        MemberInfo memberInfo = checkMemberStatus(dto);
        checkCatoryStatus(dto);

        CommMemberCoupon commMemberCoupon = new CommMemberCoupon();
        commMemberCoupon.setMemberId(memberInfo.getMemberId());
        commMemberCoupon.setMemberCouponCategoryId(dto.getCouponCategoryId().longValue());
        // selectOne uses each non-null field of the probe as a condition, here memberId and the
        // category id.
        CommMemberCoupon commMemberCouponResult = commMemberCouponMapper.selectOne(commMemberCoupon);
        CommMemberPointQueryResponseData responseData = new CommMemberPointQueryResponseData();
        responseData.setCouponValue(commMemberCouponResult.getCurrentValue());
        return responseData;
    }

    /**
     * 如果会员状态正常，返回会员信息(包含memberId)，否则报错
     */
    public MemberInfo checkMemberStatus(CommMemberPointDTO dto) throws UpdateCommMemberPointException {

        // The non-null fields of this probe become the query conditions: brand and channel from
        // the request, plus one identifier chosen below.
        MemberInfo memberInfo = new MemberInfo();
        memberInfo.setBrandId(dto.getBrandId());
        memberInfo.setChannelId(dto.channelId);
        // Identifiers are tried in the order memberId, mobileNo, appUserId, so when memberId is
        // given a mobileNo is ignored. memberId must parse as a long, so "1024" becomes 1024L.
        if (StringUtils.isNotBlank(dto.getMemberId())) {
            memberInfo.setMemberId(Long.parseLong(dto.getMemberId()));
        } else if (StringUtils.isNotBlank(dto.getMobileNo())) {
            memberInfo.setMobileNo(dto.getMobileNo());
        } else if (StringUtils.isNotBlank(dto.getAppUserId())){
            // An app user id is first mapped to a memberId through the app-user record for this
            // channel and app. No match, or a match without a memberId, ends with
            // APP_PARAM_MISSING.
            MemberAppUser memberAppUser = new MemberAppUser();
            memberAppUser.setAppUserId(dto.getAppUserId());
            memberAppUser.setChannelId(dto.channelId);
            memberAppUser.setChannelAppId(dto.getAppId());
            MemberAppUser memberAppUserResult = memberAppUserMapper.selectOne(memberAppUser);
            if (memberAppUserResult != null && memberAppUserResult.getMemberId() != null) {
                memberInfo.setMemberId(memberAppUserResult.getMemberId());
            } else {
                throw new UpdateCommMemberPointException(ResponseCode.COMMON_MEMBER_COUPON_QUERY_APP_PARAM_MISSING);
            }
        } else {
            // Reached when none of the three identifiers is given; blank strings count as absent.
            throw new UpdateCommMemberPointException(ResponseCode.COMMON_MEMBER_COUPON_UPDATE_PARAM_MISSING);
        }
        MemberInfo memberInfoResult = memberInfoMapper.selectOne(memberInfo);
        if (memberInfoResult == null) {
            throw new UpdateCommMemberPointException(ResponseCode.COMMON_MEMBER_COUPON_CAN_NOT_FIND_MEMBER_INFO);
        }
        // Only memberStatus 1 passes; any other value, such as 0 or 2, is rejected.
        if (memberInfoResult.getMemberStatus().intValue() != 1) {
            throw new UpdateCommMemberPointException(ResponseCode.COMMON_MEMBER_COUPON_MEMBER_STATUS_ERROR);
        }
        return memberInfoResult;
    }

    /**
     * 券种信息状态是否启用，如果启用则通过，如果停用，报错
     */
    public void checkCatoryStatus(CommMemberPointDTO dto) throws UpdateCommMemberPointException {
        // A category passes only if one exists for this brand, channel, app and category id and
        // its status is 1. A missing category and a disabled one raise the same
        // QUERY_MEM_PARAM_WRONG code.
        CommMemberCouponCategory couponCategory = new CommMemberCouponCategory();
        couponCategory.setBrandId(dto.getBrandId());
        couponCategory.setChannelId(dto.getChannelId());
        couponCategory.setChannelAppId(dto.getAppId());
        couponCategory.setMemberCouponCategoryId(dto.getCouponCategoryId().longValue());
        CommMemberCouponCategory couponCategoryResult = couponCategoryMapper.selectOne(couponCategory);
        if (couponCategoryResult == null || couponCategoryResult.getStatus() != 1) {
            throw new UpdateCommMemberPointException(ResponseCode.COMMON_MEMBER_COUPON_QUERY_MEM_PARAM_WRONG);
        }
    }

    /**
     * 券值是否可以更改，如果不可以报错，可以执行更新积分
     */
    public void updateCoupon(CommMemberPointDTO dto, MemberInfo memberInfo) throws UpdateCommMemberPointException {

        // Rejecting negative amounts keeps reduce from adding and add from subtracting; zero
        // passes and changes only updateAt.
        if (dto.couponValue != null && dto.couponValue < 0) {
            throw new UpdateCommMemberPointException(ResponseCode.COMMON_MEMBER_COUPON_QUERY_MEM_PARAM_WRONG);
        }

        // The row stays locked until the transaction ends, so concurrent changes of one coupon apply
        // one after the other.
        Example commMemberCouponExample = new Example(CommMemberCoupon.class);
        commMemberCouponExample.setForUpdate(true);
        commMemberCouponExample.and().andEqualTo("memberId", memberInfo.getMemberId())
                .andEqualTo("memberCouponCategoryId", dto.getCouponCategoryId().longValue());
        CommMemberCoupon commMemberCouponResult = commMemberCouponMapper.selectOneByExample(commMemberCouponExample);

        // The values read under the lock are the base for both the new row values and the log's
        // preValue.
        Integer currentValue = commMemberCouponResult.getCurrentValue();
        Integer totalValue = commMemberCouponResult.getTotalValue();
        // One timestamp serves the row's updateAt, the log's updateAt and the yyyyMM table suffix,
        // so each log row lands in the table for the month of its update.
        Date date = new Date();
        SimpleDateFormat sdf =new SimpleDateFormat("yyyyMM");
        commMemberCouponResult.setUpdateAt(date);
        /*************券变更记录实例*****************/
        CommMemberCouponLog commMemberCouponLog = new CommMemberCouponLog();
        commMemberCouponLog.setMemberId(memberInfo.getMemberId());
        commMemberCouponLog.setMemberCouponCategoryId(dto.couponCategoryId.longValue());
        commMemberCouponLog.setTargetValue(dto.couponValue);
        commMemberCouponLog.setPreValue(currentValue);
        commMemberCouponLog.setUpdateAt(date);

        //增加
        if("add".equals(dto.changeType)){
            // For example, current 50 and total 80 with add 20 give current 70 and total 100, and
            // the log records 50 to 70 with change type 1.
            commMemberCouponResult.setCurrentValue(currentValue + dto.couponValue);
            commMemberCouponResult.setTotalValue(totalValue + dto.couponValue);
            //插入对应流水实体添加数据
            commMemberCouponLog.setPostValue(currentValue + dto.couponValue);
            commMemberCouponLog.setChangeType(1);
        }

        // Reduce lowers only currentValue, so the total keeps the sum of everything ever added.
        // Current 50 reduced by 30 gives 20, while reducing by 60 throws POINT_NO_ENOUGH before
        // anything is written. A changeType other than add or reduce changes neither value, but
        // the row and a log without postValue or change type are still written.
        if ("reduce".equals(dto.changeType)) {
            if (currentValue < dto.couponValue) {
                throw new UpdateCommMemberPointException(ResponseCode.COMMON_MEMBER_COUPON_POINT_NO_ENOUGH);
            }
            commMemberCouponResult.setCurrentValue(currentValue - dto.couponValue);
            //插入对应流水实体添加数据
            commMemberCouponLog.setPostValue(currentValue - dto.couponValue);
            commMemberCouponLog.setChangeType(2);
        }
        // Writes the whole entity by primary key. It came from the locked read, so columns this
        // method does not change keep their stored values.
        commMemberCouponMapper.updateByPrimaryKey(commMemberCouponResult);

        /**************表检查与新建**********************/
        String ym = sdf.format(date);
        // Log rows go to one table per month. A null result from checkTable means the table for
        // this yyyyMM does not exist yet, so it is created before the insert.
        Map<String, String> checkTableMap =  commMemberCouponLogMapper.checkTable("mmp_member_coupon_log_" + ym);
        if(null == checkTableMap) {
            commMemberCouponLogMapper.createTable("mmp_member_coupon_log_" + ym);
        }
        /****************流水写入******************/
        commMemberCouponLogMapper.InsertCommMemberCouponLogList(commMemberCouponLog, "mmp_member_coupon_log_" + ym);
    }

    /**
     * Spring supplies all five mappers through this constructor, and the final fields are set only
     * here.
     */
    public CommMemberPointService(CommMemberCouponCategoryMapper couponCategoryMapper,
                                  MemberInfoMapper memberInfoMapper,
                                  MemberAppUserMapper memberAppUserMapper,
                                  CommMemberCouponMapper commMemberCouponMapper,
                                  CommMemberCouponLogMapper commMemberCouponLogMapper) {
        this.couponCategoryMapper = couponCategoryMapper;
        this.memberInfoMapper = memberInfoMapper;
        this.memberAppUserMapper = memberAppUserMapper;
        this.commMemberCouponMapper = commMemberCouponMapper;
        this.commMemberCouponLogMapper = commMemberCouponLogMapper;
    }
}
