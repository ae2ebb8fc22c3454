/*
 * Request body of five string fields. type and cacheType are free strings, so this class enforces
 * no value set.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 主卡查询请求
 */
@Data
@Accessors(chain = true)
public class MajorCardQueryRequestData {
    private String type;

    private String queryId;

    private String cacheType;

    private String cardNum;

    private String cardFull;
}
