package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.Data;

/**
 * 泛会员查询请求（CommMemberInfoService 只用到请求头中的品牌与渠道）
 */
@Data
public class CommMemberInfoQueryRequestData {
}
