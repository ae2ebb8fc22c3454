package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.domain.entity.BrandChannel;
import cn.lorrevo.mmp.brand.api.mapper.BrandChannelMapper;

import com.pcgroup.framework.data.service.BaseService;

import org.springframework.stereotype.Service;

/**
 * 品牌渠道基础服务
 *
 */
@Service
public class BrandChannelService extends BaseService<BrandChannel, BrandChannelMapper> {
}
