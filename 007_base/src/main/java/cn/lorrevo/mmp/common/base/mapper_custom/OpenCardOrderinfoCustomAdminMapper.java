package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.vo.admin.OpenCardOrderinfoResponseVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 开卡订单 Mapper接口
 *
 */
@Mapper
public interface OpenCardOrderinfoCustomAdminMapper {

    /**
     * 分页查询
     *
     * @param params 入参
     * @return List<OpenCardOrderinfoResponseVO>
     */
    List<OpenCardOrderinfoResponseVO> list(@Param("params") Map<String, Object> params);

}
