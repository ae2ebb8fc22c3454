package cn.lorrevo.mmp.brand.domain.admin.vo;

/**
 * @className: MemberInfoResponseVO
 */
public class MemberInfoResponseVO {
}
