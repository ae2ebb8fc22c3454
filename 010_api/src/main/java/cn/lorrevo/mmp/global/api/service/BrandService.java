/*
 * Looks up brands by id through a read-through cache kept in one Redis hash in front of the brand
 * table. A hit is rebuilt from its JSON string. A miss queries the table through the inherited
 * selectOne, stores the row as JSON under the brand id, and returns it.
 */
package cn.lorrevo.mmp.global.api.service;

import cn.lorrevo.mmp.global.api.common.GlobalApiCode;
import cn.lorrevo.mmp.global.api.common.constant.RedisConstant;
import cn.lorrevo.mmp.global.api.mapper.BrandMapper;
import cn.lorrevo.mmp.global.domain.data.Brand;

import com.pcgroup.framework.common.json.Jackson;
import com.pcgroup.framework.data.service.BaseService;
import com.pcgroup.framework.redis.Redis;

import java.util.Objects;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 品牌表 服务实现类
 * </p>
 *
 */
@Service
@RequiredArgsConstructor
public class BrandService extends BaseService<Brand, BrandMapper> {


    private final Redis redis;

    /**
     * 根据品牌id查询品牌信息，使用redis缓存（不使用spring-cache）
     * Redis数据结构：（key,hkey,value） 品牌缓存key就写死为 "mmp:brand"，内部的hkey为品牌id, value为品牌信息
     * 逻辑：
     *   1. 查询redis 是否存在，如果存在返回redis中的结果，否则执行第2步；
     *   2. 查询数据库，如果存在则将最新的记录缓存至redis中，并返回，否则抛出异常
     */
    public Brand getBrandById(Integer brandId) {
        // The hash field is the id as text, so brand 7 is stored under field "7"; a null brandId
        // throws NullPointerException here.
        String brandIdKey = brandId.toString();
        Object brandCache = redis.hGet(RedisConstant.MMP_BRAND, brandIdKey);
        if (Objects.isNull(brandCache)) {
            //品牌缓存不存在，需要从数据库中查询
            Brand query = new Brand();
            query.setBrandId(brandId);
            Brand brand = selectOne(query);
            if (Objects.isNull(brand)) {//如果数据库不存在品牌信息，直接抛出品牌不存在的异常；如果存在，重新放入品牌缓存中
                // Unknown ids are never written to the cache, so each lookup of a missing brand
                // reaches the database.
                throw GlobalApiCode.BRAND_NOT_FOUND.toRuntimeException();
            }
            // The brand is stored as JSON so that the cache-hit path can rebuild it with Jackson.
            redis.hPut(RedisConstant.MMP_BRAND, brandIdKey, Jackson.toJson(brand));
            return brand;
        }
        // 存在品牌缓存
        return Jackson.fromJson(brandCache.toString(), Brand.class);
    }

}
