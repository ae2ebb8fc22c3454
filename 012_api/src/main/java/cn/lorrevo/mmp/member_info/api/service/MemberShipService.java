/*
 * Manages a member's bindings to third-party app user ids (MemberAppUser rows keyed by member,
 * bind type and app user id) and reads the bound ones back. Binding finds the card by card number,
 * unbinds any other bound id of the same type for that member, then inserts or reactivates the
 * requested id. Unbinding flips a matching bound row to unbound. Each bind or unbind that changes
 * a row also writes a member action log through MemberActionLogManager. The openId and Request
 * overloads only fill in arguments for the two core bind and unbind methods.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.base.domain.data.MemberShipBindRequestData;
import cn.lorrevo.mmp.common.base.domain.data.MemberShipQueryRequestData;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.MemberActionLog;
import cn.lorrevo.mmp.common.base.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.common.base.domain.vo.MemberAppUsersVO;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberCardRelationMapper;
import cn.lorrevo.mmp.common.constant.BrandChannelAppConstant;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;
import cn.lorrevo.mmp.member_info.api.constan.MemberActionLogType;
import cn.lorrevo.mmp.common.base.enums.AppUserBindStatus;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * Every public method runs in one transaction that rolls back on checked as well as unchecked
 * exceptions, so a failure in a later step of bind also undoes the unbinds it already wrote.
 */
@Transactional(rollbackFor = Exception.class)
@Service
@Slf4j
@AllArgsConstructor
public class MemberShipService {

    private final MemberAppUserMapper memberAppUserMapper;
    private final MemberCardRelationMapper memberCardRelationMapper;
    private final CardMapper cardMapper;
    private final RedisUtil redisUtil;
    private final MemberActionLogManager memberActionLogManager;

    /**
     * Returns the currently bound rows for a bind type and id, each paired with its member's card
     * number. A non-blank cached JSON array under the formatted key is returned as it is;
     * otherwise the database is queried.
     */
    public List<MemberAppUsersVO> queryMemberAppUsers(MemberShipQueryRequestData data){
        MemberAppUser membership = new MemberAppUser();
        String bindId = data.getBindId();
        String bindType = data.getBindType();

        // The key template is filled with the bind type first, then the bind id.
        String redisKey = String.format(RedisKey.MEMBER_INFO_QUERY_KEY.getKey(), bindType, bindId);
        String memebersStrFromCache = redisUtil.get(redisKey);
        if (StringUtils.isNotBlank(memebersStrFromCache)) {
            return JSONArray.parseArray(memebersStrFromCache, MemberAppUsersVO.class);
        }

        List<MemberAppUsersVO> memberAppUsersVOList = new ArrayList<MemberAppUsersVO>();
        // Only rows in the bound status match, so unbound history is left out.
        MemberAppUser paramMember = MemberAppUser.builder().bindStatus(AppUserBindStatus.BIND_STATUS.getStatus()).appUserId(bindId).bindType(bindType).build();
        List<MemberAppUser> memberAppUsers = memberAppUserMapper.select(paramMember);
        // Runs one card lookup per matched row, selecting the card by that row's member id.
        memberAppUsers.stream().forEach( u -> {
            Card paramCard = Card.builder().memberId(u.getMemberId()).build();
            Card cardResult = cardMapper.selectOne(paramCard);
            memberAppUsersVOList.add(new MemberAppUsersVO(u, cardResult.getCardNo()));
        } );

        return memberAppUsersVOList;
    }

    /**
     * Binds an open id under the system brand, channel and app, with empty ip, user agent and
     * referer; true when at least one row was inserted or updated.
     */
    public boolean bindOpenId(Long cardNo, String openId){
        int result = bind(BrandChannelAppConstant.SYSTEM.getBrandId(),BrandChannelAppConstant.SYSTEM.getChannelId(),
                BrandChannelAppConstant.SYSTEM.getChannelAppId(),"openId", openId, cardNo,
                StringUtils.EMPTY, StringUtils.EMPTY, StringUtils.EMPTY);
        return result > 0;
    }

    /**
     * Counterpart of bindOpenId for unbinding, passing an empty unbind reason.
     */
    public boolean unbindOpenId(Long cardNo, String openId){
        int result = unbind(BrandChannelAppConstant.SYSTEM.getBrandId(),BrandChannelAppConstant.SYSTEM.getChannelId(),
                BrandChannelAppConstant.SYSTEM.getChannelAppId(),"openId", openId,
                StringUtils.EMPTY, cardNo, StringUtils.EMPTY, StringUtils.EMPTY, StringUtils.EMPTY);
        return result > 0;
    }

    /**
     * Returns the total rows changed: unbinds of other ids plus at most one insert or rebind.
     * Example: a member has bound id A and unbound id B; binding B unbinds A (1) and rebinds B
     * (1), giving 2. If B were already bound only A's unbind counts (1). An unknown card number
     * changes nothing and returns 0.
     */
    public int bind(Integer brandId, Integer channelId, Integer channelAppId, String bindType, String bindId, Long cardNo,
                    String ip, String ua, String referer) {

        // One log object carries the request context and is passed to every insert or update
        // below; the counter after it is an AtomicInteger because the lambdas cannot reassign a
        // local int.
        MemberActionLog log = MemberActionLog.builder().actionIp(ip).actionUa(ua).actionReferer(referer).build();
        Card card = cardMapper.selectByPrimaryKey(cardNo);
        //同会员下，第三方平台只能绑定一次，若有多次绑定，则先解绑之前的(或多或少，多的就是之前绑定过),理论上只有1条记录
        AtomicInteger opeCount = new AtomicInteger();
        if(card != null) {
            MemberAppUser tmpAppUser = new MemberAppUser();
            tmpAppUser.setMemberId(card.getMemberId());
            tmpAppUser.setBindType(bindType);

            // The probe holds only member id and bind type, with no status, so both bound and
            // unbound rows come back; the filters below split them.
            List<MemberAppUser> memberAppUserList = this.memberAppUserMapper.select(tmpAppUser);
            //非点击事件中的appUserId，解绑
            memberAppUserList.stream().filter(s -> !s.getAppUserId().equals(bindId) && s.getBindStatus() == AppUserBindStatus.BIND_STATUS.getStatus())
                    .forEach(au -> {
                        // The selective update writes non-null fields, so the empty string
                        // overwrites any stored unbind reason instead of leaving it as it was.
                        au.setUnbindReason(StringUtils.EMPTY);
                        opeCount.addAndGet(updateUnbindMemberAppUser(au, log));
                    });

            //相同的appUserId时的处理
            List<MemberAppUser> toUpdateList = memberAppUserList.stream().filter(s -> s.getAppUserId().equals(bindId)).collect(Collectors.toList());
            // No row exists for this id yet, so a new row is built on the probe object, which
            // already holds the member id and bind type.
            if(toUpdateList == null || toUpdateList.isEmpty()){
                //第三方平台上也无绑定记录时,新增用户记录
                tmpAppUser.setAppUserId(bindId).setBrandId(brandId.longValue()).setChannelId(channelId).setChannelAppId(channelAppId);
                opeCount.addAndGet(insertBindMemberAppUser(tmpAppUser, log));
            } else {
                //第三方平台上已有绑定记录，修改状态
                MemberAppUser updateUser = toUpdateList.get(0);
                // Only the first row with this id is considered, and only an unbound one is
                // reactivated; an already bound row adds nothing to the count.
                if(updateUser.getBindStatus() == AppUserBindStatus.UNBIND_STATUS.getStatus()) {
                    opeCount.addAndGet(updateBindMemberAppUser(updateUser, log));
                }

                //第三方平台上已有绑定记录，并已绑定，不需要操作
            }
        }

        return opeCount.get();
    }

    /**
     * The member number must be numeric; otherwise Long.valueOf throws NumberFormatException and
     * the transaction rolls back.
     */
    public int bind(Request<MemberShipBindRequestData> request, String ip, String ua, String referer){
        MemberShipBindRequestData data = request.getData();
        Long cardNo = Long.valueOf(data.getMemberNumber());
        return this.bind(request.getBrandId(), request.getChannelId(), request.getAppId(), data.getBindType(), data.getBindId(), cardNo, ip, ua, referer);
    }

    /**
     * Sets to unbound only the rows matching bind type, the card's member, the bind id and the
     * bound status. Returns the rows updated, or 0 when the card is missing or nothing was bound.
     */
    public int unbind(Integer brandId, Integer channelId, Integer channelAppId, String bindType, String bindId, String reason,
                      Long cardNo, String ip, String ua, String referer) {

        Card card = cardMapper.selectByPrimaryKey(cardNo);

        int opeCount = 0;
        if(card != null) {

            MemberActionLog log = MemberActionLog.builder().actionIp(ip).actionUa(ua).actionReferer(referer).build();
            Example example = new Example(MemberAppUser.class);
            example.createCriteria().andEqualTo("bindType", bindType).andEqualTo("memberId", card.getMemberId())
                    .andEqualTo("appUserId", bindId)
                    .andEqualTo("bindStatus", AppUserBindStatus.BIND_STATUS.getStatus());

            // The selective update writes only the non-null fields set here, so other columns stay
            // as they were, and a null reason leaves the stored reason unchanged.
            MemberAppUser memberAppUser = new MemberAppUser();
            memberAppUser.setBindStatus(AppUserBindStatus.UNBIND_STATUS.getStatus());
            memberAppUser.setUnbindDate(new Date());
            memberAppUser.setUnbindReason(reason);
            memberAppUser.setAppUserId(bindId);

            // The action log is written after the update and only if at least one row changed.
            int tmpCount = this.memberAppUserMapper.updateByExampleSelective(memberAppUser, example);
            if (tmpCount >= 1) {
                //解绑成功才记录解绑
                memberActionLogManager.log(log, MemberActionLogType.THIRDPARTY_UNBIND.getStatus(), card.getMemberId().longValue());
                opeCount += tmpCount;
            }
        }

        return opeCount;
    }

    public int unbind(Request<MemberShipBindRequestData> request, String ip, String ua, String referer){
        MemberShipBindRequestData data = request.getData();
        Long cardNo = Long.valueOf(data.getMemberNumber());
        return this.unbind(request.getBrandId(), request.getChannelId(), request.getAppId(), data.getBindType(), data.getBindId(), data.getReason(), cardNo, ip, ua, referer);
    }

    /**
     * 更新用户第三方绑定状态
     */
    private int updateBindMemberAppUser(MemberAppUser memberAppUser, MemberActionLog log) {
        // Marks an existing row as bound, stamps bind and update time with the same instant and
        // records the member id as updater. The action log is written before the update by primary
        // key.
        memberAppUser.setBindStatus(AppUserBindStatus.BIND_STATUS.getStatus());
        Date now = new Date();
        memberAppUser.setBindDate(now);
        memberAppUser.setUpdateAt(now);
        memberAppUser.setUpdateBy(String.valueOf(memberAppUser.getMemberId()));

        //用户行为日志
        this.memberActionLogManager.log(log, MemberActionLogType.THIRDPARTY_BIND.getStatus(), memberAppUser.getMemberId().longValue());
        return this.memberAppUserMapper.updateByPrimaryKeySelective(memberAppUser);
    }

    /**
     * 新增用户第三方绑定记录
     */
    private int insertBindMemberAppUser(MemberAppUser memberAppUser, MemberActionLog log) {
        // Stamps a new row the same way as the rebind path, but inserts it instead of updating.
        memberAppUser.setBindStatus(AppUserBindStatus.BIND_STATUS.getStatus());
        Date now = new Date();
        memberAppUser.setBindDate(now);
        memberAppUser.setUpdateAt(now);
        memberAppUser.setUpdateBy(String.valueOf(memberAppUser.getMemberId()));

        //用户行为日志
        this.memberActionLogManager.log(log, MemberActionLogType.THIRDPARTY_BIND.getStatus(), memberAppUser.getMemberId().longValue());
        return this.memberAppUserMapper.insert(memberAppUser);
    }

    /**
     * 更新用户第三方解绑状态
     */
    private int updateUnbindMemberAppUser(MemberAppUser memberAppUser, MemberActionLog log) {
        // Unbinding counterpart: sets the unbind date instead of the bind date, logs an unbind
        // action, then updates by primary key.
        memberAppUser.setBindStatus(AppUserBindStatus.UNBIND_STATUS.getStatus());
        Date now = new Date();
        memberAppUser.setUnbindDate(now);
        memberAppUser.setUpdateAt(now);
        memberAppUser.setUpdateBy(String.valueOf(memberAppUser.getMemberId()));

        //用户行为日志
        this.memberActionLogManager.log(log, MemberActionLogType.THIRDPARTY_UNBIND.getStatus(), memberAppUser.getMemberId().longValue());
        return this.memberAppUserMapper.updateByPrimaryKeySelective(memberAppUser);
    }
}
