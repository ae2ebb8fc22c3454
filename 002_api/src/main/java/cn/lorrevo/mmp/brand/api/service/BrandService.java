package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.domain.entity.Brand;
import cn.lorrevo.mmp.brand.api.mapper.BrandMapper;

import com.pcgroup.framework.data.service.BaseService;

import org.springframework.stereotype.Service;

/**
 * 品牌基础服务
 *
 */
@Service
public class BrandService extends BaseService<Brand, BrandMapper> {
}
