/*
 * Creates a batch of cards for a card template in the background, tracking its progress in Redis.
 * sendToMQ checks the template's remaining quota, moves the template to its next batch number,
 * stores a PREPARE status record under a per-batch Redis key and hands the work to an executor.
 * The background task takes a per-template Redis lock, marks the batch RUNNING and calls
 * insertBatchCard. insertBatchCard writes cards in sub-batches of up to 5000 through
 * batchInsertCardInfo, each in its own transaction, and rewrites the status record after each
 * step. The last card number per template is kept in Redis, so later sub-batches and batches
 * continue numbering from it.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.api.common.CardInfoStatus;
import cn.lorrevo.mmp.brand.api.common.GenerateCardInfoStatus;
import cn.lorrevo.mmp.brand.api.constant.RedisKey;
import cn.lorrevo.mmp.brand.admin.api.dto.GenerateBatchCardStatusDTO;
import cn.lorrevo.mmp.brand.api.helper.CardBatchNoHelper;
import cn.lorrevo.mmp.brand.admin.api.mapper.CardInfoMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper.CardTemplateBatchNoLogMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper.CardTemplateMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper_custom.CardInfoCustomMapper;
import cn.lorrevo.mmp.brand.api.utils.Encryptor;
import cn.lorrevo.mmp.brand.api.utils.RedisUtil;
import cn.lorrevo.mmp.brand.domain.entity.CardInfo;
import cn.lorrevo.mmp.brand.domain.entity.CardTemplate;
import cn.lorrevo.mmp.brand.domain.entity.CardTemplateBatchNoLog;

import com.alibaba.fastjson.JSON;
import com.pcgroup.framework.core.id.impl.snowflake.SnowflakeIdGenerator;

import java.security.SecureRandom;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.SessionCallback;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class GenerateBatchCardService {
    private static final Logger logger = LoggerFactory.getLogger(GenerateBatchCardService.class);
    /**
     * Shared source of the random 1 to 9 gap added between consecutive card numbers.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final CardInfoMapper cardInfoMapper;
    private final CardInfoCustomMapper cardInfoCustomMapper;
    private final RedisTemplate<String, String> redisTemplate;
    private final CardTemplateMapper cardTemplateMapper;
    private final CardTemplateBatchNoLogMapper cardTemplateBatchNoLogMapper;
    private final Encryptor encryptor;
    private final RedisUtil redisUtil;
    /**
     * Runs initCardInfoAsyncRunnable off the request thread, so sendToMQ returns before any card
     * is written.
     */
    private final Executor commonExecutor;
    private final DataSourceTransactionManager transactionManager;
    private final TransactionDefinition transactionDefinition;

    /**
     * Validates the request, advances the template and queues the generation task; the outcome is
     * reported only as a message string, and any exception inside the try is logged and turned
     * into "生成异常".
     */
    @Transactional(rollbackFor = Exception.class)
    public String sendToMQ(Integer cardTemplateId, Integer generateNum) {
        logger.info("卡模板准备生成批次");
        CardTemplate cardTemplate = cardTemplateMapper.selectByPrimaryKey(cardTemplateId);
        try {
            if (cardTemplate == null) {
                logger.error("静态卡模板（{}）不存在", cardTemplateId);
                return "卡模板不存在";
            }
            // A null limit means no quota. With limit 1000, 800 already generated and generateNum
            // 300, 300 > 200, so the request is rejected.
            if (cardTemplate.getCardmumLimit() != null && generateNum > cardTemplate.getCardmumLimit() - cardTemplate.getGeneratedNumber()) {
                logger.error("待生成静态卡数量:{}, 超过卡模板({})剩余可生成数量({})", generateNum, cardTemplateId, cardTemplate.getCardmumLimit() - cardTemplate.getGeneratedNumber());
                return "待生成数量超过剩余数量";
            }
            // The next batch number is derived from the template's current one; the template row
            // is updated to it below, together with the new generated total.
            String nextBatchNo = CardBatchNoHelper.generateNextBatchNo(cardTemplate.getCardBatchNo(), cardTemplateId.longValue());
            // 更新卡模板批次
            CardTemplate cardTemplateUpdater = new CardTemplate();
            cardTemplateUpdater.setCardTemplateId(cardTemplate.getCardTemplateId());
            cardTemplateUpdater.setCardBatchNo(nextBatchNo);
            cardTemplateUpdater.setGeneratedNumber(cardTemplate.getGeneratedNumber() + generateNum);

            String batchNoStatusKey = RedisKey.getGenerateBatchNoStatusKey(nextBatchNo);
            String distributedLock = RedisKey.getCardTemplateDistributedLock(cardTemplateId.longValue());
            // Either key being present means a generation for this batch or this template is
            // already in progress, so nothing is changed.
            if (redisUtil.get(batchNoStatusKey) != null) {
                logger.error("批次({})正在生成，请勿重复执行", nextBatchNo);
                return "正在生成,请勿重复执行";
            }
            if (redisUtil.get(distributedLock) != null) {
                logger.error("卡模板({})正在生成一批卡，请勿重复执行", cardTemplate.getCardTemplateId());
                return "正在生成,请勿重复执行";
            }
            // The template update happens only after both Redis checks pass, so a rejected repeat
            // request leaves the quota untouched.
            cardTemplateMapper.updateByPrimaryKeySelective(cardTemplateUpdater);
            GenerateBatchCardStatusDTO batchCardStatus = new GenerateBatchCardStatusDTO()
                    .setCardBatchNo(nextBatchNo)
                    .setCardTemplateId(cardTemplateId.longValue())
                    .setPlanGenerationNum(generateNum)
                    .setCurrentGeneratedNum(0)
                    .setStatus(GenerateCardInfoStatus.PREPARE);
            // 缓存批次生成的状态
            redisUtil.set(batchNoStatusKey, JSON.toJSONString(batchCardStatus));
            // 异步执行生成一批静态卡的任务
            commonExecutor.execute(() -> initCardInfoAsyncRunnable(cardTemplateId, nextBatchNo, generateNum));
            logger.info("卡模板生成任务（批次号：{}）准备执行", nextBatchNo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            return "生成异常";
        }
        return "新增成功，正在开始生成";
    }

    /**
     * Background body: it runs only while the batch status is still PREPARE and only when it wins
     * the template lock, which turns repeated or concurrent submissions into logged no-ops.
     */
    private void initCardInfoAsyncRunnable(Integer cardTemplateId, String cardBatchNo, Integer generateNum) {
        CardTemplate cardTemplateSelector = new CardTemplate();
        cardTemplateSelector.setCardTemplateId(cardTemplateId);
        // The template is read again here because the task runs later on another thread.
        CardTemplate cardTemplate = cardTemplateMapper.selectByPrimaryKey(cardTemplateSelector);
        if (cardTemplate == null) {
            logger.error("卡模板({})不存在，终止任务", cardTemplateId);
            return;
        }
        String batchNoStatusKey = RedisKey.getGenerateBatchNoStatusKey(cardBatchNo);
        // 分布式锁的key
        String distributedLock = RedisKey.getCardTemplateDistributedLock(cardTemplateId.longValue());
        // 通过 redis 获取当前批次的生成状态
        String redisJsonStr = redisUtil.get(batchNoStatusKey);
        if (!StringUtils.isEmpty(redisJsonStr)) {
            GenerateBatchCardStatusDTO generateBatchCardStatusDTO = JSON.parseObject(redisJsonStr, GenerateBatchCardStatusDTO.class);
            // 如果生成批次不为 PREPARE 状态，则不重复执行
            if (generateBatchCardStatusDTO.getStatus() != null && GenerateCardInfoStatus.isPrepare(generateBatchCardStatusDTO.getStatus())) {
                // 利用 setNX 的原子操作，设置分布式锁，value 为当前的批次号
                if (redisUtil.setIfAbsent(distributedLock, cardBatchNo, 30L, TimeUnit.MINUTES)) {
                    generateBatchCardStatusDTO.setStatus(GenerateCardInfoStatus.RUNNING);
                    generateBatchCardStatusDTO.setStartTime(new Date());
                    // 更新批次生成状态
                    updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO);
                    // 执行生成
                    insertBatchCard(cardTemplate, cardBatchNo, generateNum, generateBatchCardStatusDTO);
                    // 任务结束后，删除分布式锁
                    logger.info("生成静态卡任务（{}）执行结束", cardBatchNo);
                    // The lock is removed only if it still holds this batch number; if it expired
                    // and another batch acquired it meanwhile, that batch's lock is left in place.
                    if (cardBatchNo.equals(redisUtil.get(distributedLock))) {
                        redisUtil.delete(distributedLock);
                    }
                } else {
                    logger.error("卡模板({})正在生成一批卡，不重复执行，终止任务", cardTemplateId);
                }
            } else {
                logger.warn("生成静态卡任务状态（{}）不是\"{}\"，终止任务", generateBatchCardStatusDTO.getStatusMsg(), GenerateCardInfoStatus.PREPARE.getMsg());
            }
        } else {
            logger.warn("任务不存在，终止任务");
        }
    }

    /**
     * Writes generateNum cards in sub-batches and keeps the Redis status record current. A
     * sub-batch that returns false is retried with freshly drawn numbers. An exception ends the
     * task as FAILED at once. After 500 counted failures the next failure ends it too. On
     * completion a batch log row is written and the status becomes SUCCESS.
     */
    private void insertBatchCard(CardTemplate cardTemplate,
                                 String cardBatchNo, int generateNum,
                                 GenerateBatchCardStatusDTO generateBatchCardStatusDTO) {
        String batchNoStatusKey = RedisKey.getGenerateBatchNoStatusKey(cardBatchNo);
        long start = System.currentTimeMillis();
        // Prototype whose shared fields are copied into every generated card by
        // batchInsertCardInfo.
        CardInfo cardInfo = new CardInfo();
        cardInfo.setCardTemplateId(cardTemplate.getCardTemplateId());
        cardInfo.setCardnumPrefix(cardTemplate.getCardnumPrefix());
        cardInfo.setCardType(cardTemplate.getCardType());
        cardInfo.setCardBatchNo(cardBatchNo);
        cardInfo.setStatus(CardInfoStatus.UNUSED.getStatus());
        cardInfo.setCreateAt(new Date());
        cardInfo.setCreateBy("admin");
        cardInfo.setUpdateAt(new Date());
        cardInfo.setUpdateBy("admin");

        // 计算卡号中前缀之后部分的长度
        int randomLength = cardTemplate.getCardmumLength() - cardTemplate.getCardnumPrefix().length();
        // 一批次插入 5000 条静态卡数据
        int subBatchNum = 5000;
        // 总共循环的次数
        int subBatchCount = (generateNum + subBatchNum - 1) / subBatchNum;
        // 最后一批剩余的静态卡数目
        int lastBatchNum = generateNum - (subBatchCount - 1) * subBatchNum;
        logger.info("开始批量生成静态卡: " +
                            "总生成数量：{}, " +
                            "每批插入{}条, " +
                            "分{}批插入", generateNum, subBatchNum, subBatchCount);
        int currentThreshold = 0;
        int i = 1;
        // i advances only on success, so a failed sub-batch is retried with the same size instead
        // of being skipped.
        while (i <= subBatchCount) {
            logger.info("第{}批开始生成", i);
            int batchCount = (lastBatchNum > 0 && i == subBatchCount) ? lastBatchNum : subBatchNum;
            boolean success;
            try {
                success = batchInsertCardInfo(cardTemplate.getCardnumPrefix(),
                        cardInfo,
                        randomLength,
                        batchCount);
            } catch (Exception e) {
                generateBatchCardStatusDTO.setStatus(GenerateCardInfoStatus.FAILED);
                updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO);
                e.printStackTrace();
                logger.error("插入失败" + e.getMessage());
                return;
            }
            if (success) {
                i++;
                // Progress is saved after every successful sub-batch, so readers of the status key
                // see currentGeneratedNum grow in steps of batchCount.
                updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO.increaseCurrGeneratedNum(batchCount));
                continue;
            }
            // The counter spans the whole task, not one sub-batch. The check runs before the
            // increment, so the task stops on the 501st failure and records 500.
            if (currentThreshold >= 500) {
                logger.info("累计插入失败{}次，达到失败阈值，终止任务", currentThreshold);
                generateBatchCardStatusDTO.setStatus(GenerateCardInfoStatus.FAILED);
                generateBatchCardStatusDTO.setFailedTimes(currentThreshold);
                generateBatchCardStatusDTO.setErrorMessage("累计插入失败次数达到失败阈值500，终止任务");
                updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO);
                return;
            }
            logger.info("第{}批插入失败，将重新生成", i);
            currentThreshold++;
        }
        long end = System.currentTimeMillis();
        // Integer division of milliseconds, e.g. 2500 ms is logged as 2 s; the same truncated
        // value is stored as totalUseSecondTime.
        logger.info("消耗时间: {}s", (end - start) / 1000);
        logger.info("累计插入失败{}次", currentThreshold);
        // 记录本批次的生成日志
        CardTemplateBatchNoLog log = new CardTemplateBatchNoLog();
        log.setCardTemplateId(cardTemplate.getCardTemplateId());
        log.setCardBatchNo(cardBatchNo);
        log.setGeneratedNumber(generateNum);
        log.setLeftNumber(0);
        log.setCreateAt(new Date());
        log.setCreateBy("admin");
        cardTemplateBatchNoLogMapper.insertSelective(log);
        generateBatchCardStatusDTO.setStatus(GenerateCardInfoStatus.SUCCESS);
        generateBatchCardStatusDTO.setTotalUseSecondTime((end - start) / 1000);
        generateBatchCardStatusDTO.setFailedTimes(currentThreshold);
        updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO);
    }

    /**
     * Builds subBatchNum cards with increasing numbers and commits them in one transaction. The
     * new highest number goes to Redis only after the commit, so a rolled-back attempt does not
     * move the counter. Returns false on any insert failure, letting the caller retry.
     */
    private boolean batchInsertCardInfo(String cardnumPrefix,
                                        CardInfo cardInfo,
                                        int randomLength, int subBatchNum) throws Exception {
        List<CardInfo> cardInfos = new LinkedList<>();
        // 按照卡模板id 从 redis 中获取最大的卡号
        String lastNumKey = RedisKey.getCardTemplateLastNumKey(cardInfo.getCardTemplateId().longValue());
        String redisStr = redisUtil.get(lastNumKey);
        long maxNo;
        // Without a Redis value, the base is the template's last stored card number with the
        // prefix stripped, or 0 if it has none. For prefix "AB", "AB0000000123" gives 123.
        if (StringUtils.isEmpty(redisStr)) {
            String lastCardNo = cardInfoCustomMapper.findLastCardNoByCardTemplateId(
                    cardInfo.getCardTemplateId().longValue());
            // 如果通过卡模板 id 未从数据库获取卡号，则从零开始计算，否则，则按照最大卡号计算
            maxNo = StringUtils.isEmpty(lastCardNo) ? 0 : Long.parseLong(lastCardNo.substring(cardnumPrefix.length()));
        } else {
            maxNo = Long.parseLong(redisStr);
        }

        for (int j = 0; j < subBatchNum; j++) {
            CardInfo newCardInfo = new CardInfo();
            BeanUtils.copyProperties(cardInfo, newCardInfo);
            // nextInt(9) yields 0 to 8, so each card is 1 to 9 above the previous one; from 100
            // the next number falls in 101 to 109.
            maxNo += RANDOM.nextInt(9) + 1;
            // Running past the digit capacity is raised as a plain Exception, which
            // insertBatchCard treats as fatal rather than retrying.
            if (maxNo > Math.pow(10, randomLength)) {
                throw new Exception();
            }
            // Zero-pads the number to randomLength digits: prefix "AB", randomLength 6 and maxNo
            // 42 give "AB000042".
            newCardInfo.setCardNo(cardnumPrefix + String.format("%0" + randomLength + "d", maxNo));
            // The plain password is the first 6 hex characters of a random UUID; only its
            // encrypted form is stored on the card.
            String password = UUID.randomUUID().toString().replace("-", "").substring(0, 6);
            newCardInfo.setCardPassword(encryptor.encrypt(password));
            newCardInfo.setCardId(new SnowflakeIdGenerator().getLong());
            cardInfos.add(newCardInfo);
        }
        TransactionStatus transactionStatus = transactionManager.getTransaction(transactionDefinition);
        try {
            long start = System.currentTimeMillis();
            cardInfoCustomMapper.batchInsert(cardInfos);
            transactionManager.commit(transactionStatus);
            // 插入成功，将 maxNo 更新到 Redis 中
            redisUtil.set(lastNumKey, maxNo + "");
            logger.info("sql插入耗时：{}ms", System.currentTimeMillis() - start);
        } catch (DuplicateKeyException e) {
            transactionManager.rollback(transactionStatus);
            logger.warn("批量插入静态卡，卡号重复，回滚该小批次静态卡");
            return false;
        } catch (Exception e) {
            transactionManager.rollback(transactionStatus);
            logger.error("批量插入静态卡卡异常，回滚该小批次静态卡");
            e.printStackTrace();
            return false;
        }
        // 将生成的静态卡，存入 redis中
        long start = System.currentTimeMillis();
        // Card numbers are cached in a Redis list keyed by template id and batch number, and only
        // after the database commit has succeeded.
        String key = RedisKey.getCardInfoCacheKey(Long.valueOf(cardInfo.getCardTemplateId()), cardInfo.getCardBatchNo());
        // 通过 pipeline 的方式将数据批量插入到 redis 中
        redisTemplate.executePipelined(new SessionCallback() {
            @Override
            public Object execute(RedisOperations operations) throws DataAccessException {
                // leftPushAll pushes each number in list order onto the head, so the last
                // generated card ends up first in the list.
                operations.opsForList().leftPushAll(key, cardInfos.stream().map(CardInfo::getCardNo).collect(Collectors.toList()));
                return null;
            }
        });
        logger.info("redis插入耗时：{}ms", System.currentTimeMillis() - start);
        return true;
    }

    /**
     * Replaces the whole status record with the DTO's current state as JSON, so callers must pass
     * the fully updated DTO.
     */
    private void updateBatchCardStatus(String statusKey, GenerateBatchCardStatusDTO batchCardStatus) {
        redisUtil.set(statusKey, JSON.toJSONString(batchCardStatus));
    }

    public GenerateBatchCardService(CardInfoMapper cardInfoMapper,
                                    CardInfoCustomMapper cardInfoCustomMapper,
                                    RedisTemplate<String, String> redisTemplate,
                                    CardTemplateMapper cardTemplateMapper,
                                    CardTemplateBatchNoLogMapper cardTemplateBatchNoLogMapper,
                                    Encryptor encryptor,
                                    RedisUtil redisUtil,
                                    Executor commonExecutor,
                                    DataSourceTransactionManager transactionManager,
                                    TransactionDefinition transactionDefinition) {
        this.cardInfoMapper = cardInfoMapper;
        this.cardInfoCustomMapper = cardInfoCustomMapper;
        this.redisTemplate = redisTemplate;
        this.cardTemplateMapper = cardTemplateMapper;
        this.cardTemplateBatchNoLogMapper = cardTemplateBatchNoLogMapper;
        this.encryptor = encryptor;
        this.redisUtil = redisUtil;
        this.commonExecutor = commonExecutor;
        this.transactionManager = transactionManager;
        this.transactionDefinition = transactionDefinition;
    }
}
