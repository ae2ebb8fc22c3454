package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.vo.admin.AuditManualPointResponseVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 手工加减积分审核记录表 Mapper接口
 *
 */
@Mapper
public interface AuditManualPointCustomAdminMapper {

    /**
     * 手工加减积分审核列表
     * @param params
     * @return
     */
    List<AuditManualPointResponseVO> list(@Param("params") Map<String, Object> params);

}
