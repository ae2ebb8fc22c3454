/*
 * Queues and runs bulk creation of static cards for a card template, and reports on it. sendToMQ
 * checks the template's remaining quota, derives the next batch number, and writes a batch log row
 * and the updated template counters in one annotated transaction. It then stores a PREPARE status
 * JSON in Redis under the batch key and hands the work to an executor. The worker re-checks that
 * status and takes a per-template Redis lock. It inserts cards in sub-batches of 5000, each in its
 * own hand-managed transaction, and after each committed sub-batch it rewrites the status JSON and
 * pushes the new card numbers onto a Redis list. Callers poll the status by batch number, and
 * fillCardInfoToRedis rebuilds that list from the database.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.common.CardInfoStatus;
import cn.lorrevo.mmp.brand.api.common.GenerateCardInfoStatus;
import cn.lorrevo.mmp.brand.api.constant.RedisKey;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.GenerateBatchCardFlushRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.GenerateBatchCardRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.GenerateBatchCardStatusRequestData;
import cn.lorrevo.mmp.brand.api.domain.dto.GenerateBatchCardStatusDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.CardInfo;
import cn.lorrevo.mmp.brand.api.domain.entity.CardTemplate;
import cn.lorrevo.mmp.brand.api.domain.entity.CardTemplateBatchNoLog;
import cn.lorrevo.mmp.brand.api.exceptions.InitCardInfoException;
import cn.lorrevo.mmp.brand.api.helper.CardBatchNoHelper;
import cn.lorrevo.mmp.brand.api.mapper.CardInfoMapper;
import cn.lorrevo.mmp.brand.api.mapper.CardTemplateBatchNoLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.CardTemplateMapper;
import cn.lorrevo.mmp.brand.api.mapper_custom.CardInfoCustomMapper;
import cn.lorrevo.mmp.brand.api.utils.Encryptor;
import cn.lorrevo.mmp.brand.api.utils.RedisUtil;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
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

    private final static Logger logger = LoggerFactory.getLogger(GenerateBatchCardService.class);

    /**
     * Shared across calls; it only supplies the 1 to 9 gap between consecutive card numbers.
     */
    private final static SecureRandom RANDOM = new SecureRandom();

    private final CardInfoMapper cardInfoMapper;

    private final CardInfoCustomMapper cardInfoCustomMapper;

    /**
     * Used for pipelined pushes of card numbers onto the per-batch Redis list.
     */
    private final RedisTemplate<String, String> redisTemplate;

    private final CardTemplateMapper cardTemplateMapper;

    private final CardTemplateBatchNoLogMapper cardTemplateBatchNoLogMapper;

    private final Encryptor encryptor;

    private final RedisUtil redisUtil;

    /**
     * Runs initCardInfoAsyncRunnable off the request thread, so sendToMQ returns once the task is
     * queued.
     */
    private final Executor commonExecutor;

    /**
     * Together with transactionDefinition, lets batchInsertCardInfo start, commit and roll back
     * one transaction per sub-batch by hand.
     */
    private final DataSourceTransactionManager transactionManager;

    private final TransactionDefinition transactionDefinition;


    /**
     * 生成静态卡任务入队
     *
     * @param data 批量生成请求参数
     * @throws InitCardInfoException 生成静态卡信息异常
     */
    @Transactional(rollbackFor = Exception.class)
    public void sendToMQ(GenerateBatchCardRequestData data) throws InitCardInfoException {
        logger.info("卡模板准备生成批次");
        // 查询卡模板
        CardTemplate cardTemplate = cardTemplateMapper.selectByPrimaryKey(data.getCardTemplateId());
        // A missing template stops the request before anything is written to the database or
        // Redis.
        if (cardTemplate == null) {
            logger.error("静态卡模板（{}）不存在", data.getCardTemplateId());
            throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_STATIC_CARD_TEMPLATE_IS_NOT_EXIST_WRONG);
        }

        // 判断预计生成静态卡数量是否超过卡模板剩余可生成数量
        if (cardTemplate.getCardmumLimit() != null &&
                data.getGenerateNum() > (cardTemplate.getCardmumLimit() - cardTemplate.getGeneratedNumber())) {
            // Reached only when a limit is set and the request exceeds limit minus generated. For
            // example, limit 1000 with 800 generated leaves 200, so 300 is rejected and 200
            // passes. A null limit skips this check.
            logger.error("待生成静态卡数量:{}, 超过卡模板({})剩余可生成数量({})",
                    data.getGenerateNum(), data.getCardTemplateId(),
                    (cardTemplate.getCardmumLimit() - cardTemplate.getGeneratedNumber()));
            throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_GENERATE_TOO_MUCH_CARD_WRONG);
        }

        // 生成本次批次号
        String nextBatchNo = CardBatchNoHelper.generateNextBatchNo(cardTemplate.getCardBatchNo(), cardTemplate.getCardTemplateId());

        // The planned count goes into both the generated and left fields of the batch log.
        CardTemplateBatchNoLog log = new CardTemplateBatchNoLog();
        log.setCardTemplateId(cardTemplate.getCardTemplateId());
        log.setCardBatchNo(nextBatchNo);
        log.setGeneratedNumber(data.getGenerateNum());
        log.setLeftNumber(data.getGenerateNum());
        log.setCreateAt(new Date());
        log.setCreateBy("admin");
        // 生成卡模板批次日志
        cardTemplateBatchNoLogMapper.insertSelective(log);

        // The selective update writes only the batch number and generated count. For example, 800
        // already generated plus 200 requested stores 1000.
        CardTemplate cardTemplateUpdater = new CardTemplate();
        cardTemplateUpdater.setCardTemplateId(cardTemplate.getCardTemplateId());
        cardTemplateUpdater.setCardBatchNo(nextBatchNo);
        cardTemplateUpdater.setGeneratedNumber(cardTemplate.getGeneratedNumber().intValue() + data.getGenerateNum());
        // 更新卡模板已生成数量和批次号
        cardTemplateMapper.updateByPrimaryKeySelective(cardTemplateUpdater);

        // The status key is per batch number; the lock key is per template, so two batches of one
        // template never run together.
        String batchNoStatusKey = RedisKey.getGenerateBatchNoStatusKey(nextBatchNo);
        String distributedLock = RedisKey.getCardTemplateDistributedLock(cardTemplate.getCardTemplateId());

        // 检验是否重复提交
        if (redisUtil.get(batchNoStatusKey) != null) {
            // This throw, like any exception in this method, makes the rollbackFor = Exception
            // transaction undo the batch log insert and template update above.
            logger.error("批次({})正在生成，请勿重复执行", nextBatchNo);
            throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_ALREADY_GENERATE_WRONG);
        }

        // 检验分布式锁是否存在
        if (redisUtil.get(distributedLock) != null) {
            // The lock key exists while a worker for some batch of this template is still running,
            // or until it expires.
            logger.error("卡模板({})正在生成一批卡，请勿重复执行", cardTemplate.getCardTemplateId());
            throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_ALREADY_GENERATE_WRONG);
        }

        // 新增批次号状态
        GenerateBatchCardStatusDTO batchCardStatus = new GenerateBatchCardStatusDTO()
                .setCardBatchNo(nextBatchNo)
                .setCardTemplateId(data.getCardTemplateId())
                .setPlanGenerationNum(data.getGenerateNum())
                .setCurrentGeneratedNum(0)
                .setStatus(GenerateCardInfoStatus.PREPARE);
        // PREPARE must be written before the task is queued, because the worker stops unless it
        // finds exactly this status.
        redisUtil.set(batchNoStatusKey, JSON.toJSONString(batchCardStatus));

        // 发送任务给线程池
        commonExecutor.execute(() -> initCardInfoAsyncRunnable(cardTemplate.getCardTemplateId(), nextBatchNo, data.getGenerateNum()));

        // Only the hand-off has happened here; progress is read later through
        // getInitCardInfoResponseStatus with the batch number.
        logger.info("卡模板生成任务（批次号：{}）准备执行", nextBatchNo);
    }

    /**
     * 生成静态卡
     *
     * @param cardTemplateId 卡模板id
     * @param cardBatchNo    批次号
     * @param generateNum    生成数量
     */
    private void initCardInfoAsyncRunnable(Long cardTemplateId, String cardBatchNo, Integer generateNum) {
        // 获取卡模板信息
        CardTemplate cardTemplateSelector = new CardTemplate();
        cardTemplateSelector.setCardTemplateId(cardTemplateId);
        // The template is reloaded on the worker thread so insertBatchCard uses the stored prefix,
        // length and type. If the template is missing, the task ends without touching the status
        // key.
        CardTemplate cardTemplate = cardTemplateMapper.selectByPrimaryKey(cardTemplateSelector);
        if (cardTemplate == null) {
            logger.error("卡模板({})不存在，终止任务", cardTemplateId);
            return;
        }

        String batchNoStatusKey = RedisKey.getGenerateBatchNoStatusKey(cardBatchNo);
        String distributedLock = RedisKey.getCardTemplateDistributedLock(cardTemplateId);

        // 查询任务是否存在
        String redisJsonStr = redisUtil.get(batchNoStatusKey);
        // An empty status means nothing was queued under this batch number.
        if (StringUtils.isEmpty(redisJsonStr)) {
            logger.warn("任务不存在，终止任务");
            return;
        }

        // 获取任务结果
        GenerateBatchCardStatusDTO generateBatchCardStatusDTO = JSON.parseObject(redisJsonStr, GenerateBatchCardStatusDTO.class);
        // Any status other than PREPARE ends the task, so a batch that already ran or is running
        // is not started again.
        if (generateBatchCardStatusDTO.getStatus() == null ||
                !GenerateCardInfoStatus.isPrepare(generateBatchCardStatusDTO.getStatus())) {
            logger.warn("生成静态卡任务状态（{}）不是\"{}\"，终止任务",
                    generateBatchCardStatusDTO.getStatusMsg(), GenerateCardInfoStatus.PREPARE.getMsg());
            return;
        }

        // 获取分布式锁
        if (!redisUtil.setIfAbsent(distributedLock, cardBatchNo, 30L, TimeUnit.MINUTES)) {
            // The lock holds the batch number and expires after 30 minutes. When another batch
            // holds it, this task ends and its status stays PREPARE.
            logger.error("卡模板({})正在生成一批卡，不重复执行，终止任务", cardTemplateId);
            return;
        }

        // 更新状态为执行中
        generateBatchCardStatusDTO.setStatus(GenerateCardInfoStatus.RUNNING);
        // Setting RUNNING before any insert makes fillCardInfoToRedis refuse this batch until the
        // job finishes.
        generateBatchCardStatusDTO.setStartTime(new Date());
        updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO);

        // 批量插入卡
        insertBatchCard(cardTemplate, cardBatchNo, generateNum, generateBatchCardStatusDTO);

        // Reached whether insertBatchCard ended in SUCCESS or FAILED.
        logger.info("生成静态卡任务（{}）执行结束", cardBatchNo);

        // 解锁
        if (cardBatchNo.equals(redisUtil.get(distributedLock))) {
            // The lock is removed only if it still carries this batch number, so a lock that
            // expired and was then taken by another batch is left in place.
            redisUtil.delete(distributedLock);
        }
    }

    /**
     * 批量插入卡
     *
     * @param cardTemplate               卡模板
     * @param cardBatchNo                批次号
     * @param generateNum                生成数量
     * @param generateBatchCardStatusDTO 任务执行状态
     */
    private void insertBatchCard(CardTemplate cardTemplate, String cardBatchNo, int generateNum,
                                 GenerateBatchCardStatusDTO generateBatchCardStatusDTO) {
        String batchNoStatusKey = RedisKey.getGenerateBatchNoStatusKey(cardBatchNo);

        long start = System.currentTimeMillis();
        // A template row whose fields are copied into every generated card; card number, password
        // and id are set per card in batchInsertCardInfo.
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

        // 随机数的长度为卡号总长度 - 卡号前缀长度
        int randomLength = cardTemplate.getCardmumLength() - cardTemplate.getCardnumPrefix().length();

        // 每个小批次插入的数量
        int subBatchNum = 5000;
        // Ceiling division. For 12000 cards: (12000 + 4999) / 5000 = 3 sub-batches, and
        // lastBatchNum = 12000 - 2 * 5000 = 2000. For 10000 the result is 2 sub-batches with a
        // last batch of 5000. For 0 the result is 0 and the loop body never runs.
        int subBatchCount = (generateNum + subBatchNum - 1) / subBatchNum;
        int lastBatchNum = generateNum - (subBatchCount - 1) * subBatchNum;

        logger.info("开始批量生成静态卡: 总生成数量：{}, 每批插入{}条, 分{}批插入", generateNum, subBatchNum, subBatchCount);
        // Counts failed sub-batch attempts over the whole job; it is not reset after a success.
        int currentThreshold = 0;
        // i advances only on success, so a failed sub-batch is rebuilt with fresh numbers and
        // tried again.
        for (int i = 1; i <= subBatchCount; ) {
            logger.info("第{}批开始生成", i);
            /*
            产生一批随机数
             */
            int singleBatchNum;
            // Only the final pass uses the remainder. In the 12000 example, pass 3 inserts 2000
            // rows.
            if (lastBatchNum > 0 && i == subBatchCount) {
                singleBatchNum = lastBatchNum;
            } else {
                singleBatchNum = subBatchNum;
            }
            boolean success;
            try {
                // Running out of number space throws and is not retried, because card numbers only
                // grow.
                success = batchInsertCardInfo(cardTemplate.getCardnumPrefix(), cardInfo, randomLength, singleBatchNum);
            } catch (InitCardInfoException e) {
                // Sub-batches committed before this point stay in the database and the Redis list;
                // currentGeneratedNum still shows how many there are.
                generateBatchCardStatusDTO.setStatus(GenerateCardInfoStatus.FAILED);
                generateBatchCardStatusDTO.setErrorMessage(ResponseCode.BATCH_GENERATE_REACH_THRESHOLD_WRONG.getMessage());
                updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO);
                logger.error(ResponseCode.BATCH_GENERATE_REACH_THRESHOLD_WRONG.getMessage());
                return;
            }
            if (success) {
                i = i + 1;
                // The status JSON is rewritten after each committed sub-batch, so pollers see
                // progress in steps of up to 5000.
                generateBatchCardStatusDTO.increaseCurrGeneratedNum(singleBatchNum);
                updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO);
            } else {
                // 批量插入失败，失败次数累加
                if (currentThreshold >= 500) {
                    // The check runs before the counter grows, so failures 1 to 500 are retried
                    // and the 501st ends the job with failedTimes 500.
                    logger.info("累计插入失败{}次，达到失败阈值，终止任务", currentThreshold);
                    generateBatchCardStatusDTO.setStatus(GenerateCardInfoStatus.FAILED);
                    generateBatchCardStatusDTO.setFailedTimes(currentThreshold);
                    generateBatchCardStatusDTO.setErrorMessage("累计插入失败次数达到失败阈值500，终止任务");
                    updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO);
                    return;
                } else {
                    logger.info("第{}批插入失败，将重新生成", i);
                    currentThreshold++;
                }
            }
        }
        // Covers every sub-batch including retries. Integer division truncates, so 1999 ms is
        // reported as 1 s.
        long end = System.currentTimeMillis();
        logger.info("消耗时间: {}s", (end - start) / 1000);
        logger.info("累计插入失败{}次", currentThreshold);

        // 累计失败次数没有超过失败阈值
        generateBatchCardStatusDTO.setStatus(GenerateCardInfoStatus.SUCCESS);
        // SUCCESS is reached only after every sub-batch has committed.
        generateBatchCardStatusDTO.setTotalUseSecondTime((end - start) / 1000);
        generateBatchCardStatusDTO.setFailedTimes(currentThreshold);
        updateBatchCardStatus(batchNoStatusKey, generateBatchCardStatusDTO);
    }

    /**
     * 单个批次插入
     *
     * @param cardnumPrefix  cardPrefix
     * @param cardInfo       cardInfo
     * @param randomLength   长度
     * @param singleBatchNum singleBatchNum
     * @return bool
     */
    private boolean batchInsertCardInfo(String cardnumPrefix, CardInfo cardInfo, int randomLength, int singleBatchNum)
            throws InitCardInfoException {
        List<CardInfo> cardInfos = new LinkedList<>();

        // Starting point for this sub-batch's numbers, taken from the numeric part after the
        // prefix.
        long maxNo = 0L;

        // The key is per template, not per batch, so numbering continues across all batches of one
        // template.
        String lastNumKey = RedisKey.getCardTemplateLastNumKey(cardInfo.getCardTemplateId());
        String redisStr = redisUtil.get(lastNumKey);

        // The Redis value wins; otherwise the last card number stored in the database is parsed
        // after stripping the prefix. For example, prefix "88" and "880000123" give 123.
        if (!StringUtils.isEmpty(redisStr)) {
            maxNo = Long.parseLong(redisStr);
        } else {
            String lastCardNo = cardInfoCustomMapper.findLastCardNoByCardTemplateId(cardInfo.getCardTemplateId());
            // With no earlier card, maxNo stays 0 and the first card gets a number from 1 to 9.
            if (!StringUtils.isEmpty(lastCardNo)) {
                maxNo = Long.parseLong(lastCardNo.substring(cardnumPrefix.length()));
            }
        }

        // 手工代码事务 start
        TransactionStatus transactionStatus = transactionManager.getTransaction(transactionDefinition);
        // All rows are built in memory before one batch insert, so a failure leaves none of them.
        for (int j = 0; j < singleBatchNum; j++) {
            CardInfo newCardInfo = new CardInfo();
            BeanUtils.copyProperties(cardInfo, newCardInfo);

            /*
            累加1到9的随机数，保证卡号递增不重复
             */
            maxNo += RANDOM.nextInt(9) + 1;
            // The numeric part must fit in randomLength digits. For randomLength 6 the bound is
            // 1,000,000, so the largest allowed is 999999. The open transaction is rolled back
            // before throwing even though nothing was inserted.
            if (maxNo >= Math.pow(10, randomLength)) {
                transactionManager.rollback(transactionStatus);
                throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_REACH_THRESHOLD_WRONG);
            }
            // Zero-padded to randomLength. For example, prefix "88", length 6 and maxNo 42 give
            // "88000042".
            newCardInfo.setCardNo(cardnumPrefix + String.format("%0" + randomLength + "d", maxNo));

            /*
            UUID生成默认6位密码
             */
            String password = UUID.randomUUID().toString().replace("-", "").substring(0, 6);
            // Six hex characters from a random UUID; only the encrypted form is kept on the card.
            newCardInfo.setCardPassword(encryptor.encrypt(password));

            /*
            雪花算法生成primary key(cardId)
             */
            newCardInfo.setCardId(new SnowflakeIdGenerator().getLong());

            cardInfos.add(newCardInfo);
        }

        /*
        sql存储
         */
        try {
            long start = System.currentTimeMillis();

            // The last number in Redis is updated only after the commit. A rolled-back sub-batch
            // therefore leaves it unchanged, and the retry starts from the same value with new
            // random gaps.
            cardInfoCustomMapper.batchInsert(cardInfos);
            // 事务提交
            transactionManager.commit(transactionStatus);

            redisUtil.set(lastNumKey, maxNo + "");

            logger.info("sql插入耗时：{}ms", System.currentTimeMillis() - start);
        } catch (DuplicateKeyException e) {
            // sql存储失败 卡号重复 回滚本小批次卡
            transactionManager.rollback(transactionStatus);
            // Returning false makes insertBatchCard count a failure and rebuild this sub-batch.
            logger.warn("批量插入静态卡，卡号重复，回滚该小批次静态卡");
            return false;
        } catch (Exception e) {
            // Any other insert or commit error is handled the same way as a duplicate: rollback
            // and false.
            transactionManager.rollback(transactionStatus);
            logger.error("批量插入静态卡卡异常，回滚该小批次静态卡");
            e.printStackTrace();
            return false;
        }

        long start = System.currentTimeMillis();

        /*
        卡信息缓存至redis
         */
        String key = RedisKey.getCardInfoCacheKey(cardInfo.getCardTemplateId(), cardInfo.getCardBatchNo());
        // Runs only after the commit. leftPushAll puts this sub-batch's numbers at the head of the
        // per-template, per-batch list.
        redisTemplate.executePipelined(new SessionCallback<Object>() {
            @Override
            public Object execute(RedisOperations operations) throws DataAccessException {
                operations.opsForList().leftPushAll(key, cardInfos.stream().map(CardInfo::getCardNo).collect(Collectors.toList()));
                return null;
            }
        });

        logger.info("redis插入耗时：{}ms", System.currentTimeMillis() - start);

        // True means the rows are committed and their numbers were pushed to Redis.
        return true;
    }


    /**
     * 更新任务执行状态
     *
     * @param statusKey       任务执行状态Redis key
     * @param batchCardStatus 执行结果
     */
    private void updateBatchCardStatus(String statusKey, GenerateBatchCardStatusDTO batchCardStatus) {
        // Overwrites the whole JSON each time, so the last writer's fields are what pollers see.
        redisUtil.set(statusKey, JSON.toJSONString(batchCardStatus));
    }


    /**
     * 查询卡信息生成结果
     *
     * @param data 任务提交结果
     * @return 任务执行结果
     */
    public GenerateBatchCardStatusDTO getInitCardInfoResponseStatus(GenerateBatchCardStatusRequestData data) {

        String statusKey = RedisKey.getGenerateBatchNoStatusKey(data.getCardBatchNo());
        String redisJsonStr = redisUtil.get(statusKey);
        // An unknown batch returns EMPTY with zero counts, echoing the requested ids, instead of
        // null.
        if (redisJsonStr == null) {
            return new GenerateBatchCardStatusDTO().setCardBatchNo(data.getCardBatchNo())
                    .setCardTemplateId(data.getCardTemplateId())
                    .setPlanGenerationNum(0)
                    .setCurrentGeneratedNum(0)
                    .setStatus(GenerateCardInfoStatus.EMPTY);
        }

        return JSON.parseObject(redisJsonStr, GenerateBatchCardStatusDTO.class);
    }


    /**
     * 根据数据库中生成好的静态卡信息刷入至redis中
     *
     */
    public int fillCardInfoToRedis(GenerateBatchCardFlushRequestData data) throws InitCardInfoException {

        String statusKey = RedisKey.getGenerateBatchNoStatusKey(data.getCardBatchNo());
        String redisJsonStr = redisUtil.get(statusKey);
        // Only a RUNNING batch is refused; a missing key or any other status lets the rebuild go
        // ahead.
        if (redisJsonStr != null) {
            GenerateBatchCardStatusDTO generateBatchCardStatusDTO = JSON.parseObject(redisJsonStr, GenerateBatchCardStatusDTO.class);
            boolean isRunning = (generateBatchCardStatusDTO != null && generateBatchCardStatusDTO.getStatus() != null &&
                    GenerateCardInfoStatus.isRunning(generateBatchCardStatusDTO.getStatus()));
            if (isRunning) {
                throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_IS_RUNNING_CAN_NOT_FILL_BY_MANUAL_WRONG);
            }
        }
        // The same list key that batchInsertCardInfo pushes to, so the old list is cleared before
        // the rebuild.
        String key = RedisKey.getCardInfoCacheKey(data.getCardTemplateId(), data.getCardBatchNo());

        // 删除存在的redis key
        redisUtil.lDeleteBigList(key);

        CardInfo cardInfoCount = new CardInfo();
        cardInfoCount.setCardTemplateId(data.getCardTemplateId());
        cardInfoCount.setCardBatchNo(data.getCardBatchNo());
        cardInfoCount.setStatus(0);
        // 统计本卡批次中的所有未使用过的静态卡数量
        int total = cardInfoMapper.selectCount(cardInfoCount);

        // count sums the rows actually pushed, which can differ from total if rows change between
        // the count and the page queries.
        int count = 0;
        int pageSize = 5000;

        // Runs ceil(total / 5000) pages. For 12000, pages 1 to 3 run and page 4 fails 20000 <
        // 17000. For 0, the first test 5000 < 5000 fails and no page runs.
        for (int pageNo = 1; pageNo * pageSize < (total + pageSize); pageNo ++) {
            // PageHelper applies to the next query on this thread, so startPage must come directly
            // before the select.
            PageHelper.startPage(pageNo, pageSize);
            CardInfo cardInfo = new CardInfo();
            cardInfo.setCardTemplateId(data.getCardTemplateId());
            cardInfo.setCardBatchNo(data.getCardBatchNo());
            cardInfo.setStatus(0);
            // 卡清单
            List<CardInfo> cardInfoResults = cardInfoMapper.select(cardInfo);
            redisTemplate.executePipelined(new SessionCallback<Object>() {
                @Override
                public Object execute(RedisOperations operations) throws DataAccessException {
                    // Each page is pushed to the head of the list, so later pages sit in front of
                    // earlier ones.
                    redisUtil.lLeftPushAll(key, cardInfoResults.stream().map(CardInfo::getCardNo).collect(Collectors.toList()));
                    return null;
                }
            });
            count += cardInfoResults.size();
        }
        return count;
    }


    public GenerateBatchCardService(CardInfoMapper cardInfoMapper, CardInfoCustomMapper cardInfoCustomMapper, RedisTemplate<String, String> redisTemplate, CardTemplateMapper cardTemplateMapper, CardTemplateBatchNoLogMapper cardTemplateBatchNoLogMapper, Encryptor encryptor, RedisUtil redisUtil, Executor commonExecutor, DataSourceTransactionManager transactionManager, TransactionDefinition transactionDefinition) {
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
