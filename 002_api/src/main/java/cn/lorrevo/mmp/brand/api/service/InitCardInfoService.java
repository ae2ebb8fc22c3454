/*
 * Rebuilds Redis lists of card numbers for cards with status 0, generates batches of static cards,
 * and runs one-off data jobs over member and card tables. The cache rebuilds read card rows page
 * by page with PageHelper. Each card number is pushed onto a Redis list keyed by template and
 * batch, and a list is cleared the first time a run touches it. The asynchronous rebuild is
 * guarded by a ten-minute Redis flag and runs on an executor. It reports progress as JSON under a
 * per-run timestamp key, which the status query finds through a static list of timestamps. Static
 * card generation checks the template, inserts cards in chunks of 1000, then logs the batch and
 * raises the template's generated count.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.common.CardInfoStatus;
import cn.lorrevo.mmp.brand.api.constant.RedisKey;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.InitCardInfoResponseAsyncStatusData;
import cn.lorrevo.mmp.brand.api.domain.data.InitCardInfoResponseData;
import cn.lorrevo.mmp.brand.api.domain.data.InitCardPushWuidServiceData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberCardRelation;
import cn.lorrevo.mmp.brand.api.domain.data.TransferMemberCardToMemberCardResponseData;
import cn.lorrevo.mmp.brand.api.domain.dto.CardInfoSubDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.CardInfo;
import cn.lorrevo.mmp.brand.api.domain.entity.CardTemplate;
import cn.lorrevo.mmp.brand.api.domain.entity.CardTemplateBatchNoLog;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;
import cn.lorrevo.mmp.brand.api.exceptions.InitCardInfoException;
import cn.lorrevo.mmp.brand.api.helper.CardBatchNoHelper;
import cn.lorrevo.mmp.brand.api.mapper.CardInfoMapper;
import cn.lorrevo.mmp.brand.api.mapper.CardTemplateBatchNoLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.CardTemplateMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberCardMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberCardRelationMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.brand.api.mapper_custom.CardInfoCustomMapper;
import cn.lorrevo.mmp.brand.api.utils.Encryptor;
import cn.lorrevo.mmp.brand.api.utils.RedisUtil;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateRequestData;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateResponseData;
import cn.lorrevo.mmp.global.domain.vo.RequestVO;
import cn.lorrevo.mmp.global.feign.WuidRemoteService;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.pcgroup.framework.api.entity.Response;
import com.pcgroup.framework.core.id.impl.snowflake.SnowflakeIdGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Public methods called through the Spring proxy run in a transaction that rolls back on any
 * Exception, checked ones included, so a failing chunk in batch generation also undoes the earlier
 * chunks.
 */
@Service
@Transactional(rollbackFor = java.lang.Exception.class)
public class InitCardInfoService {

    private static final Logger logger = LoggerFactory.getLogger(InitCardInfoService.class);

    private final CardInfoMapper cardInfoMapper;

    private final CardInfoCustomMapper cardInfoCustomMapper;

    /**
     * Holds the per-template, per-batch lists of card numbers; every rebuild writes to them with
     * leftPush.
     */
    private final RedisTemplate<String, String> redisTemplate;

    private final CardTemplateMapper cardTemplateMapper;

    private final CardTemplateBatchNoLogMapper cardTemplateBatchNoLogMapper;

    private final MemberCardMapper memberCardMapper;

    private final MemberCardRelationMapper memberCardRelationMapper;

    private final Encryptor encryptor;

    /**
     * Used for the plain string keys: the async guard flag and the per-run status JSON.
     */
    private final RedisUtil redisUtil;

    /**
     * Runs the asynchronous cache rebuild off the request thread.
     */
    private final Executor commonExecutor;

    private final MemberInfoMapper memberInfoMapper;

    private final WuidRemoteService wuidRemoteService;

    private final MemberAppUserMapper memberAppUserMapper;

    /**
     * Timestamps of every async run started in this JVM, shared by all brands; the status query
     * walks this list, so runs started in another process are not reported here.
     */
    private static List<String> timestamps = new ArrayList<>();

    /**
     * Returns, in start order, the status of each recorded run that has a key for this brand. A
     * timestamp with no key for this brand, such as one from another brand's run, is skipped, so
     * the list may be empty.
     */
    public InitCardInfoResponseAsyncStatusData getInitCardInfoResponseAsyncStatus(Integer brandId) {
        List<InitCardInfoResponseAsyncStatusData.InitCardInfoResponseAsyncStatusDetail> details = new ArrayList<>();
        for (String timestamp : timestamps) {
            String redisJsonStr = redisUtil.get(RedisKey.getCardInfoCacheAsyncStatusKey(brandId, timestamp));
            if (redisJsonStr == null) {
                continue;
            }
            InitCardInfoResponseAsyncStatusData.InitCardInfoResponseAsyncStatusDetail detail = JSON.parseObject(redisJsonStr, InitCardInfoResponseAsyncStatusData.InitCardInfoResponseAsyncStatusDetail.class);
            details.add(detail);
        }
        return new InitCardInfoResponseAsyncStatusData(details);
    }

    /**
     * Rebuilds every card-number list from all status-0 cards, with keys built from template and
     * batch only, and returns how many numbers were pushed.
     */
    public InitCardInfoResponseData initCardInfo(Integer brandId) {
        CardInfo cardInfoCount = new CardInfo();
        cardInfoCount.setStatus(0);
        // The count only sizes the page loop; the rows themselves are then read in pages of 5000.
        int total = cardInfoMapper.selectCount(cardInfoCount);
        Set<String> flags = new HashSet<>();

        int count = 0;
        int pageSize = 5000;
        // Runs ceil(total / pageSize) pages, since the test equals (pageNo - 1) * pageSize <
        // total. For total 12000, pages 1 to 3 run and page 4 stops because 20000 is not below
        // 17000; for total 0 no page runs.
        for (int pageNo = 1; pageNo * pageSize < total + pageSize; pageNo ++) {
            // PageHelper pages only the next query, so startPage must sit right before
            // findCardInfoByStatus.
            PageHelper.startPage(pageNo, pageSize);
            List<CardInfoSubDTO> cardInfoResults = cardInfoCustomMapper.findCardInfoByStatus(0);
            for (CardInfoSubDTO cardInfoResult : cardInfoResults) {
                String key = RedisKey.getCardInfoCacheKey(cardInfoResult.getCardTemplateId(), cardInfoResult.getCardBatchNo());
                // flags records the lists already reset in this run, so later rows append instead
                // of wiping what this run has pushed.
                if (flags.contains(key)) {
                    // leftPush adds at the head, so the last row read for a key ends up first in
                    // its list.
                    redisTemplate.opsForList().leftPush(key, cardInfoResult.getCardNo());
                } else {
                    flags.add(key);
                    // First row for this key in this run: the list from an earlier rebuild is
                    // dropped so that only numbers read now remain. hasKey may return null, so
                    // only an explicit true deletes.
                    Boolean hasKeyFlag = redisTemplate.hasKey(key);
                    if (hasKeyFlag != null && hasKeyFlag) {
                        redisTemplate.delete(key);
                    }
                    redisTemplate.opsForList().leftPush(key, cardInfoResult.getCardNo());
                }
            }
            count += cardInfoResults.size();
        }
        return new InitCardInfoResponseData(count);
    }

    /**
     * Rebuilds the single list for one template and batch. It deletes the list up front, pushes
     * every status-0 card of that batch, reading 100 rows a page, and returns the number pushed.
     */
    public InitCardInfoResponseData initCardInfo(Integer brandId, Long cardTemplateId, String cardBatchNo) {
        String key = RedisKey.getCardInfoCacheKey(cardTemplateId, cardBatchNo);
        Boolean hasKeyFlag = redisTemplate.hasKey(key);
        if (hasKeyFlag != null && hasKeyFlag) {
            redisTemplate.delete(key);
        }

        CardInfo cardInfoCount = new CardInfo();
        cardInfoCount.setCardTemplateId(cardTemplateId);
        cardInfoCount.setCardBatchNo(cardBatchNo);
        cardInfoCount.setStatus(0);
        int total = cardInfoMapper.selectCount(cardInfoCount);
        System.out.println("total: " + total);

        int count = 0;
        int pageSize = 100;
        // Same page formula: total 250 gives pages 1 to 3, the last holding 50 rows.
        for (int pageNo = 1; pageNo * pageSize < total + pageSize; pageNo ++) {
            PageHelper.startPage(pageNo, pageSize);
            CardInfo cardInfoQuery = new CardInfo();
            cardInfoQuery.setCardTemplateId(cardTemplateId);
            cardInfoQuery.setCardBatchNo(cardBatchNo);
            cardInfoQuery.setStatus(0);
            // A fresh filter object for each page; the startPage call above binds to this select.
            List<CardInfo> cardInfoResults = cardInfoMapper.select(cardInfoQuery);
            for (CardInfo cardInfoResult : cardInfoResults) {
                redisTemplate.opsForList().leftPush(key, cardInfoResult.getCardNo());
            }
            count += cardInfoResults.size();
        }
        return new InitCardInfoResponseData(count);
    }

    /**
     * Same full rebuild as initCardInfo(brandId), but the keys include brandId and the run stops
     * early once more than 100000 numbers have been pushed.
     */
    public InitCardInfoResponseData initCardInfo2(Integer brandId) {
        CardInfo cardInfoCount = new CardInfo();
        cardInfoCount.setStatus(0);
        int total = cardInfoMapper.selectCount(cardInfoCount);
        Set<String> flags = new HashSet<>();

        int count = 0;
        int pageSize = 5000;
        for (int pageNo = 1; pageNo * pageSize < total + pageSize; pageNo ++) {
            PageHelper.startPage(pageNo, pageSize);
            List<CardInfoSubDTO> cardInfoResults = cardInfoCustomMapper.findCardInfoByStatus(0);
            for (CardInfoSubDTO cardInfoResult : cardInfoResults) {
                String key = RedisKey.getCardInfoCacheKey(brandId, cardInfoResult.getCardTemplateId(), cardInfoResult.getCardBatchNo());
                if (flags.contains(key)) {
                    redisTemplate.opsForList().leftPush(key, cardInfoResult.getCardNo());
                } else {
                    flags.add(key);
                    Boolean hasKeyFlag = redisTemplate.hasKey(key);
                    if (hasKeyFlag != null && hasKeyFlag) {
                        redisTemplate.delete(key);
                    }
                    redisTemplate.opsForList().leftPush(key, cardInfoResult.getCardNo());
                }
            }
            count += cardInfoResults.size();
            // Checked only after a whole page, so the cap can be passed by up to one page. With
            // full 5000-row pages, page 20 brings count to exactly 100000 and the run continues;
            // page 21 reaches 105000 and stops.
            if(count > 100000) {
                break;
            }
        }
        return new InitCardInfoResponseData(count);
    }

    /**
     * Gives a wuid to members that have a mobile number but no wuid yet. It calls the remote
     * queryOrCreate once per app-user row of the member and stores the returned wuid. disposeCount
     * counts successful calls, so a member with two app users can add two. notDisposeCount counts
     * skipped members, and a member with no app-user rows is counted in neither.
     */
    public InitCardPushWuidServiceData pushMemberInfoToWuidService() {
        int disposeCount = 0;
        int notDisposeCount = 0;
        MemberInfo memberInfoQuery = new MemberInfo();
        // Empty filter, so total is every member row.
        int total = memberInfoMapper.selectCount(memberInfoQuery);
        int pageSize = 5000;
        for (int pageNo = 1; pageNo * pageSize < total + pageSize; pageNo++) {
            PageHelper.startPage(pageNo, pageSize);
            List<MemberInfo> memberInfosResults = memberInfoMapper.select(memberInfoQuery);
            for (MemberInfo memberInfosResult : memberInfosResults) {
                // Members without a mobile number, or already holding a wuid, are counted as not
                // processed and skipped.
                if(StringUtils.isBlank(memberInfosResult.getMobileNo()) || memberInfosResult.getWuid() != null) {
                    notDisposeCount++;
                    continue;
                }
                // The request carries the mobile number and the member id as a string.
                WuidQueryOrCreateRequestData requestData = new WuidQueryOrCreateRequestData(memberInfosResult.getMobileNo(), String.valueOf(memberInfosResult.getMemberId()));
                RequestVO<WuidQueryOrCreateRequestData> request = new RequestVO<>();
                request.setBrandId(memberInfosResult.getBrandId());
                request.setChannelId(memberInfosResult.getChannelId());
                request.setData(requestData);
                MemberAppUser memberAppUserQuery = new MemberAppUser();
                memberAppUserQuery.setMemberId(memberInfosResult.getMemberId());
                List<MemberAppUser> memberAppUserResults = memberAppUserMapper.select(memberAppUserQuery);
                for (MemberAppUser memberAppUserResult : memberAppUserResults) {
                    // each app user's channelAppId is sent as the channelId
                    request.setChannelId(memberAppUserResult.getChannelAppId());
                    Response<WuidQueryOrCreateResponseData> wuidQueryOrCreateResponseDataResponse = wuidRemoteService.queryOrCreate(request);
                    // Only result code "0" counts as success; any other code leaves the member's
                    // wuid unchanged.
                    if (wuidQueryOrCreateResponseDataResponse.getResultCode().equals("0")) {
                        disposeCount++;
                        MemberInfo memberInfoUpdate = new MemberInfo();
                        memberInfoUpdate.setMemberId(memberInfosResult.getMemberId());
                        memberInfoUpdate.setWuid(wuidQueryOrCreateResponseDataResponse.getData().getWuid());
                        // The selective update writes only the wuid column for this member id.
                        memberInfoMapper.updateByPrimaryKeySelective(memberInfoUpdate);
                    }
                }
            }
        }
        return new InitCardPushWuidServiceData(disposeCount, notDisposeCount);
    }

    /**
     * Starts the async rebuild for a brand unless the flag from an earlier start is still set, and
     * returns 0 at once. Progress is read through getInitCardInfoResponseAsyncStatus.
     */
    public InitCardInfoResponseData initCardInfoAsync(Integer brandId) {
        String flagKey = RedisKey.getCardInfoCacheAsyncStatusKey(brandId, "FLAG");
        // The runnable never deletes the FLAG key; it only expires after the ten minutes set
        // below, so a brand can start at most one run per ten minutes.
        if (redisUtil.get(flagKey) != null) {
            return new InitCardInfoResponseData(0);
        }
        redisUtil.setEx(flagKey, "RUNNING", 10L, TimeUnit.MINUTES);
        // The runnable is called on this, not through the Spring proxy, and on an executor thread,
        // so it runs outside the caller's transaction.
        commonExecutor.execute(() -> {
            initCardInfoAsyncRunnable(brandId);
        });
        return new InitCardInfoResponseData(0);
    }

    /**
     * Does the brand-keyed full rebuild like initCardInfo2, but without the 100000 cap. It writes
     * a status JSON to Redis at the start, after every page and at the end. On any exception, the
     * message replaces the status text and the run stops.
     */
    public void initCardInfoAsyncRunnable(Integer brandId) {
        // The run id is the start time in milliseconds. It is recorded before the status key is
        // checked.
        String timestamp = String.valueOf((new Date()).getTime());
        timestamps.add(timestamp);
        String statusKey = RedisKey.getCardInfoCacheAsyncStatusKey(brandId, timestamp);
        // A status key that already exists means a run for the same brand started in the same
        // millisecond; this run then does nothing.
        if (redisUtil.get(statusKey) != null) {
            return;
        }
        InitCardInfoResponseAsyncStatusData.InitCardInfoResponseAsyncStatusDetail detail = new InitCardInfoResponseAsyncStatusData.InitCardInfoResponseAsyncStatusDetail();
        try {
            int count = 0;
            int cycleCount = 0;
            String cycleRunningInfo = "Running Cycle %d";
            String cycleFinishedInfo = "Finished Cycle %d";
            detail.setOptionTime(timestamp);
            // Status text reads "Running Cycle n", where n is the number of pages done; at the end
            // it becomes "Finished Cycle n", e.g. "Finished Cycle 3" for 12000 rows.
            detail.setOptionStatus(String.format(cycleRunningInfo, cycleCount));
            detail.setParams("brandId: " + brandId);
            detail.setCount(0);

            // Written before the counting starts, so a caller polling sees the run with count 0 as
            // soon as it begins.
            redisUtil.set(statusKey, JSON.toJSONString(detail));

            CardInfo cardInfoCount = new CardInfo();
            cardInfoCount.setStatus(0);
            int total = cardInfoMapper.selectCount(cardInfoCount);
            Set<String> flags = new HashSet<>();

            int pageSize = 5000;
            for (int pageNo = 1; pageNo * pageSize < total + pageSize; pageNo++) {
                PageHelper.startPage(pageNo, pageSize);
                List<CardInfoSubDTO> cardInfoResults = cardInfoCustomMapper.findCardInfoByStatus(0);
                for (CardInfoSubDTO cardInfoResult : cardInfoResults) {
                    String key = RedisKey.getCardInfoCacheKey(brandId, cardInfoResult.getCardTemplateId(), cardInfoResult.getCardBatchNo());
                    if (flags.contains(key)) {
                        redisTemplate.opsForList().leftPush(key, cardInfoResult.getCardNo());
                    } else {
                        flags.add(key);
                        Boolean hasKeyFlag = redisTemplate.hasKey(key);
                        if (hasKeyFlag != null && hasKeyFlag) {
                            redisTemplate.delete(key);
                        }
                        redisTemplate.opsForList().leftPush(key, cardInfoResult.getCardNo());
                    }
                }
                cycleCount++;
                count += cardInfoResults.size();

                detail.setOptionStatus(String.format(cycleRunningInfo, cycleCount));
                detail.setCount(count);
                // Rewritten after each page, so polling shows the pages done and the numbers
                // pushed so far.
                redisUtil.set(statusKey, JSON.toJSONString(detail));
            }
            detail.setOptionStatus(String.format(cycleFinishedInfo, cycleCount));
            detail.setCount(count);
            redisUtil.set(statusKey, JSON.toJSONString(detail));
        } catch (Exception e) {
            // count keeps the value from the last finished page, which shows how far the run got
            // before failing.
            detail.setOptionStatus(e.getMessage());
            redisUtil.set(statusKey, JSON.toJSONString(detail));
        }
    }

    /**
     * Generates needNumber static cards under a new batch number. It then logs the batch and
     * raises the template's generated count by needNumber; an insert failure aborts before that.
     */
    public void batchGenerateStaticCard(Long cardTemplateId, Integer needNumber, Boolean encrypt) throws InitCardInfoException {
        // Throws if needNumber is not positive or the template does not exist, before any card is
        // built.
        CardTemplate cardTemplate = checkRequestParam(cardTemplateId, needNumber);
        // next batch number for this template
        String nextCardBatchNo = CardBatchNoHelper.generateNextBatchNo(cardTemplate.getCardBatchNo(), cardTemplateId);
        Integer cardmumLimit = cardTemplate.getCardmumLimit();
        Integer generatedNumber = cardTemplate.getGeneratedNumber();
        String cardnumPrefix = cardTemplate.getCardnumPrefix();
        Integer cardmumLength = cardTemplate.getCardmumLength();
        // A null limit means no cap. Otherwise the request must fit in what is left: limit 10000
        // with 9500 generated allows at most 500, so needNumber 600 throws and reports 500 as the
        // remaining amount.
        if (cardmumLimit != null && needNumber > (cardmumLimit - generatedNumber)) {
            throw ResponseCode.BATCH_GENERATE_STATIC_CARD_WRONG.toRuntimeException(needNumber, cardTemplateId, cardmumLimit - generatedNumber);
        }

        // values shared by every card of this batch
        CardInfo cardInfo = new CardInfo();
        cardInfo.setCardTemplateId(cardTemplateId);
        cardInfo.setCardnumPrefix(cardnumPrefix);
        cardInfo.setCardType(2);
        cardInfo.setCardBatchNo(nextCardBatchNo);
        cardInfo.setStatus(CardInfoStatus.UNUSED.getStatus());
        cardInfo.setCreateAt(new Date());
        cardInfo.setCreateBy("admin");
        cardInfo.setUpdateAt(new Date());
        cardInfo.setUpdateBy("admin");

        // number of cardNo digits after the prefix
        Integer randomLength = cardmumLength - cardnumPrefix.length();
        // split into batches of batchNum
        int count = needNumber, batchNum = 1000;
        // For needNumber 2500: batchCount is 2 full chunks of 1000 and lastBatchNum is 500, so
        // three inserts run. For 2000, lastBatchNum is 0 and only the two full chunks run.
        int batchCount = count / batchNum, lastBatchNum = count - (batchCount * batchNum);
        logger.info("\u5f00\u59cb\u6279\u91cf\u63d2\u5165\u9759\u6001\u5361: \u603b\u6570\u91cf{}, \u6bcf\u6279\u63d2\u5165{}\u6761, \u5206{}\u6279\u63d2\u5165",
                count,
                batchNum,
                lastBatchNum == 0 ? batchCount : batchCount + 1);
        // full batches
        while (batchCount > 0) {
            // batchCount counts down, so the full chunks are logged in reverse order, e.g. 2 then
            // 1.
            logger.info("\u7b2c{}\u6279\u5f00\u59cb\u63d2\u5165", batchCount);
            batchInsertCardInfo(cardnumPrefix, cardInfo, randomLength, batchNum, encrypt);
            batchCount--;
        }

        // remaining cards
        if (lastBatchNum > 0) {
            logger.info("\u6700\u540e\u4e00\u6279\u5f00\u59cb\u63d2\u5165{}\u6761", lastBatchNum);
            batchInsertCardInfo(cardnumPrefix, cardInfo, randomLength, lastBatchNum, encrypt);
        }
        logger.info("\u7ed3\u675f\u6279\u91cf\u63d2\u5165\u9759\u6001\u5361");
        // record the batch and update the template's generated count
        CardTemplateBatchNoLog log = new CardTemplateBatchNoLog();
        log.setCardTemplateId(cardTemplateId);
        log.setCardBatchNo(nextCardBatchNo);
        log.setGeneratedNumber(needNumber);
        // A new batch starts with all of its cards left.
        log.setLeftNumber(needNumber);
        log.setCreateAt(new Date());
        log.setCreateBy("admin");
        cardTemplateBatchNoLogMapper.insertSelective(log);
        CardTemplate cardTemplateUpdater = new CardTemplate();
        cardTemplateUpdater.setCardTemplateId(cardTemplateId);
        // The template's batch number moves to the new one, which generateNextBatchNo starts from
        // on the next call.
        cardTemplateUpdater.setCardBatchNo(nextCardBatchNo);
        // Computed from the count read at the start, e.g. 9500 + 500 = 10000.
        cardTemplateUpdater.setGeneratedNumber(generatedNumber + needNumber);
        cardTemplateMapper.updateByPrimaryKeySelective(cardTemplateUpdater);
    }


    /**
     * Checks needNumber before touching the database, then loads the template; both failures throw
     * runtime exceptions built from ResponseCode.
     */
    private CardTemplate checkRequestParam(Long cardTemplateId, Integer needNumber) {
        if(needNumber <= 0) {
            throw ResponseCode.BATCH_GENERATE_STATIC_CARD_NEEDNUMBER_WRONG.toRuntimeException(cardTemplateId);
        }
        CardTemplate cardTemplate = cardTemplateMapper.selectByPrimaryKey(cardTemplateId);
        if(cardTemplate == null) {
            throw ResponseCode.BATCH_GENERATE_STATIC_CARD_CARD_TEMPLATE_ID_ABSENT.toRuntimeException(cardTemplateId);
        }
        return cardTemplate;
    }

    /**
     * Builds batchNum cards from the shared template object and inserts them in one call. An
     * insert failure is logged and rethrown to the caller, so the transaction rolls back.
     */
    private int batchInsertCardInfo(String cardnumPrefix, CardInfo cardInfo, int randomLength, int batchNum, Boolean encrypt) {
        // Row count reported by the batch insert, returned to the caller.
        int succ = 0;
        List<CardInfo> cardInfos = new LinkedList<>();
        for (int j = 0; j < batchNum; j++) {
            CardInfo newCardInfo = new CardInfo();
            // Copies the shared fields (template, prefix, type, batch, status, audit fields) from
            // the prototype; the prototype itself is never inserted.
            BeanUtils.copyProperties(cardInfo, newCardInfo);
            String snowId = String.valueOf(new SnowflakeIdGenerator().getLong());
            // Keeps the last randomLength digits of the id, e.g. the last 9 digits when
            // randomLength is 9.
            String cardNo = snowId.substring(snowId.length() - randomLength);
            newCardInfo.setCardNo(cardnumPrefix + cardNo);
            // The password is the first 6 hex characters of a random UUID, so it uses only 0-9 and
            // a-f.
            String password = UUID.randomUUID().toString().replace("-", "").substring(0, 6);
            // When encrypt is true, the stored password is the Encryptor output; otherwise the
            // plain 6 characters are stored.
            if (encrypt) {
                password = encryptor.encrypt(password);
            }
            newCardInfo.setCardPassword(password);
            // The primary key is a separate snowflake id, not the card number.
            newCardInfo.setCardId(new SnowflakeIdGenerator().getLong());
            cardInfos.add(newCardInfo);
        }
        try {
            succ = cardInfoCustomMapper.batchInsert(cardInfos);
        } catch (Exception e) {
            logger.error("\u6279\u91cf\u63d2\u5165\u9759\u6001\u5361\u5361\u5f02\u5e38");
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return succ;
    }

    /**
     * Copies each member-card pair from MemberCard into MemberCardRelation when no relation with
     * the same cardId and memberId exists. It returns how many rows were inserted, so a re-run
     * adds only pairs that are still missing.
     */
    public TransferMemberCardToMemberCardResponseData transferMemberCardToMemberCardRelation() {
        int pageTotal = memberCardMapper.selectCount(new MemberCard());
        int count = 0;
        int pageSize = 500;
        for (int pageNo = 1; pageNo * pageSize < pageTotal + pageSize; pageNo ++) {
            List<MemberCard> memberCardResults = memberCardMapper.select(new MemberCard());
            for (MemberCard memberCardResult : memberCardResults) {
                MemberCardRelation memberCardRelationInsert = new MemberCardRelation();
                memberCardRelationInsert.setCardId(memberCardResult.getCardId());
                memberCardRelationInsert.setMemberId(memberCardResult.getMemberId());
                // selectOne matches on both fields set above, so a pair that already exists is not
                // inserted twice.
                if (null == memberCardRelationMapper.selectOne(memberCardRelationInsert)) {
                    memberCardRelationMapper.insert(memberCardRelationInsert);
                    count++;
                }
            }
        }
        return new TransferMemberCardToMemberCardResponseData(count);
    }

    /**
     * Every collaborator arrives through this constructor, which Spring uses for injection; each
     * field is final and set once.
     */
    public InitCardInfoService(CardInfoMapper cardInfoMapper, CardInfoCustomMapper cardInfoCustomMapper, RedisTemplate<String, String> redisTemplate, CardTemplateMapper cardTemplateMapper, CardTemplateBatchNoLogMapper cardTemplateBatchNoLogMapper, MemberCardMapper memberCardMapper, MemberCardRelationMapper memberCardRelationMapper, Encryptor encryptor, RedisUtil redisUtil, Executor commonExecutor, MemberInfoMapper memberInfoMapper, WuidRemoteService wuidRemoteService, MemberAppUserMapper memberAppUserMapper) {
        this.cardInfoMapper = cardInfoMapper;
        this.cardInfoCustomMapper = cardInfoCustomMapper;
        this.redisTemplate = redisTemplate;
        this.cardTemplateMapper = cardTemplateMapper;
        this.cardTemplateBatchNoLogMapper = cardTemplateBatchNoLogMapper;
        this.memberCardMapper = memberCardMapper;
        this.memberCardRelationMapper = memberCardRelationMapper;
        this.encryptor = encryptor;
        this.redisUtil = redisUtil;
        this.commonExecutor = commonExecutor;
        this.memberInfoMapper = memberInfoMapper;
        this.wuidRemoteService = wuidRemoteService;
        this.memberAppUserMapper = memberAppUserMapper;
    }

}
