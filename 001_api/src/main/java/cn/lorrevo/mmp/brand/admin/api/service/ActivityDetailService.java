/*
 * Pages detail rows of one activity and fetches, inserts, updates and deletes them through
 * ActivityDetailMapper, in transactions that roll back on any exception. Callers pass ids as Long,
 * but the entity's activity and detail ids are Integer, so several methods narrow them with
 * intValue.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.mapper.ActivityDetailMapper;
import cn.lorrevo.mmp.brand.domain.entity.ActivityDetail;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class ActivityDetailService {

    private final ActivityDetailMapper activityDetailMapper;

    /**
     * id must not be null. intValue truncates values outside the int range, so 2147483648 becomes
     * -2147483648. startPage must stay directly before the select.
     */
    public Page<ActivityDetail> listActivityDetails(Long id, Integer page, Integer limit) {
        PageHelper.startPage(page, limit);
        ActivityDetail selector = new ActivityDetail();
        selector.setActivityId(id.intValue());
        return (Page<ActivityDetail>) this.activityDetailMapper.select(selector);
    }

    public ActivityDetail getActivityDetailById(Long id) {
        return this.activityDetailMapper.selectByPrimaryKey(id);
    }

    /**
     * The detail id is unboxed after the insert, so a null id at that point throws
     * NullPointerException.
     */
    public Long save(ActivityDetail activityDetail) {
        this.activityDetailMapper.insertSelective(activityDetail);
        return activityDetail.getActivityDetailId().longValue();
    }

    /**
     * Clears the creation fields and update time before the selective update and returns the row
     * count reported by the mapper.
     */
    public Integer updateActivityDetailById(ActivityDetail updater) {
        updater.setCreateBy(null);
        updater.setCreateAt(null);
        updater.setUpdateAt(null);
        return this.activityDetailMapper.updateByPrimaryKeySelective(updater);
    }

    public void updateStatusByIds(Long[] ids, int status) {
        for (Long id : ids) {
            ActivityDetail activityDetailUpdater = new ActivityDetail()
                    .setActivityDetailId(id.intValue());
            this.activityDetailMapper.updateByPrimaryKeySelective(activityDetailUpdater);
        }
    }

    /**
     * Issues one delete per id, each passing an entity that holds only the narrowed id; an
     * exception partway through rolls back earlier deletes.
     */
    public void deleteBatch(Long[] ids) {
        for (Long id : ids) {
            ActivityDetail activityDetailUpdater = new ActivityDetail()
                    .setActivityDetailId(id.intValue());
            this.activityDetailMapper.deleteByPrimaryKey(activityDetailUpdater);
        }
    }

    public ActivityDetailService(ActivityDetailMapper activityDetailMapper) {
        this.activityDetailMapper = activityDetailMapper;
    }
}
