package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 会员详情
 */
@Data
@Accessors(chain = true)
public class MemberInfoDetailResponseVO {

}
