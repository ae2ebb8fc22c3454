/*
 * Records consumption counts for a card. memberTransactionConsume reads the card's current tier
 * and passes the message's count and amount to disposeConsumeAcc, which MemberTierService also
 * calls after a tier change. disposeConsumeAcc logs the new and old values in a consume record,
 * then overwrites the totals on the card's point row.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.ConsumeAccDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CardConsumeRecord;
import cn.lorrevo.mmp.common.base.domain.entity.CardPoint;
import cn.lorrevo.mmp.common.base.domain.entity.CardTier;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McMemberTransactionDTO;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.mapper.CardConsumeRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTierMapper;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * @description: 交易service
 **/
@Service
public class TransactionService {
    private static final Logger logger = LoggerFactory.getLogger(TransactionService.class);
    private final CardPointMapper cardPointMapper;
    private final CardConsumeRecordMapper cardConsumeRecordMapper;
    private final CardTierMapper cardTierMapper;

    @Transactional(rollbackFor = Exception.class)
    public void     memberTransactionConsume(McMemberTransactionDTO mcMemberTransactionDTO) {
        Long cardNo = mcMemberTransactionDTO.getCardNo();
        Integer transactionNum = mcMemberTransactionDTO.getTransactionNum();
        Integer transactionAmount = mcMemberTransactionDTO.getTransactionAmount();
        // The tier row is looked up with the card number as its primary key. The tier only goes
        // into ConsumeAccDTO, whose tier disposeConsumeAcc does not read.
        CardTier cardTier = cardTierMapper.selectByPrimaryKey(cardNo);
        ConsumeAccDTO consumeAcc = new ConsumeAccDTO(transactionNum, transactionAmount, cardTier.getTierValue());
        // No operation object id is passed, so these consume records hold null there, unlike the
        // tier-driven ones, which hold the message id.
        disposeConsumeAcc(consumeAcc, cardNo, OperationType.TRANSACTION_CONSUME, null, new Date());
    }
    @Transactional(rollbackFor = Exception.class)
    public void     disposeConsumeAcc       (ConsumeAccDTO consumeAcc, Long cardNo, OperationType operationType, String operationObjectId, Date now) throws BaseException {
        Example example = new Example(CardPoint.class);
        example.and().andEqualTo("cardNo", cardNo);
        CardPoint cardPoint = cardPointMapper.selectOneByExample(example);
        if (cardPoint == null) {
            logger.error("查询cardPoint不存在: cardNo: {}", cardNo);
            throw new BaseException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        //插入消费流水
        Integer currentConsumeNumber = consumeAcc.getConsumeNumber();
        Integer currentConsumeValue = consumeAcc.getConsumeValue();
        Integer consumeNumber = cardPoint.getConsumeNumber();
        Integer consumeValue = cardPoint.getConsumeValue();
        CardConsumeRecord cardConsumeRecord = new CardConsumeRecord();
        cardConsumeRecord.setCardNo(cardNo);
        cardConsumeRecord.setConsumeNumber(currentConsumeNumber);
        cardConsumeRecord.setConsumeValue(currentConsumeValue);
        cardConsumeRecord.setOldConsumeNumber(consumeNumber);
        cardConsumeRecord.setOldConsumeValue(consumeValue);
        cardConsumeRecord.setOperationType(operationType.getOperationType());
        cardConsumeRecord.setOperationTypeName(operationType.getOperationTypeName());
        cardConsumeRecord.setOperationObjectId(operationObjectId);
        cardConsumeRecord.setCreateAt(now);
        cardConsumeRecordMapper.insert(cardConsumeRecord);

        //更新消费次数和消费金额
        cardPoint.setConsumeNumber(currentConsumeNumber);
        cardPoint.setConsumeValue(currentConsumeValue);
        cardPoint.setUpdateAt(now);
        // updateByPrimaryKey writes every column of the loaded row, so its other fields are
        // written back as they were read.
        cardPointMapper.updateByPrimaryKey(cardPoint);
    }

    public TransactionService(CardPointMapper cardPointMapper, CardConsumeRecordMapper cardConsumeRecordMapper, CardTierMapper cardTierMapper) {
        this.cardPointMapper = cardPointMapper;
        this.cardConsumeRecordMapper = cardConsumeRecordMapper;
        this.cardTierMapper = cardTierMapper;
    }
}
