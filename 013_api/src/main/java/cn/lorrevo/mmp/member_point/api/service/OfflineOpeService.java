/*
 * Turns a point-adjustment message from a store POS terminal into one account-adjustment call on
 * PointService, then answers with a fixed SOAP envelope. opeByPos copies the store, terminal,
 * transaction and business date from the message, maps each loyalty account line to an adjustment
 * entry, and tags the call with the offline brand, channel and app ids. The result of that call
 * picks one of two envelope builders, which share message type 0230 and differ only in response
 * code.
 */
package cn.lorrevo.mmp.member_point.api.service;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.constant.BrandChannelAppConstant;
import cn.lorrevo.mmp.common.siebel.model.AccIdsAdjustAccountsReq;
import cn.lorrevo.mmp.common.siebel.model.AccIdsAdjustReq;
import cn.lorrevo.mmp.common.vo.MSG3RequestDataVO;

import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@RequiredArgsConstructor
@Transactional(rollbackFor = Exception.class)
public class OfflineOpeService {

    private static final Logger logger = LoggerFactory.getLogger(OfflineOpeService.class);

    private final PointService pointService;

    public String opeByPos(String cardNumber, MSG3RequestDataVO msg3) {
        // the member id is the card number without its 3-character prefix
        String cardNo = cardNumber.substring(3);
        List<MSG3RequestDataVO.Customer.LoyaltyInfo.Accounts.Acc> accounts = msg3.getCustomer().getLoyaltyInfo().getAccounts().getAccs();
        // A message with no account lines gets the error envelope before any adjustment is
        // attempted.
        if (accounts == null || accounts.isEmpty()) {
            return errorMsg3();
        }
        AccIdsAdjustReq adjustReq = new AccIdsAdjustReq();
        adjustReq.setStoreNo(msg3.getCustomer().getStoreID());
        adjustReq.setPosId(msg3.getCustomer().getPosID());
        adjustReq.setTransId(msg3.getCustomer().getTransID());
        adjustReq.setBusinessDate(msg3.getCustomer().getBusinessDate());
        adjustReq.setMemberId(cardNo);
        // Each account line keeps its id and its earn and redeem values, giving one entry per line
        // in the same order.
        adjustReq.setAccounts(accounts.stream().map(acc -> {
            AccIdsAdjustAccountsReq tmpAdjustAccount = new AccIdsAdjustAccountsReq();
            tmpAdjustAccount.setAccId(acc.getID());
            tmpAdjustAccount.setEarnValue(acc.getEarnValue());
            tmpAdjustAccount.setRdmValue(acc.getRdmValue());
            return tmpAdjustAccount;
        }).collect(Collectors.toList()));
        // All lines go in one call, so a single boolean result covers every account line of the
        // message.
        Response<Boolean> booleanResponse = pointService.accIdsAdjustment(adjustReq, BrandChannelAppConstant.OFFLINE.getBrandId(), BrandChannelAppConstant.OFFLINE.getChannelId(), BrandChannelAppConstant.OFFLINE.getChannelAppId(), OperationType.MSG3, true);
        // Only a true result gives the success envelope, and false gives the same error envelope
        // as an empty account list.
        if (booleanResponse.getData()) {
            return successMsg3();
        }
        return errorMsg3();
    }

    /**
     * The format call only fills two constant placeholders, giving response code 00.
     */
    private String successMsg3() {
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><ns:ASWPOSInboundLoyaltyMember_Output xmlns:ns=\"http://siebel.com/CustomUI\"><ns:MessageType>%s</ns:MessageType><ns:MessageXML/><ns:ResponseCode>%s</ns:ResponseCode></ns:ASWPOSInboundLoyaltyMember_Output></soapenv:Body></soapenv:Envelope>",
                "0230", "00");
    }

    /**
     * Being public, this builder can also be called from outside the class to return the envelope
     * with response code 14.
     */
    public String errorMsg3() {
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><ns:ASWPOSInboundLoyaltyMember_Output xmlns:ns=\"http://siebel.com/CustomUI\"><ns:MessageType>%s</ns:MessageType><ns:MessageXML/><ns:ResponseCode>%s</ns:ResponseCode></ns:ASWPOSInboundLoyaltyMember_Output></soapenv:Body></soapenv:Envelope>",
                "0230", "14");
    }
}
