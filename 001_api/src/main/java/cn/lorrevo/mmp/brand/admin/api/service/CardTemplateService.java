/*
 * Lists, reads, creates and updates card templates, and pages through the batch-number log rows of
 * a template. The list and log queries filter through example entities. Updates clear the creation
 * fields so the selective update keeps them, and all methods share the class-level transaction.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.mapper.CardTemplateBatchNoLogMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper.CardTemplateMapper;
import cn.lorrevo.mmp.brand.domain.entity.CardTemplate;
import cn.lorrevo.mmp.brand.domain.entity.CardTemplateBatchNoLog;
import cn.lorrevo.mmp.brand.domain.vo.CardTemplateRequestVO;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 权益规则类云卡模板
 */
@Service
@RequiredArgsConstructor
@Transactional(rollbackFor = Exception.class)
public class CardTemplateService {

    private final CardTemplateMapper cardTemplateMapper;
    private final CardTemplateBatchNoLogMapper cardTemplateBatchNoLogMapper;
    /**
     * 列表
     */
    public Page<CardTemplate> listCardTemplates(CardTemplateRequestVO cardTemplateRequestVO) {
        // startPage affects the next query on this thread, and building the selector runs no
        // query, so the page settings reach the select below.
        PageHelper.startPage(cardTemplateRequestVO.getPage(), cardTemplateRequestVO.getLimit());
        // Every non-null field copied here becomes an exact-match condition joined with AND, so a
        // name filter must equal the stored name. Fields left null add no condition, and an empty
        // request lists all templates page by page.
        CardTemplate selector=new CardTemplate() ;
        selector.setCardTemplateId(cardTemplateRequestVO.getCardTemplateId());
        selector.setCardTemplateName(cardTemplateRequestVO.getCardTemplateName());
        selector.setCardnumPrefix(cardTemplateRequestVO.getCardnumPrefix());
        selector.setCardmumLength(cardTemplateRequestVO.getCardmumLength());
        selector.setTemplateStartDate(cardTemplateRequestVO.getTemplateStartDate());
        selector.setTemplateEndDate(cardTemplateRequestVO.getTemplateEndDate());
        selector.setCardType(cardTemplateRequestVO.getCardType());
        selector.setCardBatchNo(cardTemplateRequestVO.getCardBatchNo());
        selector.setGeneratedNumber(cardTemplateRequestVO.getGeneratedNumber());
        selector.setCardmumLimit(cardTemplateRequestVO.getCardmumLimit());
        selector.setCreateAt(cardTemplateRequestVO.getCreateAt());
        selector.setCreateBy(cardTemplateRequestVO.getCreateBy());
        selector.setUpdateAt(cardTemplateRequestVO.getUpdateAt());
        selector.setUpdateBy(cardTemplateRequestVO.getUpdateBy());

        return (Page<CardTemplate>) cardTemplateMapper.select(selector);
    }

    /**
     * 查
     * @param id
     * @return
     */
    public CardTemplate getCardTemplateById(long id) {
        // Returns null when no row has this id.
        return cardTemplateMapper.selectByPrimaryKey(id);
    }

    /**
     *查看批次信息
     * @param id
     * @return
     */
    public  Page<CardTemplateBatchNoLog> getCardTemplateBatchNoLogById(Integer id, Integer page, Integer limit){
        // Pages the log rows whose template id equals the argument. A null id leaves no condition
        // and pages all log rows.
        PageHelper.startPage(page, limit);
        CardTemplateBatchNoLog selector=new CardTemplateBatchNoLog();
        selector.setCardTemplateId(id);
        return  (Page<CardTemplateBatchNoLog>) cardTemplateBatchNoLogMapper.select(selector);
    }

    /**
     * 新
     * @param cardTemplate
     * @return
     */
    public Integer save(CardTemplate cardTemplate) {
        cardTemplateMapper.insertSelective(cardTemplate);
        // Returns the id field of the same entity as it stands after the insert.
        return cardTemplate.getCardTemplateId();
    }

    /**
     * 改
     * @param cardTemplate
     */
    public Integer updateCardTemplateById(CardTemplate cardTemplate) {
        // Nulling these fields keeps the selective update from writing them, so the creation data
        // and updateAt stay unchanged.
        cardTemplate.setCreateBy(null);
        cardTemplate.setCreateAt(null);
        cardTemplate.setUpdateAt(null);
        // Returns the affected row count, which is 0 when no template has the given id.
        return cardTemplateMapper.updateByPrimaryKeySelective(cardTemplate);
    }

    /**
     * 批量修改状态
     * @param ids
     * @param status
     */
    public void updateStatusByIds(Integer[] ids, int status) {
        // Each id gets its own selective update that writes only status, and an empty array is a
        // no-op.
        for (Integer id : ids) {
            CardTemplate cardTemplateUpdater = new CardTemplate().setCardTemplateId(id).setStatus(status);
            cardTemplateMapper.updateByPrimaryKeySelective(cardTemplateUpdater);
        }
    }

}
