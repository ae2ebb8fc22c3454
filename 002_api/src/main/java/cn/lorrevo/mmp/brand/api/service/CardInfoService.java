/*
 * Inherits CRUD for card info from BaseService over CardInfoMapper and also has that mapper
 * injected directly.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.domain.entity.CardInfo;
import cn.lorrevo.mmp.brand.api.mapper.CardInfoMapper;

import com.pcgroup.framework.data.service.BaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 卡信息基础服务
 *
 */
@Service
public class CardInfoService extends BaseService<CardInfo, CardInfoMapper> {

	@Autowired
	CardInfoMapper cardInfoMapper;

	/**
	 * Runs selectAll and discards the result.
	 */
	public void test() {
		cardInfoMapper.selectAll();
	}
}
