/*
 * Manages links between card-coupon templates and activities: it lists the activities linked to
 * one template page by page, reads and inserts link rows, selectively updates them, and changes
 * their status in bulk. Every public method runs in the class-level transaction, which rolls back
 * on any exception. Listing works in two steps: it reads the link rows for the template, then
 * pages over the activity table using the collected activity ids.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.mapper.ActivityMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper.CardCouponTemplateActivityMapper;
import cn.lorrevo.mmp.brand.domain.entity.Activity;
import cn.lorrevo.mmp.brand.domain.entity.CardCouponTemplateActivity;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 卡券模板活动
 */
@Service
@RequiredArgsConstructor
@Transactional(rollbackFor = Exception.class)
public class CardCouponTemplateActivityService {

    private final CardCouponTemplateActivityMapper cardCouponTemplateActivityMapper;
    private final ActivityMapper activityMapper;

    /**
     * 分页查询卡券模板关联的活动
     */
    public Page<Activity> listCardCouponTemplateActivitys(Integer id, Integer page, Integer limit) {
        // Only the non-null fields of the selector become equality conditions, so only the
        // template id filters here. A null id leaves no condition and matches every link row.
        CardCouponTemplateActivity selector = new CardCouponTemplateActivity();
        selector.setCardCouponTemplateId(id);
        List<CardCouponTemplateActivity> CardCouponTemplateActivityList = cardCouponTemplateActivityMapper.select(selector);
        List<Integer> idsList = new ArrayList<Integer>();
        for (CardCouponTemplateActivity cardCouponTemplateActivity: CardCouponTemplateActivityList) {
            idsList.add(cardCouponTemplateActivity.getActivityId());
        }
        // Returning an empty page here skips the activity query, which would otherwise run with an
        // empty IN value list.
        if (idsList.isEmpty()) {
            return new Page<Activity>();
        }
        Example e = new Example(Activity.class);
        Example.Criteria criteria = e.createCriteria();
        criteria.andIn("activityId", idsList);
        // startPage binds to the next query on this thread, so it has to come after the link
        // lookup and just before the activity query. For example, links to activities 3 and 8 with
        // page 1 and limit 10 give one page that holds both activities.
        PageHelper.startPage(page, limit);
        return (Page<Activity>) activityMapper.selectByExample(e);
    }

    /**
     * 卡券模板活动信息
     * @param id
     * @return
     */
    public CardCouponTemplateActivity getCardCouponTemplateActivityById(long id) {
        return cardCouponTemplateActivityMapper.selectByPrimaryKey(id);
    }

    /**
     * 添加
     * @param cardCouponTemplateActivity
     * @return
     */
    public Integer save(CardCouponTemplateActivity cardCouponTemplateActivity) {
        cardCouponTemplateActivityMapper.insertSelective(cardCouponTemplateActivity);
        return cardCouponTemplateActivity.getCardCouponTemplateActivityId();
    }

    /**
     * 修改
     * @param updater
     */
    public void updateCardCouponTemplateActivityById(CardCouponTemplateActivity updater) {
        // Clearing these three fields keeps the selective update from writing them, so the
        // creation data and updateAt stay as stored. Only the other non-null fields change, and
        // the row is matched on its primary key.
        updater.setCreateBy(null);
        updater.setCreateAt(null);
        updater.setUpdateAt(null);
        cardCouponTemplateActivityMapper.updateByPrimaryKeySelective(updater);
    }

    /**
     * 根据id批量修改状态
     * @param ids
     * @param status
     */
    public void updateStatusByIds(Integer[] ids, int status) {
        // Each id gets its own selective update, and only the status column is written. An empty
        // array changes nothing.
        for (Integer id : ids) {
            CardCouponTemplateActivity cardCouponTemplateActivityUpdater = new CardCouponTemplateActivity().setCardCouponTemplateActivityId(id).setStatus(status);
            cardCouponTemplateActivityMapper.updateByPrimaryKeySelective(cardCouponTemplateActivityUpdater);
        }
    }

    /**
     * Inserts a new link with the creation time set to now and the creator fixed to "admin". It
     * returns the row count from insertSelective, not the new link id.
     */
    public Integer setting(Integer activityId, Integer cardCouponTemplateId) {
        CardCouponTemplateActivity cardCouponTemplateActivity = new CardCouponTemplateActivity();
        cardCouponTemplateActivity.setActivityId(activityId);
        cardCouponTemplateActivity.setCardCouponTemplateId(cardCouponTemplateId);
        cardCouponTemplateActivity.setCreateAt(new Date());
        cardCouponTemplateActivity.setCreateBy("admin");
        return cardCouponTemplateActivityMapper.insertSelective(cardCouponTemplateActivity);
    }
}
