/*
 * Pages, fetches, inserts and updates activities through ActivityMapper, and each public method
 * runs in a transaction that rolls back on any exception. The list query copies every filter field
 * from the request into an example Activity, and PageHelper turns the next select into a paged
 * result. Here the activity ids are Long end to end, so no narrowing happens.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.mapper.ActivityMapper;
import cn.lorrevo.mmp.brand.domain.entity.Activity;
import cn.lorrevo.mmp.brand.domain.vo.ActivityRequestVO;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class ActivityService {

    private final ActivityMapper activityMapper;

    public Page<Activity> listActivitys(ActivityRequestVO activityRequestVO) {
        // startPage binds only to the very next query on this thread, and that is why the mapper
        // result can be cast to Page.
        PageHelper.startPage(activityRequestVO.getPage(), activityRequestVO.getLimit());
        Activity selector = new Activity();
        selector.setActivityId(activityRequestVO.getActivityId());
        selector.setBrandId(activityRequestVO.getBrandId());
        selector.setBrandCode(activityRequestVO.getBrandCode());
        selector.setChannelId(activityRequestVO.getChannelId());
        selector.setChannelAppId(activityRequestVO.getChannelAppId());
        selector.setStatus(activityRequestVO.getStatus());
        selector.setActivityName(activityRequestVO.getActivityName());
        selector.setActivityType(activityRequestVO.getActivityType());
        selector.setActivityDesc(activityRequestVO.getActivityDesc());
        selector.setStartDate(activityRequestVO.getStartDate());
        selector.setEndDate(activityRequestVO.getEndDate());
        selector.setCreateAt(activityRequestVO.getCreateAt());
        selector.setCreateBy(activityRequestVO.getCreateBy());
        selector.setUpdateAt(activityRequestVO.getUpdateAt());
        selector.setUpdateBy(activityRequestVO.getUpdateBy());
        return (Page<Activity>) this.activityMapper.select(selector);
    }

    /**
     * Returns whatever the mapper yields for the key, which is null-free only when a row exists.
     */
    public Activity getActivityById(long id) {
        return this.activityMapper.selectByPrimaryKey(id);
    }

    /**
     * Returns the activity id read from the entity after the insert, so it is the generated key
     * only if the insert fills it in.
     */
    public Long save(Activity activity) {
        this.activityMapper.insertSelective(activity);
        return activity.getActivityId();
    }

    /**
     * This clears only the creator fields, so unlike the account and detail services the caller's
     * updateAt is written. Returns the mapper's affected row count.
     */
    public Integer updateActivityById(Activity updater) {
        updater.setCreateBy(null);
        updater.setCreateAt(null);
        return this.activityMapper.updateByPrimaryKeySelective(updater);
    }

    /**
     * Runs one selective update per id, setting only the status; an empty array does nothing, and
     * a failure rolls back earlier updates.
     */
    public void updateStatusByIds(Long[] ids, int status) {
        for (Long id : ids) {
            Activity activityUpdater = new Activity()
                    .setActivityId(id)
                    .setStatus(status);
            this.activityMapper.updateByPrimaryKeySelective(activityUpdater);
        }
    }

    public ActivityService(ActivityMapper activityMapper) {
        this.activityMapper = activityMapper;
    }
}
