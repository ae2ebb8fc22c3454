/*
 * Looks up one open-card order by card number and trade number and returns its stage statuses. The
 * memberId string is parsed to a long card number and matched together with outTradeNo in a
 * tk.mybatis Example. The found row's statuses are then copied into QueryResponseData.
 */
package cn.lorrevo.mmp.membercard.api.service;

import cn.lorrevo.mmp.common.base.domain.data.QueryResponseData;
import cn.lorrevo.mmp.common.base.domain.entity.OpenCardOrderinfo;
import cn.lorrevo.mmp.common.base.mapper.OpenCardOrderinfoMapper;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.membercard.api.exception.QueryException;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * 开卡订单状态查询；memberId 即开卡回调给出的卡号
 */
@Service
public class QueryService {

    private final OpenCardOrderinfoMapper openCardOrderinfoMapper;

    public QueryResponseData query(String memberId, String outTradeNo) {
        long cardNo;
        // A non-numeric or null memberId, e.g. "abc", throws NumberFormatException and becomes the
        // card-number error.
        try {
            cardNo = Long.parseLong(memberId);
        } catch (NumberFormatException e) {
            throw new QueryException(CodeAndMsg.OPEN_CARD_CHECK_CARD_NO_WRONG_INFO);
        }
        Example example = new Example(OpenCardOrderinfo.class);
        example.createCriteria()
                .andEqualTo("cardNo", cardNo)
                .andEqualTo("outTradeNo", outTradeNo);
        OpenCardOrderinfo orderinfo = openCardOrderinfoMapper.selectOneByExample(example);
        // When no row matches the pair, for example because outTradeNo is wrong, the wrong-param
        // query error is raised.
        if (orderinfo == null) {
            throw new QueryException(CodeAndMsg.QUERY_CARD_INFO_WRONG_PARAM_RESULT);
        }
        // gomsStatus in the response carries the order's KMS status.
        return QueryResponseData.builder()
                .activateStatus(orderinfo.getActivateStatus())
                .couponStatus(orderinfo.getCouponStatus())
                .passwordStatus(orderinfo.getPasswordStatus())
                .gomsStatus(orderinfo.getKmsStatus())
                .segmentStatus(orderinfo.getSegmentStatus())
                .accountStatus(orderinfo.getAccountStatus())
                .build();
    }

    public QueryService(OpenCardOrderinfoMapper openCardOrderinfoMapper) {
        this.openCardOrderinfoMapper = openCardOrderinfoMapper;
    }
}
