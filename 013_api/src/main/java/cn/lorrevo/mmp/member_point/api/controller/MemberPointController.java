/*
 * Exposes member point operations as POST endpoints under memberpoint: balance query, adjustment,
 * real-time accrual and redemption, multi-account adjustment, non-real-time product adjustment,
 * and an entry point for Siebel card transactions. Each handler derives a log id from the member
 * or card identifier, logs the request as JSON, delegates to PointService, then logs request and
 * response again under the same id and returns the service's response unchanged. The Siebel
 * handler is the only one that rebuilds its input, turning an XmlCardTransaction into a
 * PointAdjustReq and choosing accrual or redemption from its type code.
 */
package cn.lorrevo.mmp.member_point.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.XmlCardTransaction;
import cn.lorrevo.mmp.common.base.domain.vo.ProductPointAdjustVo;
import cn.lorrevo.mmp.common.base.enums.MemberInfoEnum;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.constant.BrandChannelAppConstant;
import cn.lorrevo.mmp.common.siebel.model.AccIdsAdjustReq;
import cn.lorrevo.mmp.common.siebel.model.PointAdjustReq;
import cn.lorrevo.mmp.common.siebel.model.vo.request.MemberNumberParam;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.member_point.api.service.PointService;

import com.alibaba.fastjson.JSON;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Slf4j
@RequestMapping("memberpoint")
public class MemberPointController {
    /**
     * Set once by the constructor and shared by every handler.
     */
    private final PointService pointService;

    @PostMapping("queryPoint")
    public Response<Integer> queryPoint(@RequestBody @Valid Request<MemberNumberParam> request) {
        // The returned log id appears in both log lines so a request and its response can be
        // paired in the logs.
        String logId = LogUtil.setLogInfo(request.getData().getMemberNumber());
        log.info("会员积分查询logId:{}, req: {},", logId, JSON.toJSONString(request));
        Response<Integer> response = pointService.queryPoint(request.getData());
        log.info("会员积分查询logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    @PostMapping("adjustment")
    public Response<Boolean> adjustment(@RequestBody Request<PointAdjustReq> request){
        // Concatenating with an empty string turns the member number into text before it is used
        // for the log id.
        String logId = LogUtil.setLogInfo(request.getData().getMemberNumber() + "");
        log.info("会员积分调整logId:{}, req: {}", logId, JSON.toJSONString(request));
        // Brand, channel and app come from the request envelope rather than the payload, and
        // POINT_ADJUSTMENT names the operation for the service.
        Response<Boolean> response = pointService.adjustment(request.getData(), request.getBrandId(), request.getChannelId(),
                request.getAppId(), OperationType.POINT_ADJUSTMENT);
        log.info("会员积分调整logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    @PostMapping("pointAccrualAdjust")
    public Response<Boolean> pointAccrualAdjust(@RequestBody Request<PointAdjustReq> request){
        String logId = LogUtil.setLogInfo(request.getData().getMemberNumber() + "");
        log.info("会员积分操作（实时加分）logId:{}, req: {}", logId, JSON.toJSONString(request));
        // This endpoint passes true as the last argument, where siebelPointAdjust passes false to
        // the same service method.
        Response<Boolean> response = pointService.pointAccrualAdjust(request.getData(), request.getBrandId(),
                request.getChannelId(), request.getAppId(), true);
        log.info("会员积分操作（实时加分）logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    @PostMapping("pointRedemptionAdjust")
    public Response<Boolean> pointRedemptionAdjust(@RequestBody Request<PointAdjustReq> request){
        String logId = LogUtil.setLogInfo(request.getData().getMemberNumber() + "");
        log.info("会员积分操作（实时减分）logId:{}, req: {}", logId, JSON.toJSONString(request));
        // The trailing true here likewise contrasts with the false that siebelPointAdjust passes
        // for redemption.
        Response<Boolean> response = pointService.pointRedemptionAdjust(request.getData(), request.getBrandId(),
                request.getChannelId(), request.getAppId(),true);
        log.info("会员积分操作（实时减分）logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    /**
     * Rebuilds a PointAdjustReq from a Siebel card transaction and routes it to accrual or
     * redemption using system-level brand, channel and app ids.
     */
    @PostMapping("/siebelPointAdjust")
    public Response<Boolean> siebelPointAdjust(@RequestBody Request<XmlCardTransaction> request) {
        XmlCardTransaction data = request.getData();
        String cardNumber = data.getCardNumber();
        String logId = LogUtil.setLogInfo(cardNumber);
        log.info("接收siebel会员积分操作（实时）logId:{}, req: {}", logId, JSON.toJSONString(request));

        String typeCode = data.getTypeCode();
        // The looked-up type decides the branch below: only TYPE_CODE_ACCRUAL leads to accrual,
        // and every other result leads to redemption.
        MemberInfoEnum.PointAdjustType pointAdjustType = MemberInfoEnum.PointAdjustType.getPointAdjustTypeByType(typeCode);

        String subTypeCode = data.getSubTypeCode();
        String productName = data.getProductName();
        String storeId = data.getStoreID();
        data.getTxnNumber();
        data.getUnlockRefNumber();
        String numOfPoint = data.getNumOfPoint();
        String comments = data.getComments();
        String txnChannel = data.getTxnChannel();

        PointAdjustReq pointAdjustReq = new PointAdjustReq();
        // Long.parseLong throws NumberFormatException for a null card number or one that is not a
        // plain decimal long, such as one containing letters, so no service call is made in that
        // case.
        pointAdjustReq.setMemberNumber(Long.parseLong(cardNumber));
        pointAdjustReq.setProductName(productName);
        pointAdjustReq.setStoreId(storeId);
        // Fields the Siebel transaction does not carry are filled with empty strings.
        pointAdjustReq.setPosID("");
        pointAdjustReq.setTransID("");
        pointAdjustReq.setBusinessDate("");
        pointAdjustReq.setNumOfPoint(numOfPoint);
        pointAdjustReq.setTxnChannel(txnChannel);
        pointAdjustReq.setComments(comments);
        pointAdjustReq.setTypeCode(typeCode);
        pointAdjustReq.setSubTypeCode(subTypeCode);
        pointAdjustReq.setBusinessKey("");
        pointAdjustReq.setPointRecordId("");
        pointAdjustReq.setAppId("");
        pointAdjustReq.setEmployeeFlag("");
        pointAdjustReq.setPointFlag("");
        Response<Boolean> response;
        // Enum constants are singletons, so == compares the type directly; brand, channel and app
        // come from the SYSTEM constant instead of the request envelope.
        if (MemberInfoEnum.PointAdjustType.TYPE_CODE_ACCRUAL == pointAdjustType) {
            response = pointService.pointAccrualAdjust(pointAdjustReq, BrandChannelAppConstant.SYSTEM.getBrandId(), BrandChannelAppConstant.SYSTEM.getChannelId(),
                    BrandChannelAppConstant.SYSTEM.getChannelAppId(), false);
        } else {
            response = pointService.pointRedemptionAdjust(pointAdjustReq, BrandChannelAppConstant.SYSTEM.getBrandId(), BrandChannelAppConstant.SYSTEM.getChannelId(),
                    BrandChannelAppConstant.SYSTEM.getChannelAppId(), false);
        }
        log.info("接收siebel会员积分操作（实时）logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    @PostMapping("accIdsAdjustment")
    public Response<Boolean> accIdsAdjustment(@RequestBody Request<AccIdsAdjustReq> request){
        String logId = LogUtil.setLogInfo(request.getData().getMemberId());
        log.info("会员account操作接口(支持多个accId操作加减分值) logId:{}, req: {}", logId, JSON.toJSONString(request));
        // The operation type is fixed to ACCOUNTS_MODIFY and the final flag to false; brand,
        // channel and app come from the envelope.
        Response<Boolean> response = pointService.accIdsAdjustment(request.getData(), request.getBrandId(), request.getChannelId(),
                request.getAppId(), OperationType.ACCOUNTS_MODIFY, false);
        log.info("会员account操作接口(支持多个accId操作加减分值) logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    @PostMapping("productPointAdjust")
    public Response<Boolean> productPointAdjust(@RequestBody @Valid Request<ProductPointAdjustVo> request) {
        String logId = LogUtil.setLogInfo(request.getData().getMemberId());
        log.info("会员非实时积分操作接口 logId:{}, req: {}", logId, JSON.toJSONString(request));
        // Only the payload is passed on; the envelope's brand, channel and app are not used by
        // this endpoint.
        Response<Boolean> response = pointService.productPointAdjust(request.getData());
        log.info("会员非实时积分操作接口 logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    /**
     * Spring injects PointService through this single constructor.
     */
    public MemberPointController(PointService pointService) {
        this.pointService = pointService;
    }
}
