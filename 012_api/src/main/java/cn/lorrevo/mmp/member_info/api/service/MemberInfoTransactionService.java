/*
 * Fetches a member's transaction summary for a date range through the injected connector, copies
 * the fields into a MemThxQueryResp and returns it wrapped in a success Response. A result whose
 * member number is blank is reported as a missing card through UpdateMemberInfoException.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.siebel.connector.SiebelCNConnector;
import cn.lorrevo.mmp.common.siebel.model.MemThxQueryReq;
import cn.lorrevo.mmp.common.siebel.model.MemThxQueryResp;
import cn.lorrevo.mmp.common.siebel.model.TransactionQueryResult;
import cn.lorrevo.mmp.member_info.api.exception.UpdateMemberInfoException;

import org.apache.commons.lang3.StringUtils;

import org.springframework.stereotype.Service;

/**
 * @description: 会员交易信息服务
 *
 */
@Service
public class MemberInfoTransactionService
{
    private final SiebelCNConnector siebelCNConnector;

    public MemberInfoTransactionService(SiebelCNConnector siebelCNConnector) {
        this.siebelCNConnector = siebelCNConnector;
    }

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
        // The member id is turned into a String by concatenation, so a null id is sent as "null".
        TransactionQueryResult queryResult =
                siebelCNConnector.siebelTransactionQuery(data.getMemberId() + "", data.getThxStartDate(), data.getThxEndDate());
        MemThxQueryResp resp = new MemThxQueryResp();
        resp.setMemberId(queryResult.getMemberNumber());
        resp.setContactLastName(queryResult.getLastName());
        resp.setContactFirstName(queryResult.getFirstName());
        resp.setPersonalTitle(queryResult.getPersonalTitle());
        resp.setBirthday(queryResult.getBirthday());
        resp.setMobilePhone(queryResult.getMobilePhone());
        resp.setSale(queryResult.getSales());
        resp.setPoint(queryResult.getMemberPoints());
        resp.setEarnPoint(queryResult.getEarnPoints());
        // The check runs after copying and looks at the member number the query returned; a blank
        // value ends the call with MEMBER_CARD_NOT_FOUND instead of returning a response.
        if (StringUtils.isBlank(resp.getMemberId())) {
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        return Response.success(resp);
    }
}
