/*
 * Issues dynamic member-card codes and resolves scanned codes or payment codes back to card
 * numbers. createQrcode checks Redis first, under a key built from the scene and card number. It
 * then checks the database for a normal, unexpired record. Only when neither yields a code
 * starting with the scene does it generate one, insert a record and cache it with the same
 * lifetime. getCardCode and getCardCodeByPayCode require a JWT, verified with the configured
 * secret, that carries an appId claim; createToken issues such tokens. Payment codes go to an
 * external HTTP service, and the extra values sent with them are cached per code in Redis for five
 * minutes.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.base.domain.data.CreateQrcodeRequestData;
import cn.lorrevo.mmp.common.base.domain.data.GetCardCodeByPayCodeRequestData;
import cn.lorrevo.mmp.common.base.domain.data.GetCardCodeRequestData;
import cn.lorrevo.mmp.common.base.domain.data.QrCodeOrPayCodeResponseData;
import cn.lorrevo.mmp.common.base.domain.data.QrTokenResponseData;
import cn.lorrevo.mmp.common.base.domain.entity.CardDynamicArchive;
import cn.lorrevo.mmp.common.base.domain.entity.CardDynamicRecord;
import cn.lorrevo.mmp.common.base.enums.QrcodeStatus;
import cn.lorrevo.mmp.common.base.mapper.CardDynamicArchiveMapper;
import cn.lorrevo.mmp.common.base.mapper.CardDynamicRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberCardRelationMapper;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util.MD5;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;
import cn.lorrevo.mmp.member_info.api.config.ExecutorConfig;
import cn.lorrevo.mmp.member_info.api.config.MemberInfoConfig;
import cn.lorrevo.mmp.member_info.api.config.NclickConfig;
import cn.lorrevo.mmp.member_info.api.config.QrCodeConfig;
import cn.lorrevo.mmp.member_info.api.util.HttpClientHelper;
import cn.lorrevo.mmp.member_info.api.util.JwtUtils;
import cn.lorrevo.mmp.member_info.api.util.UUIDUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.auth0.jwt.interfaces.Claim;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

@Slf4j
@Service
@Transactional(rollbackFor = Exception.class)
@RequiredArgsConstructor
public class QrcodeService {

    /**
     * Shared by all calls; it supplies the five-digit random tail of each generated code.
     */
    private static final SecureRandom QRCODE_RANDOM = new SecureRandom();

    private final MemberInfoConfig memberInfoConfig;

    private final QrCodeConfig qrCodeConfig;

    private final RedisUtil redisUtil;

    private final HttpClientHelper httpClientHelper;

    private final CardDynamicRecordMapper cardDynamicRecordMapper;

    private final CardDynamicArchiveMapper cardDynamicArchiveMapper;

    private final CardMapper cardMapper;

    private final CardExtendMapper cardExtendMapper;

    private final MemberAppUserMapper memberAppUserMapper;

    private final MemberCardRelationMapper memberCardRelationMapper;

    private final ExecutorConfig commonExecutor;

    private final NclickConfig nclickConfig;

    private final MemberInfoCommonService memberInfoCommonService;

    private final NclickService nclickService;

    /**
     * 生成二维码或条形码
     * @param requestData
     * @return
     */
    public String createQrcode(CreateQrcodeRequestData requestData) {
        // Stays null unless the database lookup below finds an unexpired normal record for the
        // card.
        CardDynamicRecord cardDynamicRecord = null;
        String cardNo = requestData.getCardCode();
        String scene = requestData.getScene();
        if(StringUtils.isBlank(scene)) {
            // A blank scene falls back to the configured default, so the cache key and the prefix
            // checks below use the same value.
            scene = qrCodeConfig.getDefaultScene();
        }
        //在现有缓存中查找是否已存在二维码
        String qrcodeKey = String.format(RedisKey.MEMBER_QRCODE_KEY.getKey(), scene, cardNo);
        String qrCodeRedisValue=redisUtil.get(qrcodeKey);
        // A cached value is reused only if it starts with the scene. isSceneSuccess returns false
        // for null, so a missing cache entry falls through to the database.
        boolean sceneSuccess = isSceneSuccess(scene, qrCodeRedisValue);
        if(StringUtils.isNotBlank(qrCodeRedisValue) && sceneSuccess) {//如果有直接返回
            log.info("qrcode from redis is {}", qrCodeRedisValue);
            return qrCodeRedisValue;
        }else{//如果没有
            Date nowDate = new Date();
            //在数据库中查找是否已经存在二维码,首先通过cardNo查找
            Example example = new Example(CardDynamicRecord.class);
            // Only normal-status records whose expiry is strictly after nowDate qualify. The check
            // on the next lines repeats that test against the same nowDate.
            example.createCriteria()
                    .andEqualTo("cardNo", cardNo)
                    .andEqualTo("status", QrcodeStatus.NORMAL.getStatus())
                    .andGreaterThan("expiredDate",nowDate);
            example.setOrderByClause("expired_date desc");//按过期时间降序
            List<CardDynamicRecord> cardCodeQrcodeList =  cardDynamicRecordMapper.selectByExample(example);
            if(!CollectionUtils.isEmpty(cardCodeQrcodeList)){
                cardDynamicRecord =  cardCodeQrcodeList.get(0);//已进行降序排序
            }
            if(null != cardDynamicRecord && null != cardDynamicRecord.getExpiredDate() && (cardDynamicRecord.getExpiredDate().getTime()-nowDate.getTime()) > 0){//如果存在
                Long qrCodeDbValue = cardDynamicRecord.getDynamicCode();
                log.info("qrcode from db is {}", qrCodeDbValue);
                // 判断从数据拿到的二维码或条形比是否与场景值符合
                sceneSuccess = isSceneSuccess(scene, String.valueOf(qrCodeDbValue));
                // 满足要求直接返回
                if(sceneSuccess) {
                    log.info("isSceneSuccess qrcode is "+qrCodeDbValue);
                    return String.valueOf(qrCodeDbValue);
                }
            }
        }
        // Reached when neither the cache nor the database gave a code with the right prefix. Older
        // records are neither updated nor invalidated here, so one card can hold several normal
        // records; lookups take the one with the latest expiry.
        cardDynamicRecord = new CardDynamicRecord();
        String qrcode = createQrcode(scene);
        log.info("qrcode is "+qrcode);
        // Long.valueOf throws NumberFormatException if cardNo or the generated code is not all
        // digits, and the class-level transaction then rolls back. The code is the scene plus 14
        // digits, so a scene longer than five digits can push it past the long range.
        cardDynamicRecord.setCardNo(Long.valueOf(cardNo));
        cardDynamicRecord.setDynamicCode(Long.valueOf(qrcode));
        Calendar now = Calendar.getInstance();
        cardDynamicRecord.setCreateTime(now.getTime());
        // The configured expiry is treated as seconds here and for the Redis TTL below, so the
        // record and the cache entry run out together.
        now.add(Calendar.SECOND,qrCodeConfig.getDefaultExpireDate());
        cardDynamicRecord.setExpiredDate(now.getTime());
        cardDynamicRecord.setStatus(QrcodeStatus.NORMAL.getStatus());
        cardDynamicRecordMapper.insertSelective(cardDynamicRecord);
        // The cache is written after the insert, so an insert that throws leaves no cache entry
        // pointing at a missing record.
        redisUtil.setEx(qrcodeKey, qrcode, qrCodeConfig.getDefaultExpireDate(), TimeUnit.SECONDS);
        return qrcode;
    }


    /**
     * 通过数据库查出code对应的cardNo,对应结果进行返回
     * @param code
     * @return
     */
    public Long getCardNoByCode(String code) {
        // Uses greater-or-equal on expiry, while createQrcode uses strictly greater. A code
        // expiring exactly at this moment still resolves here.
        Date now = new Date();
        CardDynamicRecord cardDynamicRecord = null;
        Example example = new Example(CardDynamicRecord.class);
        example.createCriteria()
                .andEqualTo("dynamicCode", code)
                .andEqualTo("status", QrcodeStatus.NORMAL.getStatus())
                .andGreaterThanOrEqualTo("expiredDate",now);
        example.setOrderByClause("expired_date desc");//按过期时间降序
        List<CardDynamicRecord> qrcodeList =  cardDynamicRecordMapper.selectByExample(example);
        if(!CollectionUtils.isEmpty(qrcodeList)){
            cardDynamicRecord =  qrcodeList.get(0);//已进行降序排序
            // Returns the card of the latest-expiring match, or null when no normal, unexpired
            // record has this code.
            return cardDynamicRecord.getCardNo();//拿到cardno
        }
        return null;
    }


    /**
     * 获取CardCode，即CardCode
     * 在扫码时调用，需要通过token和code去寻找到对应的cardNo去返回
     * @param requestData
     * @return
     */
    public QrCodeOrPayCodeResponseData getCardCode(GetCardCodeRequestData requestData) {
        // token认证
        Map<String, Claim> claimMap = JwtUtils.verifyToken(requestData.getAccess_token(),qrCodeConfig.getSecret());
        // A null or empty claim map means verification failed, and this method reports that as an
        // expired token.
        if(null==claimMap|| claimMap.size()==0){
            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.QRCODE_RESPONSE_TOKEN_EXPIRED, null);
        }
        Claim appidClaim = claimMap.get("appId");
        // A token that verifies but has no appId claim gets a separate error code.
        if(appidClaim==null){
            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.QRCODE_RESPONSE_TOKEN_WRONG, null);
        }
        String code = requestData.getCode();//动态代码也是这次调用传过来的
        String isExpireDynamicCode = requestData.getIs_expire_dynamic_code();
        log.info("getCardCode code is "+code);
        String isExpireDynamicCodeNo = "false";
        String isExpireDynamicCodeYes = "true";
        // A blank flag is treated as "false", which turns on the expiry and status checks below.
        isExpireDynamicCode = StringUtils.isBlank(isExpireDynamicCode)?isExpireDynamicCodeNo:isExpireDynamicCode;
        CardDynamicRecord cardDynamicRecord = null;
        //拿code从数据库中找数据
        Example example = new Example(CardDynamicRecord.class);
        // Unlike the other lookups, this one matches on the code alone, with no status or expiry
        // filter, so expired and invalid records are found and judged further down.
        example.createCriteria()
                .andEqualTo("dynamicCode", code);
        example.setOrderByClause("expired_date desc");//按过期时间降序
        List<CardDynamicRecord> qrcodeList =  cardDynamicRecordMapper.selectByExample(example);
        if(!CollectionUtils.isEmpty(qrcodeList)){
            cardDynamicRecord =  qrcodeList.get(0);//已进行降序排序
        }
        if(null == cardDynamicRecord){
            // The archive is searched only when the flag is exactly "true". Long.valueOf throws
            // for a code that is not numeric.
            if(isExpireDynamicCodeYes.equals(isExpireDynamicCode)) {
                CardDynamicArchive find = new CardDynamicArchive();
                find.setDynamicCode(Long.valueOf(code));
                CardDynamicArchive qrcodeListArch = cardDynamicArchiveMapper.selectOne(find);
                if(null != qrcodeListArch){
                    return QrCodeOrPayCodeResponseData.success(CodeAndMsg.QRCODE_RESPONSE_SUCCESS, String.valueOf(qrcodeListArch.getCardNo()));
                }
            }
            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.QRCODE_RESPONSE_QRCODE_WRONG, null);
        }
        // Only the exact value "false" enforces expiry and status. "true", or any other non-blank
        // value, falls through to the success below and returns the card even for an expired or
        // invalid record.
        if(isExpireDynamicCodeNo.equals(isExpireDynamicCode)) {
            Date now = new Date();
            // A record counts as expired when its expiry is strictly before now; the INVALID
            // status is rejected whatever the date.
            if (cardDynamicRecord.getExpiredDate().compareTo(now) < 0 || QrcodeStatus.INVALID.getStatus().equals(cardDynamicRecord.getStatus())) {
                return QrCodeOrPayCodeResponseData.error(CodeAndMsg.QRCODE_RESPONSE_QRCODE_EXPIRED, null);
            }else{
                return QrCodeOrPayCodeResponseData.success(CodeAndMsg.QRCODE_RESPONSE_SUCCESS, String.valueOf(cardDynamicRecord.getCardNo()));
            }
        }
        return QrCodeOrPayCodeResponseData.success(CodeAndMsg.QRCODE_RESPONSE_SUCCESS, String.valueOf(cardDynamicRecord.getCardNo()));
    }

    /**
     * 通过收单平台进行用户信息的解析,然后通过userId换取CardCode
     * @param requestData
     * @return
     */
    public QrCodeOrPayCodeResponseData getCardCodeByPayCode(GetCardCodeByPayCodeRequestData requestData) {
        // token认证
        Map<String, Claim> claimMap = JwtUtils.verifyToken(requestData.getAccess_token(),qrCodeConfig.getSecret());
        if(null==claimMap|| claimMap.size()==0){
            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.PAYCODE_RESPONSE_TOKEN_CHECK_WRONG, null);
        }
        Claim appidClaim = claimMap.get("appId");
        if(appidClaim==null){
            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.PAYCODE_RESPONSE_TOKEN_CHECK_WRONG, null);
        }
        String code = requestData.getCode();//获取动态payCode

        // Any failure of the external lookup comes back as null, which the blank check below
        // reports as a user-id error.
        String userId = getUserIdByPayCode(code); //根据paycode 获取userId
        String cardCode = null;

        if (StringUtils.isBlank(userId)) {
            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.PAYCODE_RESPONSE_USERID_WRONG, null);
        }
        log.info("userId get success is " + userId);
        Long cardNo = memberInfoCommonService.getMajorCardByAppUserId(userId, false, null, null, null);//根据userId获取cardCode
        // A null card number becomes a null cardCode, so the blank check sends it to the not-found
        // error.
        cardCode = cardNo == null ? null : String.valueOf(cardNo);
        if (StringUtils.isNotBlank(cardCode)) {
            log.info("cardCode get success is " + cardCode);
            return QrCodeOrPayCodeResponseData.success(CodeAndMsg.PAYCODE_RESPONSE_SUCCESS, cardCode);
        }
        return QrCodeOrPayCodeResponseData.error(CodeAndMsg.PAYCODE_RESPONSE_NOT_FOUNT_RELATION, null);
    }

    
    /**
     * 生成token
     * @param appId
     * @return
     */
    public QrTokenResponseData createToken(String appId){
        QrTokenResponseData qrTokenResponseData = new QrTokenResponseData();
        // The same configured validTime is passed to the token and reported as valid_time, so
        // callers see the lifetime the token was signed with.
        String token = JwtUtils.createToken(appId, qrCodeConfig.getSecret(), qrCodeConfig.getValidTime());
        qrTokenResponseData.setAccess_token(token);
        qrTokenResponseData.setValid_time(String.valueOf(qrCodeConfig.getValidTime()));
        qrTokenResponseData.setErrcode(0);
        qrTokenResponseData.setErrmsg("ok");
        return qrTokenResponseData;
    }

    /**
     * 判断二维码是否以场景值开头
     * @param scene 场景值
     * @param code 二维码
     * @return
     */
    private boolean isSceneSuccess(String scene, String code) {
        // Example: scene "18" matches code "18000000012543" and does not match "20000000012543"; a
        // null code never matches.
        return null!=code&&code.startsWith(scene);
    }

    /**
     * 生成二维码 由”场景值+时间戳截取部分+随机5位“构成
     * @param scene 场景值
     * @return
     */
    private String createQrcode(String scene) {
        // Example: a millisecond time of 1700000000123 gives substring(3, 12) = "000000012". The
        // first three digits and the last one are dropped, so the time part changes every 10 ms
        // and wraps roughly every 115 days.
        String time = System.currentTimeMillis()+"";
        String subTime = time.substring(3, time.length()-1);
        // 保证为五位随机数
        String qrcode = scene+subTime+(QRCODE_RANDOM.nextInt(90000)+10000);
        return qrcode;
    }

    /**
     *  根据payCode获取userId
     */

    private String getUserIdByPayCode(String code) {

        String userId = null;
        try {
            JSONObject params = new JSONObject();
            String appId = nclickConfig.getNclickRequesterAppId();
            // Each call gets a fresh transaction id, which is also part of the signed string.
            String transactionId = "paycode_" + UUIDUtils.getUUID();
            params.put("appId", appId);
            params.put("type", "alipay");
            params.put("transactionId", transactionId);
            JSONObject data = new JSONObject();
            data.put("dynamicId", code);
            // Both values are read per code from Redis, or created there. Either can be null if
            // Redis fails, and is then sent as null.
            String senceNo = getSenceNo(code);
            String payPid = getPayPid(code);
            data.put("senceNo", senceNo);
            data.put("payPid", payPid);
            params.put("data", data);
            // The sign is the uppercase MD5 of appId, secret, transaction id and the data object
            // serialized on its own. Any change to data after this line would make the sign
            // mismatch.
            params.put("sign", MD5.md5(appId + nclickConfig.getNclickRequesterSecret() + transactionId + JSONObject.toJSONString(data)).toUpperCase());
            log.info("nclick get userId params.json: " + params.toJSONString());
            String out = nclickService.connectNclick(nclickConfig.getNclickPayCodeToGetUserIdUrl(), params.toJSONString(), String.class);
            log.info("getNclickPayCodeToGetUserIdUrl out : " + out);
            JSONObject outObject = JSON.parseObject(out);
            // Only a resultCode whose string form is "0", together with a String userId, yields a
            // result. Any other response leaves userId null.
            if ("0".equals(String.valueOf(outObject.get("resultCode")))) {

                JSONObject dataObject = JSON.parseObject(String.valueOf(outObject.get("data")));
                Object userIdObj = dataObject.get("userId");
                if (userIdObj instanceof String) {
                    userId = (String) userIdObj;
                }
            }
        } catch (Exception e) {
            // Every exception ends in null. That includes a failed call, a null or unparsable
            // response, or a null code reaching getBytes in the helpers.
            e.printStackTrace();
            userId = null;
        }
        return userId;
    }

    private String getSenceNo(String code) {
        String result = null;
        // The code is Base64-encoded (platform default charset) before going into the key, so any
        // characters in it produce a well-formed key.
        String key = String.format(RedisKey.NCLICK_SENCENO_KEY.getKey(), new String(Base64.encodeBase64(code.getBytes())));
        result = getValueByKey(key);
        return result;
    }

    private String getPayPid(String code) {
        String result = null;
        String key =  String.format(RedisKey.NCLICK_PAYPID_KEY.getKey(), new String(Base64.encodeBase64(code.getBytes())));
        result = getValueByKey(key);
        return result;
    }

    /**
     * Returns the stored value if present. Otherwise it stores a new random UUID for five minutes,
     * so lookups of the same code within that window send identical values. Reads do not refresh
     * the TTL.
     */
    private String getValueByKey(String key){
        String result;
        try{
            String value = redisUtil.get(key);
            if(StringUtils.isNotBlank(value)){
                result = value;
            }else{
                result = UUIDUtils.getUUID();
                redisUtil.setEx(key,result,5, TimeUnit.MINUTES);
            }
        }catch (Exception e){
            // A Redis error gives null instead of propagating, and getUserIdByPayCode still sends
            // the request with that null.
            result = null;
        }
        return result;
    }
}
