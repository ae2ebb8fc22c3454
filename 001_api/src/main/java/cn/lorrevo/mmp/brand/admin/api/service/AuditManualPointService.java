/*
 * Records manual point-adjustment requests for review and lists or fetches them. save looks up the
 * card number first and stops before writing anything if no card exists. It then inserts a pending
 * audit task and afterwards the adjustment detail that carries that task's id. Both inserts share
 * the class transaction, so if the second fails the task is rolled back too.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.constant.BrandAdminCode;
import cn.lorrevo.mmp.brand.admin.api.mapper.AuditManualPointMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper.AuditTaskMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper.MemberCardMapper;
import cn.lorrevo.mmp.brand.domain.constant.AuditTaskConstant;
import cn.lorrevo.mmp.brand.domain.entity.AuditManualPoint;
import cn.lorrevo.mmp.brand.domain.entity.AuditTask;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.domain.vo.AuditManualPointRequestVO;
import cn.lorrevo.mmp.brand.domain.vo.AuditManualPointSaveRequestVO;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.pcgroup.framework.common.mapper.Dozer;

import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class AuditManualPointService {

    private final AuditManualPointMapper auditManualPointMapper;

    private final AuditTaskMapper auditTaskMapper;

    private final MemberCardMapper memberCardMapper;

    /**
     * Filters by audit id, card number, status and creator, with startPage applied to the single
     * select that follows.
     */
    public Page<AuditManualPoint> listAuditManualPoints(AuditManualPointRequestVO auditManualPointRequestVO) {
        PageHelper.startPage(auditManualPointRequestVO.getPage(), auditManualPointRequestVO.getLimit());
        AuditManualPoint selector = new AuditManualPoint();
        selector.setAuditId(auditManualPointRequestVO.getAuditId());
        selector.setCardNo(auditManualPointRequestVO.getCardNo());
        selector.setStatus(auditManualPointRequestVO.getStatus());
        selector.setCreateBy(auditManualPointRequestVO.getCreateBy());
        return (Page<AuditManualPoint>) this.auditManualPointMapper.select(selector);
    }

    public Integer save(AuditManualPointSaveRequestVO requestVO) {
        // 校验卡号正确性
        MemberCard memberCard = this.memberCardMapper.getMemberCardByCardNo(requestVO.getCardNo());
        if (memberCard == null) {
            throw BrandAdminCode.MEMBER_CARD_NOT_EXIST_ERROR.toRuntimeException();
        }
        // One timestamp serves as both the task's commit time and the detail's creation time, so
        // the two rows match.
        Date now = new Date();
        // 1.加入审核任务表
        AuditTask auditTask = new AuditTask()
                .setAuditType(AuditTaskConstant.Type.MANUAL_OPERATE_POINT.getType())
                .setCommitBy(requestVO.getCreateBy())
                .setCommitTime(now)
                .setStatus(AuditTaskConstant.Status.PENDING.getStatus())
                .setRemark(requestVO.getOperateReason());
        // The detail needs the task's audit id, so this insert must come first, and the code
        // relies on it writing the generated id back into auditTask.
        this.auditTaskMapper.insertSelective(auditTask);
        // 2.加入手动修改积分详情表
        AuditManualPoint auditManualPoint = Dozer.map(requestVO, AuditManualPoint.class)
                .setAuditId(auditTask.getAuditId())
                .setCreateAt(now)
                .setStatus(1);
        // Dozer copies the same-named request fields, and afterwards the audit id, creation time
        // and status 1 are set, overriding any request values for those fields.
        this.auditManualPointMapper.insertSelective(auditManualPoint);
        // Returns the audit task id, not the id of the detail row.
        return auditTask.getAuditId();
    }

    public AuditManualPoint getAuditManualPointById(Integer id) {
        return this.auditManualPointMapper.selectByPrimaryKey(id);
    }

    public AuditManualPointService(AuditManualPointMapper auditManualPointMapper, AuditTaskMapper auditTaskMapper, MemberCardMapper memberCardMapper) {
        this.auditManualPointMapper = auditManualPointMapper;
        this.auditTaskMapper = auditTaskMapper;
        this.memberCardMapper = memberCardMapper;
    }
}
