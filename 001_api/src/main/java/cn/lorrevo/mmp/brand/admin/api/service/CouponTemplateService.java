/*
 * Lists, reads, creates and updates coupon templates, and changes their status in bulk. Listing
 * copies the request's filter fields onto an example entity, and its non-null fields are matched
 * exactly. Updates blank the creation fields so the selective update leaves them alone, and all
 * methods share the class-level transaction.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.mapper.CouponTemplateMapper;
import cn.lorrevo.mmp.brand.domain.entity.CouponTemplate;
import cn.lorrevo.mmp.brand.domain.vo.CouponTemplateRequestVO;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 权益规则类云券模板
 */
@Service
@RequiredArgsConstructor
@Transactional(rollbackFor = Exception.class)
public class CouponTemplateService {

    private final CouponTemplateMapper couponTemplateMapper;
    /**
     * 查询权益规则类云券模板
     */
    public Page<CouponTemplate> listCouponTemplates(CouponTemplateRequestVO couponTemplateRequestVO) {
        // startPage binds to the next query on this thread. Setting up the selector runs no query,
        // so the paging lands on the select below.
        PageHelper.startPage(couponTemplateRequestVO.getPage(), couponTemplateRequestVO.getLimit());
        // Each non-null field here must match exactly rather than partially. For example, giving
        // both name and status requires both to be equal.
        CouponTemplate selector=new CouponTemplate();
        selector.setCouponTemplateId(couponTemplateRequestVO.getCouponTemplateId());
        selector.setBrandId(couponTemplateRequestVO.getBrandId());
        selector.setBrandCode(couponTemplateRequestVO.getBrandCode());
        selector.setChannelId(couponTemplateRequestVO.getChannelId());
        selector.setChannelAppId(couponTemplateRequestVO.getChannelAppId());
        selector.setGomsValue(couponTemplateRequestVO.getGomsValue());
        selector.setIsSale(couponTemplateRequestVO.getIsSale());
        selector.setName(couponTemplateRequestVO.getName());
        selector.setTemplateStartDate(couponTemplateRequestVO.getTemplateStartDate());
        selector.setTemplateEndDate(couponTemplateRequestVO.getTemplateEndDate());
        selector.setActivityId(couponTemplateRequestVO.getActivityId());
        selector.setStatus(couponTemplateRequestVO.getStatus());
        selector.setCreateAt(couponTemplateRequestVO.getCreateAt());
        selector.setCreateBy(couponTemplateRequestVO.getCreateBy());
        selector.setUpdateAt(couponTemplateRequestVO.getUpdateAt());
        selector.setUpdateBy(couponTemplateRequestVO.getUpdateBy());

        return (Page<CouponTemplate>) couponTemplateMapper.select(selector);
    }


    /**
     * 查
     * @param id
     * @return
     */
    public CouponTemplate getCouponTemplateById(long id) {
        // Returns null if no row has this id.
        return couponTemplateMapper.selectByPrimaryKey(id);
    }

    /**
     * 新
     * @param couponTemplate
     * @return
     */
    public Integer save(CouponTemplate couponTemplate) {
        couponTemplateMapper.insertSelective(couponTemplate);
        // Returns the id field of the same entity after insertSelective has run.
        return couponTemplate.getCouponTemplateId();
    }

    /**
     * 改
     * @param updater
     */
    public void updateCouponTemplateById(CouponTemplate updater) {
        // These nulls keep the selective update from writing the creation data or updateAt. Other
        // non-null fields, including status, are written by primary key.
        updater.setCreateBy(null);
        updater.setCreateAt(null);
        updater.setUpdateAt(null);
        couponTemplateMapper.updateByPrimaryKeySelective(updater);
    }

    /**
     * 批量修改状态
     * @param ids
     * @param status
     */
    public void updateStatusByIds(Integer[] ids, int status) {
        // Each id is updated on its own with only status set, and an empty array changes nothing.
        for (Integer id : ids) {
            CouponTemplate couponTemplateUpdater = new CouponTemplate().setCouponTemplateId(id).setStatus(status);
            couponTemplateMapper.updateByPrimaryKeySelective(couponTemplateUpdater);
        }
    }

}
