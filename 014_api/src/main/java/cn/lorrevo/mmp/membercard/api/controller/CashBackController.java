/*
 * Exposes two cashback endpoints under /membercard. Each unwraps the Request envelope, tags its
 * logging with a log id, delegates to CashBackAccountService and returns that service's Response
 * unchanged. Each handler logs the request before the call, and logs the request together with the
 * response after it, both under the same log id. @Valid triggers bean validation of the request
 * body before either method body runs.
 */
package cn.lorrevo.mmp.membercard.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.CashbackQueryRequestData;
import cn.lorrevo.mmp.common.base.domain.data.CashbackQueryResponseData;
import cn.lorrevo.mmp.common.base.domain.data.CashbackUseRequestData;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.membercard.api.service.CashBackAccountService;

import com.alibaba.fastjson.JSON;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @program: mmp
 * @description: cashback相关权益接口
 */
@RestController
@RequestMapping("/membercard")
public class CashBackController {

    private static final Logger logger = LoggerFactory.getLogger(CashBackController.class);
    private final CashBackAccountService cashBackAccountService;

    @RequestMapping("/cashback/query")
    public Response<CashbackQueryResponseData> queryCashbackAccount(@Valid @RequestBody Request<CashbackQueryRequestData> request) {
        CashbackQueryRequestData requestData = request.getData();
        // The query id seeds the log id. getData() is read again on this line, so a missing data
        // part fails with NullPointerException here.
        String logId = LogUtil.setLogInfo(request.getData().getQueryId());
        logger.info("logId:{} Cashback权益查询, req: {}", logId, JSON.toJSONString(request));
        Response<CashbackQueryResponseData> resp = cashBackAccountService.queryCashbackAccount(requestData);
        logger.info("logId:{} Cashback权益查询, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(resp));
        return resp;
    }

    @RequestMapping("/cashback/use")
    public Response<Boolean> useCashbackAccount(@Valid @RequestBody Request<CashbackUseRequestData> request) {
        CashbackUseRequestData requestData = request.getData();
        // Concatenating with "" turns the card number into text. A null card number therefore
        // seeds the log id as "null" instead of throwing.
        String logId = LogUtil.setLogInfo(requestData.getCardNo() + "");
        logger.info("logId:{} Cashback权益使用, req: {}", logId, JSON.toJSONString(request));
        Response<Boolean> resp = cashBackAccountService.useCashbackAccount(requestData, request.getAppId());
        logger.info("logId:{} Cashback权益使用, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(resp));
        return resp;
    }

    public CashBackController(CashBackAccountService cashBackAccountService) {
        this.cashBackAccountService = cashBackAccountService;
    }
}
