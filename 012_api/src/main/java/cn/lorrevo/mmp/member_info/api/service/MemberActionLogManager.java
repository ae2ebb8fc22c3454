package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.base.domain.entity.MemberActionLog;
import cn.lorrevo.mmp.common.base.mapper.MemberActionLogMapper;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description 会员行为日志记录管理类
 */
@Transactional(rollbackFor = Exception.class)
@Service
public class MemberActionLogManager {
    private static final Logger logger = LoggerFactory.getLogger(MemberActionLogManager.class);

    private final MemberActionLogMapper memberActionLogMapper;

    public MemberActionLogManager(MemberActionLogMapper memberActionLogMapper) {
        this.memberActionLogMapper = memberActionLogMapper;
    }

    /**
     * 记录会员行为日志
     * @param logEntity 行为日志
     * @param type 行为类型
     * @param memberId 会员id
     * @return 插入的行数
     */
    public int log(MemberActionLog logEntity, int type, long memberId) {
        //重建对象，构造一个新的对象,保留原来的对象。
        MemberActionLog log = MemberActionLog.builder()
                .actionType(type).memberId(memberId).createAt(new Date())
                .actionIp(logEntity.getActionIp()).actionReferer(logEntity.getActionReferer()).sessionId(logEntity.getSessionId())
                .actionUa(logEntity.getActionUa()).actionBefore(logEntity.getActionBefore()).actionAfter(logEntity.getActionAfter())
                .remark(logEntity.getRemark()).build();
        // Also stamps the caller's entity with the same type, member and time, so the caller sees
        // the values that were logged; the two timestamps can differ slightly.
        logEntity.setActionType(type).setMemberId(memberId).setCreateAt(new Date());
        // The insert runs inside this class's transaction, so it rolls back if the caller's
        // transaction rolls back.
        return memberActionLogMapper.insert(log);
    }

    /**
     * 记录会员行为日志
     *
     * @param type 会员行为
     * @param memberId  会员ID
     * @param session 会话id
     * @param ip 请求ip
     * @param ua 请求UA
     * @param referer 请求来源
     * @param before 操作前内容
     * @param after 操作后内容
     * @param remark 备注
     * @return 插入的行数
     */
    public int log(final int type, final long memberId, String session, String ip, String ua, String referer, String before, String after, String remark) {
        // The creation time is taken here, not from the caller; the other fields are stored as
        // given, including nulls.
        MemberActionLog log = MemberActionLog.builder().actionType(type).memberId(memberId).sessionId(session)
                .actionIp(ip).actionUa(ua).actionReferer(referer)
                .actionBefore(before).actionAfter(after).remark(remark).createAt(new Date()).build();
        return memberActionLogMapper.insert(log);
    }
}
