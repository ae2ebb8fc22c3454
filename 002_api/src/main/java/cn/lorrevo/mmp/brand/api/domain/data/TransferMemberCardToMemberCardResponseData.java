package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会员卡关系迁移结果
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TransferMemberCardToMemberCardResponseData {

    /**
     * 新增的会员卡关系数量
     */
    private Integer count;
}
