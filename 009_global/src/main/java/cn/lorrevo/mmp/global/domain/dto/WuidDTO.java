package cn.lorrevo.mmp.global.domain.dto;

/**
 * Wuid
 */
public class WuidDTO{
}
