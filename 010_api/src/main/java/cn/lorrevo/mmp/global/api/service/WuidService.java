/*
 * Maps a mobile number, together with brand, channel and app ids, to a WUID brand-member record,
 * creating any missing rows along the way. queryOrCreate checks a Redis string key first. On a
 * miss it finds or inserts the Wuid row for the mobile number, then finds or inserts the
 * WuidBrandMember row tied to that wuid. The result is cached as JSON for five minutes. The
 * helpers must run in this order, because the member row needs the wuid from the first.
 */
package cn.lorrevo.mmp.global.api.service;

import cn.lorrevo.mmp.global.api.constant.RedisKey;
import cn.lorrevo.mmp.global.api.mapper.WuidBrandMemberMapper;
import cn.lorrevo.mmp.global.api.mapper.WuidMapper;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateResponseData;
import cn.lorrevo.mmp.global.domain.dto.QueryOrCreateDTO;
import cn.lorrevo.mmp.global.domain.entity.Wuid;
import cn.lorrevo.mmp.global.domain.entity.WuidBrandMember;

import com.alibaba.fastjson.JSON;
import com.pcgroup.framework.common.mapper.Dozer;
import com.pcgroup.framework.redis.Redis;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class WuidService {

    private final WuidMapper wuidMapper;

    private final WuidBrandMemberMapper wuidBrandMemberMapper;

    private final Redis redis;

    private Wuid queryOrCreateWuid(String mobileNumber) {
        Wuid wuidQuery = new Wuid();
        wuidQuery.setMobileNumber(mobileNumber);
        // The row is matched by mobile number alone; other fields are still null at this point and
        // do not filter the query.
        Wuid wuidResult = wuidMapper.selectOne(wuidQuery);
        if (wuidResult != null) {
            return wuidResult;
        }
        // createTime is set only after the lookup, so it never narrows the select; the same object
        // is then inserted and returned.
        wuidQuery.setCreateTime(new Date());
        wuidMapper.insert(wuidQuery);
        return wuidQuery;
    }

    private WuidBrandMember queryOrCreateWuidBrandMember(Wuid wuid, QueryOrCreateDTO queryOrCreateDTO) {
        WuidBrandMember wuidBrandMemberQuery = new WuidBrandMember();
        // The copied DTO properties serve both as the lookup filter and as the contents of a new
        // row.
        BeanUtils.copyProperties(queryOrCreateDTO, wuidBrandMemberQuery);
        // The wuid from queryOrCreateWuid links this member row to the mobile number's Wuid.
        wuidBrandMemberQuery.setWuid(wuid.getWuid());
        WuidBrandMember wuidBrandMemberResult = wuidBrandMemberMapper.selectOne(wuidBrandMemberQuery);
        if (wuidBrandMemberResult != null) {
            return wuidBrandMemberResult;
        }

        wuidBrandMemberQuery.setMemberId(queryOrCreateDTO.getMemberId());
        // As in queryOrCreateWuid, the timestamp is added only after the select, so it is used on
        // insert only.
        wuidBrandMemberQuery.setCreateTime(new Date());
        wuidBrandMemberMapper.insert(wuidBrandMemberQuery);
        return wuidBrandMemberQuery;
    }

    /**
     * 根据手机号、品牌id、渠道id、渠道应用id查询用户id和品牌会员的对应关系，不存在则创建，结果在redis中缓存5分钟
     */
    public WuidQueryOrCreateResponseData queryOrCreate(QueryOrCreateDTO queryOrCreateDTO) {
        String wuidKey = RedisKey.getWuidKey(queryOrCreateDTO.getBrandId(), queryOrCreateDTO.getChannelId(), queryOrCreateDTO.getChannelAppId(),
            queryOrCreateDTO.getMobileNumber());
        // A hit skips both database steps, so later database changes show only once the
        // five-minute entry has expired.
        String redisData = redis.get(wuidKey);
        if (redisData != null) {
            return JSON.parseObject(redisData, WuidQueryOrCreateResponseData.class);
        }
        Wuid wuid = queryOrCreateWuid(queryOrCreateDTO.getMobileNumber());
        WuidBrandMember wuidBrandMember = queryOrCreateWuidBrandMember(wuid, queryOrCreateDTO);
        // Dozer copies the matching fields of the member row into the response object, which is
        // also what gets cached.
        WuidQueryOrCreateResponseData result = Dozer.map(wuidBrandMember, WuidQueryOrCreateResponseData.class);
        redis.setEx(wuidKey, JSON.toJSONString(result), 5L, TimeUnit.MINUTES);
        return result;
    }
}
