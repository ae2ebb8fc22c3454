/*
 * Holds a coupon-center claim result for one user, with keycodes as strings and per-item results;
 * Lombok setters chain.
 */
package cn.lorrevo.mmp.membercard.api.activity_new_delete.dto;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 卡券中心领券结果
 */
@Data
@Accessors(chain = true)
public class CouponCenterResponseDTO {
    private String userId;
    private List<String> keycodes;
    private List<CouponCenterResponseItemDTO> items;
}
