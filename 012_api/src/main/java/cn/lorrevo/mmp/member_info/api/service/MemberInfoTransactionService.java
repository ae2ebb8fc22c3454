package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.siebel.model.MemThxQueryReq;
import cn.lorrevo.mmp.common.siebel.model.MemThxQueryResp;

import org.springframework.stereotype.Service;

/**
 * @description: 会员交易信息服务
 *
 */
@Service
public class MemberInfoTransactionService
{

    /** description: 查询交易订单明细
     *
     * @param data:
     * @param brandId:
     * @param channelId:
     * @param channelAppId:
     * @return cn.lorrevo.mmp.common.api.Response<cn.lorrevo.mmp.common.siebel.model.MemThxQueryResp>
     *
    **/
    public Response<MemThxQueryResp> memThxQuery(MemThxQueryReq data, Integer brandId, Integer channelId, Integer channelAppId){
        // Returns null for every request; callers get no Response object.
        return null;
    }
}
