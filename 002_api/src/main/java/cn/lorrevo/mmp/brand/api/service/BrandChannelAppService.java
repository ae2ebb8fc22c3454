package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.domain.entity.BrandChannelApp;
import cn.lorrevo.mmp.brand.api.mapper.BrandChannelAppMapper;

import com.pcgroup.framework.data.service.BaseService;

import org.springframework.stereotype.Service;

/**
 * 品牌渠道应用基础服务
 *
 */
@Service
public class BrandChannelAppService extends BaseService<BrandChannelApp, BrandChannelAppMapper> {
}
