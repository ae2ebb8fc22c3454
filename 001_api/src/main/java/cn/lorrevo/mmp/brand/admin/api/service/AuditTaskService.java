/*
 * Lists audit tasks and records a reviewer's decision on a single task. updateStatusById checks,
 * in order, that the task exists, that it is still pending and that the reviewer is not the
 * submitter. It throws the matching BrandAdminCode runtime exception at the first check that
 * fails. Only after all checks pass does it write the status, reject reason, reviewer and audit
 * time in one selective update.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.constant.BrandAdminCode;
import cn.lorrevo.mmp.brand.admin.api.mapper.AuditTaskMapper;
import cn.lorrevo.mmp.brand.domain.constant.AuditTaskConstant;
import cn.lorrevo.mmp.brand.domain.entity.AuditTask;
import cn.lorrevo.mmp.brand.domain.vo.AuditTaskRequestVO;
import cn.lorrevo.mmp.brand.domain.vo.AuditTaskUpdateStatusRequestVO;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class AuditTaskService {

    private final AuditTaskMapper auditTaskMapper;

    public Page<AuditTask> listAuditTasks(AuditTaskRequestVO auditTaskRequestVO) {
        // startPage must remain immediately before the select so that the query is paged and the
        // cast to Page holds.
        PageHelper.startPage(auditTaskRequestVO.getPage(), auditTaskRequestVO.getLimit());
        AuditTask selector = new AuditTask();
        selector.setAuditId(auditTaskRequestVO.getAuditId());
        selector.setAuditType(auditTaskRequestVO.getAuditType());
        selector.setCommitBy(auditTaskRequestVO.getCommitBy());
        selector.setStatus(auditTaskRequestVO.getStatus());
        return (Page<AuditTask>) this.auditTaskMapper.select(selector);
    }

    public void updateStatusById(AuditTaskUpdateStatusRequestVO requestVO) {
        AuditTask auditTask = this.auditTaskMapper.selectByPrimaryKey(requestVO.getAuditId());
        if (auditTask == null) {
            throw BrandAdminCode.AUDIT_TASK_NOT_EXIST_ERROR.toRuntimeException();
        }
        // 校验当前任务审核状态是否为待审核
        if (AuditTaskConstant.Status.PENDING.getStatus() != auditTask.getStatus().intValue()) {
            throw BrandAdminCode.AUDIT_TASK_STATUS_ERROR.toRuntimeException();
        }
        // 校验提交人和审核人是否为同一个人
        if (auditTask.getCommitBy().equals(requestVO.getOptBy())) {
            throw BrandAdminCode.AUDIT_SAME_COMMITTER_AND_AUDITOR_ERROR.toRuntimeException();
        }
        // The requested status is written as given; these checks limit which tasks may be decided,
        // not which status a reviewer may set.
        AuditTask auditTaskUpdater = new AuditTask()
                .setAuditId(requestVO.getAuditId())
                .setStatus(requestVO.getStatus())
                .setRejectReason(requestVO.getRejectReason())
                .setAuditBy(requestVO.getOptBy())
                .setAuditTime(new Date());
        this.auditTaskMapper.updateByPrimaryKeySelective(auditTaskUpdater);
    }

    public AuditTaskService(AuditTaskMapper auditTaskMapper) {
        this.auditTaskMapper = auditTaskMapper;
    }
}
