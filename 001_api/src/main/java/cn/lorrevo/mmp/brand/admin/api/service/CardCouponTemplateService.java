/*
 * Creates, lists, reads and updates card-coupon templates together with their segment and account
 * link rows. Saving inserts the template with status 1 and recovers its id by querying on the
 * inserted values. It then looks up the segment by number and the account by value, and inserts
 * one link row for each that carries the new id. Updating follows the same order but uses
 * selective updates, and all writes share the class-level transaction, so an exception in a later
 * step rolls back the earlier writes.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.mapper.CardCouponTemplateAccountMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper.CardCouponTemplateMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper.CardCouponTemplateSegmentMapper;
import cn.lorrevo.mmp.brand.domain.entity.Account;
import cn.lorrevo.mmp.brand.domain.entity.CardCouponTemplate;
import cn.lorrevo.mmp.brand.domain.entity.CardCouponTemplateAccount;
import cn.lorrevo.mmp.brand.domain.entity.CardCouponTemplateSegment;
import cn.lorrevo.mmp.brand.domain.entity.Segment;
import cn.lorrevo.mmp.brand.domain.vo.CardCouponTemplateRequestVO;
import cn.lorrevo.mmp.brand.domain.vo.CardCouponTemplateResponseVO;

import java.util.Comparator;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.pcgroup.framework.common.mapper.Dozer;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 卡券模板
 */
@Service
@RequiredArgsConstructor
@Transactional(rollbackFor = Exception.class)
public class CardCouponTemplateService {

    private final CardCouponTemplateMapper cardCouponTemplateMapper;
    private final SegmentService segmentService;
    private final CardCouponTemplateAccountMapper cardCouponTemplateAccountMapper;
    private final CardCouponTemplateSegmentMapper cardCouponTemplateSegmentMapper;
    private final AccountService accountService;

    /**
     * 列表
     */
    public Page<CardCouponTemplateResponseVO> listCardCouponTemplates(CardCouponTemplateRequestVO cardCouponTemplateRequestVO) {
        // startPage applies to the next query on this thread, so the result of the mapper's
        // selectList comes back as a Page and can be cast to one. The filter conditions themselves
        // live in the mapper's query.
        PageHelper.startPage(cardCouponTemplateRequestVO.getPage(), cardCouponTemplateRequestVO.getLimit());
        return (Page<CardCouponTemplateResponseVO>) cardCouponTemplateMapper.selectList(cardCouponTemplateRequestVO);
    }

    /**
     * 模板信息
     * @param id
     * @return
     */
    public CardCouponTemplateResponseVO getCardCouponTemplateById(Integer id) {
        // Reads one template through the mapper's own query rather than a primary-key lookup, and
        // returns it in the response VO shape.
        return cardCouponTemplateMapper.selectByQueryId(id);
    }

    /**
     * 添加
     * @param cardCouponTemplateRequestVO
     * @return
     */
    public Integer save(CardCouponTemplateRequestVO cardCouponTemplateRequestVO) {
        //0.拷贝
        CardCouponTemplate cardCouponTemplate = Dozer.map(cardCouponTemplateRequestVO, CardCouponTemplate.class);
        // A new template always starts with status 1, and that value also takes part in the id
        // lookup below.
        cardCouponTemplate.setStatus(1);
        cardCouponTemplateMapper.insertSelective(cardCouponTemplate);
        // The id is read back with a lookup on every non-null field of the inserted entity; if
        // another row holds identical values, the matching row with the highest id is taken.
        CardCouponTemplate cardCouponForId = cardCouponTemplateMapper.select(cardCouponTemplate).stream()
                .max(Comparator.comparing(CardCouponTemplate::getCardCouponTemplateId)).get();
        // This looked-up id, not any id on the request, is written onto both link rows.
        Integer cardCouponTemplateId = cardCouponForId.getCardCouponTemplateId();
        //2.查询线岛圈
        Segment segment = segmentService.getSegmentByNo(cardCouponTemplateRequestVO.getSegmentNo()).get(0);
        // Dozer copies matching properties from the segment, and the template id is then set so
        // the link points at the new template.
        CardCouponTemplateSegment cardCouponTemplateSegment = Dozer.map(segment, CardCouponTemplateSegment.class);
        cardCouponTemplateSegment.setCardCouponTemplateId(cardCouponTemplateId);
        cardCouponTemplateSegmentMapper.insertSelective(cardCouponTemplateSegment);
        //3.查询参与账号
        Account account = accountService.getAccountByValue(cardCouponTemplateRequestVO.getAccountValue()).get(0);
        CardCouponTemplateAccount cardCouponTemplateAccount = Dozer.map(account, CardCouponTemplateAccount.class);
        cardCouponTemplateAccount.setCardCouponTemplateId(cardCouponTemplateId);
        cardCouponTemplateAccountMapper.insertSelective(cardCouponTemplateAccount);
        // The result is the constant 1 whatever happened above, not the new template id.
        return 1;
    }

    /**
     * 修改
     * @param cardCouponTemplateRequestVO
     */
    public void updateCardCouponTemplateById(CardCouponTemplateRequestVO cardCouponTemplateRequestVO) {
        //0.拷贝
        CardCouponTemplate cardCouponTemplate = Dozer.map(cardCouponTemplateRequestVO, CardCouponTemplate.class);
        // Only the non-null fields of the mapped template are written, matched on its primary key,
        // so the request must carry the template id. Status is not forced here.
        cardCouponTemplateMapper.updateByPrimaryKeySelective(cardCouponTemplate);
        //1.查询线岛圈
        Segment segment = segmentService.getSegmentByNo(cardCouponTemplateRequestVO.getSegmentNo()).get(0);
        CardCouponTemplateSegment cardCouponTemplateSegment = Dozer.map(segment, CardCouponTemplateSegment.class);
        cardCouponTemplateSegment.setCardCouponTemplateId(cardCouponTemplateRequestVO.getCardCouponTemplateId());
        // This selectively updates the segment link, which is located by the link entity's primary
        // key as mapped from the segment. The template id is taken from the request.
        cardCouponTemplateSegmentMapper.updateByPrimaryKeySelective(cardCouponTemplateSegment);
        //2.查询参与账号
        Account account = accountService.getAccountByValue(cardCouponTemplateRequestVO.getAccountValue()).get(0);
        CardCouponTemplateAccount cardCouponTemplateAccount = Dozer.map(account, CardCouponTemplateAccount.class);
        cardCouponTemplateAccount.setCardCouponTemplateId(cardCouponTemplateRequestVO.getCardCouponTemplateId());
        // The account link follows the same pattern. If no row matches the key, nothing changes
        // and no error is raised.
        cardCouponTemplateAccountMapper.updateByPrimaryKeySelective(cardCouponTemplateAccount);
    }

    /**
     * 根据id批量修改状态
     * @param ids
     * @param status
     */
    public void updateStatusByIds(Integer[] ids, int status) {
        // Each id gets its own selective update that writes only the status column, and an empty
        // array changes nothing.
        for (Integer id : ids) {
            CardCouponTemplate cardCouponTemplateUpdater = new CardCouponTemplate().setCardCouponTemplateId(id).setStatus(status);
            cardCouponTemplateMapper.updateByPrimaryKeySelective(cardCouponTemplateUpdater);
        }
    }
}
