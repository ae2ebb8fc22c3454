/*
 * Exposes member point HTTP endpoints under /memberpoint: four update flows (online, offline,
 * check, manual) and two reads (current balances and paged point logs). Each update handler copies
 * the brand and channel fields from the RequestVO envelope into a flow-specific DTO and resolves a
 * store ID. It also parses each point value to an int, maps its flag through UpdatePointFlag.of,
 * and hands the DTO to that flow's own service. The online and offline handlers first ask
 * MemberPointService.isAlreadyUpdatePoint and reject a repeat before calling their service. The
 * static store map is only read by the handlers, which use it whenever they need a default store.
 */
package cn.lorrevo.mmp.brand.api.controller;

import cn.lorrevo.mmp.brand.api.common.UpdatePointFlag;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.MemberInfoQueryResponseData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointCheckUpdateRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointLogRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointLogResponseData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointManualUpdateRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointOfflineUpdateRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointOnlineUpdateRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointQueryRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberPointQueryResponseData;
import cn.lorrevo.mmp.brand.api.domain.dto.PointCheckUpdateDTO;
import cn.lorrevo.mmp.brand.api.domain.dto.PointManualUpdateDTO;
import cn.lorrevo.mmp.brand.api.domain.dto.PointOfflineUpdateDTO;
import cn.lorrevo.mmp.brand.api.domain.dto.PointOnlineUpdateDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointLog;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointOrder;
import cn.lorrevo.mmp.brand.api.exceptions.QueryDefaultException;
import cn.lorrevo.mmp.brand.api.exceptions.UpdatePointException;
import cn.lorrevo.mmp.brand.api.service.MemberInfoService;
import cn.lorrevo.mmp.brand.api.service.MemberPointCheckService;
import cn.lorrevo.mmp.brand.api.service.MemberPointManualService;
import cn.lorrevo.mmp.brand.api.service.MemberPointOfflineService;
import cn.lorrevo.mmp.brand.api.service.MemberPointOnlineService;
import cn.lorrevo.mmp.brand.api.service.MemberPointService;
import cn.lorrevo.mmp.brand.api.utils.ParamTransformUtils;
import cn.lorrevo.mmp.brand.common.domain.vo.RequestVO;
import cn.lorrevo.mmp.brand.common.domain.vo.ResponsePageVO;

import com.github.pagehelper.Page;
import com.pcgroup.framework.api.entity.Response;
import com.pcgroup.framework.common.mapper.Dozer;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/memberpoint")
public class MemberPointController {

    private final MemberPointService memberPointService;
    private final MemberPointOnlineService memberPointOnlineService;
    private final MemberPointOfflineService memberPointOfflineService;

    /**
     * Serves the /update/check handler; the offline handler uses memberPointOfflineService
     * instead.
     */
    private final MemberPointCheckService memberPointOfflineCheckService;
    private final MemberPointManualService memberPointManualService;
    private final MemberInfoService memberInfoService;



    /**
     * SimpleDateFormat is not thread-safe, so offlineUpdatePoint formats with a per-call copy of
     * this shared instance; DateTimeFormatter below is immutable and has no such limit.
     */
    private final static SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    /**
     * Parses the optional begin and end dates of the log query; input must match MM/dd/yyyy or
     * LocalDate.parse throws DateTimeParseException.
     */
    private final static DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    //渠道应用ID对应的默认门店ID
    private static final Map<Integer, Integer> storeIdMap;
    static {
       // Filled once here and only read afterwards; a channel app ID that is not a key makes get
       // return null, so the DTO's store ID is then null.
       storeIdMap = new HashMap<>();
       storeIdMap.put(300000001, 1799);
       storeIdMap.put(300000004, 9899);
       storeIdMap.put(300000003, 6845);

    }

    /**
     * Online point update: validates the envelope and builds a PointOnlineUpdateDTO. It rejects
     * the DTO with OPERATE_POINT_ONLINE_ORDER_DUPLICATE_WRONG if it was already applied, otherwise
     * applies it and answers with the PUBLIC_SUCCESS code and message.
     */
    @PostMapping("/update")
    public Response<Void> onlineUpdatePoint(@RequestBody @Valid RequestVO<MemberPointOnlineUpdateRequestData> request) throws UpdatePointException {
        MemberPointOnlineUpdateRequestData data = request.getData();

        PointOnlineUpdateDTO onlineUpdateDTO = new PointOnlineUpdateDTO();
        onlineUpdateDTO.setBrandId(request.getBrandId());
        onlineUpdateDTO.setBrandCode(request.getBrandCode());
        onlineUpdateDTO.setChannelId(request.getChannelId());
        onlineUpdateDTO.setChannelCode(request.getChannelCode());
        onlineUpdateDTO.setChannelAppId(request.getChannelAppId());
        onlineUpdateDTO.setChannelAppCode(request.getChannelAppCode());
        //门店ID有数据则使用，没有数据按渠道应用ID取默认门店
        if (data.getStoreId() != null && data.getStoreId() > 0) {
            onlineUpdateDTO.setStoreId(data.getStoreId());
        } else {
            onlineUpdateDTO.setStoreId(storeIdMap.get(request.getChannelAppId()));
        }
        onlineUpdateDTO.setMemberCardNo(data.getMemberCardNo());
        onlineUpdateDTO.setComment(data.getComment());
        onlineUpdateDTO.setProductName(data.getProductName());
        // The DTO carries the client order number combined with the channel app ID, not the raw
        // client number.
        onlineUpdateDTO.setOrderNo(data.getOrderNo() + request.getChannelAppId());
        // Online order dates are read as MM/dd/yyyy, unlike the yyyy/MM/dd used by the offline and
        // check flows.
        onlineUpdateDTO.setOrderDate(ParamTransformUtils.birthdayStringToDate(data.getOrderDate(),"MM/dd/yyyy"));
        onlineUpdateDTO.setPoints(new ArrayList<>());

        // Integer.parseInt throws NumberFormatException on a non-numeric point value, which aborts
        // the request before the duplicate check or any service call.
        for (MemberPointOnlineUpdateRequestData.Point point : data.getPoints()) {
            onlineUpdateDTO.getPoints().add(new PointOnlineUpdateDTO.Point().setPointKey(point.getPointKey())
                .setPointValue(Integer.parseInt(point.getPointValue())).setPointFlag(point.getPointFlag()).setPointFlagEnum(UpdatePointFlag.of(point.getPointFlag())));
        }


        // The duplicate check must come before updatePoint; a repeat raises UpdatePointException
        // and this handler applies nothing.
        if (memberPointService.isAlreadyUpdatePoint(onlineUpdateDTO)) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_ONLINE_ORDER_DUPLICATE_WRONG);
        }

        memberPointOnlineService.updatePoint(onlineUpdateDTO);
        return Response.success(ResponseCode.PUBLIC_SUCCESS.getCode(), ResponseCode.PUBLIC_SUCCESS.getMessage());
    }

    /**
     * 线下交易 接口
     */
    @PostMapping("/update/offline")
        public Response<Void> offlineUpdatePoint(@RequestBody @Valid RequestVO<MemberPointOfflineUpdateRequestData> request) throws UpdatePointException, QueryDefaultException {
        // First resolves the member card number, then builds a PointOfflineUpdateDTO. It rejects a
        // repeat with OPERATE_POINT_OFFLINE_ORDER_DUPLICATE_WRONG and otherwise applies the DTO
        // through memberPointOfflineService.
        MemberPointOfflineUpdateRequestData data = request.getData();
        // A non-blank dynamic card number takes priority and overwrites any card number already in
        // the request.
        if (StringUtils.isNotBlank(data.getDynamicCardNo())){
            // 动态码转成会员卡号
            List<MemberInfoQueryResponseData> list =  memberInfoService.getMemberInfoByDynamicCardNo(data.getDynamicCardNo());

            // No match is reported as OPERATE_POINT_OFFLINE_QRCODE_OVERDUE_WRONG; when several
            // members match, the first one's card number is used.
            if(list.size() == 0){
                throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_QRCODE_OVERDUE_WRONG);
            }
            data.setMemberCardNo(list.get(0).getMemberCardNo());

        }else if(!StringUtils.isNotBlank(data.getMemberCardNo())){
            // Reached only when both the dynamic card number and the card number are blank.
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_PARAM_WRONG,"参数有误，动态码、卡号不能都为空");
        }


        PointOfflineUpdateDTO offlineUpdateDTO = new PointOfflineUpdateDTO();
        offlineUpdateDTO.setBrandId(request.getBrandId());
        offlineUpdateDTO.setBrandCode(request.getBrandCode());
        offlineUpdateDTO.setChannelId(request.getChannelId());
        offlineUpdateDTO.setChannelCode(request.getChannelCode());
        offlineUpdateDTO.setChannelAppId(request.getChannelAppId());
        offlineUpdateDTO.setChannelAppCode(request.getChannelAppCode());
        //门店ID有数据则使用，没有数据按渠道应用ID取默认门店
        if (data.getStoreId() != null && data.getStoreId() > 0) {
            offlineUpdateDTO.setStoreId(data.getStoreId());
        } else {
            offlineUpdateDTO.setStoreId(storeIdMap.get(request.getChannelAppId()));
        }
        offlineUpdateDTO.setMemberCardNo(data.getMemberCardNo());
        offlineUpdateDTO.setComment(data.getComment());
        offlineUpdateDTO.setOrderDate(ParamTransformUtils.birthdayStringToDate(data.getOrderDate(),"yyyy/MM/dd"));
        offlineUpdateDTO.setTxnChannel(data.getTxnChannel());
        // posId must be numeric text, or parseInt throws NumberFormatException.
        offlineUpdateDTO.setPosId(Integer.parseInt(data.getPosId()));
        offlineUpdateDTO.setTransId(data.getTransId());
        // The order number joins, as strings, the card number, the POS ID text, the request's own
        // storeId (not the default chosen above), the transaction ID and the order date as
        // yyyyMMdd. For example, card C1, POS 12, store 5 and trans T9 give "C1125T9" followed by
        // eight date digits.
        offlineUpdateDTO.setOrderNo(data.getMemberCardNo()+data.getPosId()+data.getStoreId()+data.getTransId()+((SimpleDateFormat) SIMPLE_DATE_FORMAT.clone()).format(offlineUpdateDTO.getOrderDate()));
        offlineUpdateDTO.setPoints(new ArrayList<>());
        for (MemberPointOfflineUpdateRequestData.Point point : data.getPoints()) {
            offlineUpdateDTO.getPoints().add(new PointOfflineUpdateDTO.Point().setPointKey(point.getPointKey())
                    .setPointValue(Integer.parseInt(point.getPointValue())).setPointFlag(point.getPointFlag()).setPointFlagEnum(UpdatePointFlag.of(point.getPointFlag())));
        }


        // Same order as the online flow: the update runs only if no prior update is found.
        if (memberPointService.isAlreadyUpdatePoint(offlineUpdateDTO,false)) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_OFFLINE_ORDER_DUPLICATE_WRONG);
        }
        memberPointOfflineService.updatePoint(offlineUpdateDTO);
        return Response.success();

    }

    /**
     * Check flow: builds a PointCheckUpdateDTO without an order number and, in this handler,
     * without a duplicate check, then passes it straight to memberPointOfflineCheckService.
     */
    @PostMapping("/update/check")
    public Response<Void> checkUpdatePoint(@RequestBody @Valid RequestVO<MemberPointCheckUpdateRequestData> request) throws UpdatePointException {
        MemberPointCheckUpdateRequestData data = request.getData();

        PointCheckUpdateDTO checkUpdateDTO = new PointCheckUpdateDTO();
        checkUpdateDTO.setBrandId(request.getBrandId());
        checkUpdateDTO.setBrandCode(request.getBrandCode());
        checkUpdateDTO.setChannelId(request.getChannelId());
        checkUpdateDTO.setChannelCode(request.getChannelCode());
        checkUpdateDTO.setChannelAppId(request.getChannelAppId());
        checkUpdateDTO.setChannelAppCode(request.getChannelAppCode());
        //门店ID有数据则使用，没有数据按渠道应用ID取默认门店
        if (data.getStoreId() != null && data.getStoreId() > 0) {
            checkUpdateDTO.setStoreId(data.getStoreId());
        } else {
            checkUpdateDTO.setStoreId(storeIdMap.get(request.getChannelAppId()));
        }
        checkUpdateDTO.setMemberCardNo(data.getMemberCardNo());
        checkUpdateDTO.setComment(data.getComment());
        checkUpdateDTO.setOrderDate(ParamTransformUtils.birthdayStringToDate(data.getOrderDate(), "yyyy/MM/dd"));
        checkUpdateDTO.setTxnChannel(data.getTxnChannel());
        checkUpdateDTO.setPosId(Integer.parseInt(data.getPosId()));
        checkUpdateDTO.setTransId(data.getTransId());
        // Any isMissingOrder value other than the exact string "0", including null or "false",
        // sets the flag to true.
        checkUpdateDTO.setIsMissingOrder("0".equals(data.getIsMissingOrder()) ? false : true);
        checkUpdateDTO.setPoints(new ArrayList<>());

        // Only the UpdatePointFlag mapping of each flag is stored here; the raw pointFlag string
        // is not copied as the online and offline flows do.
        for (MemberPointCheckUpdateRequestData.Point point : data.getPoints()) {
            checkUpdateDTO.getPoints().add(new PointCheckUpdateDTO.Point().setPointKey(point.getPointKey())
                    .setPointValue(Integer.parseInt(point.getPointValue())).setPointFlagEnum(UpdatePointFlag.of(point.getPointFlag())));
        }

        memberPointOfflineCheckService.updatePoint(checkUpdateDTO);
        return Response.success();
    }

    /**
     * Manual adjustment: the order date is the server's current time and the order number combines
     * serialNo with the channel app ID. The store always comes from storeIdMap by channel app ID.
     */
    public Response<Void> manualUpdatePoint(@RequestBody @Valid RequestVO<MemberPointManualUpdateRequestData> request) throws UpdatePointException {
        MemberPointManualUpdateRequestData data = request.getData();

        PointManualUpdateDTO manualUpdateDTO = new PointManualUpdateDTO();
        manualUpdateDTO.setBrandId(request.getBrandId());
        manualUpdateDTO.setBrandCode(request.getBrandCode());
        manualUpdateDTO.setChannelId(request.getChannelId());
        manualUpdateDTO.setChannelCode(request.getChannelCode());
        manualUpdateDTO.setChannelAppId(request.getChannelAppId());
        manualUpdateDTO.setChannelAppCode(request.getChannelAppCode());
        manualUpdateDTO.setOrderDate(new Date());
        manualUpdateDTO.setOrderNo(data.getSerialNo() + request.getChannelAppId());
        manualUpdateDTO.setStoreId(storeIdMap.get(request.getChannelAppId()));
        manualUpdateDTO.setMemberCardNo(data.getMemberCardNo());
        manualUpdateDTO.setComment(data.getComment());
        manualUpdateDTO.setPoints(new ArrayList<>());


        for (MemberPointManualUpdateRequestData.Point point : data.getPoints()) {
            manualUpdateDTO.getPoints().add(new PointManualUpdateDTO.Point().setPointKey(point.getPointKey())
                .setPointValue(Integer.parseInt(point.getPointValue())).setPointFlagEnum(UpdatePointFlag.of(point.getPointFlag())));
        }

        memberPointManualService.updatePoint(manualUpdateDTO);
        return Response.success();
    }

    /**
     * Returns the point balance of each card found; card numbers that match no card are listed in
     * the success message instead of failing the call.
     */
    @PostMapping("/query")
    public Response<List<MemberPointQueryResponseData>> getMemberPoint(@RequestBody @Valid RequestVO<MemberPointQueryRequestData> request) {
        MemberPointQueryRequestData data = request.getData();

        List<MemberPointQueryResponseData> result = new ArrayList<>();

        List<MemberCard> memberCards = memberPointService.getPoint(data);

        List<String> noExistMemberCards = null;
        // Missing cards are looked for only when the counts differ. For example, a request for [A,
        // B, C] that finds cards A and C leaves [B] after removal, so the message ends in "[B]".
        if (memberCards.size() != data.getMemberCardNos().size()) {
            noExistMemberCards = new ArrayList<>(data.getMemberCardNos());
        }

        for (MemberCard card : memberCards) {
            if (noExistMemberCards != null) {
                noExistMemberCards.remove(card.getCardNo());
            }
            result.add(new MemberPointQueryResponseData().setMemberCardNo(card.getCardNo()).setPoint(card.getPointValue()));
        }

        String resultMessage = ResponseCode.PUBLIC_SUCCESS.getMessage();

        // CollectionUtils.isEmpty treats the null left by the equal-count case as empty, so the
        // plain success message is kept.
        if (!CollectionUtils.isEmpty(noExistMemberCards)) {
            resultMessage = "部分成功，不存在的卡号：" + noExistMemberCards.toString();
        }

        return Response.success(ResponseCode.PUBLIC_SUCCESS.getCode(), resultMessage, result);
    }

    /**
     * Pages the point logs of one card within a date window and adds its order's details to each
     * log.
     */
    @PostMapping("/querylist")
    public Response<ResponsePageVO<MemberPointLogResponseData>> listPointLogs(@RequestBody @Valid RequestVO<MemberPointLogRequestData> request) {
        MemberPointLogRequestData data = request.getData();
        //指定查询流水的日期条件, 默认为6个月内, 结束日期为今天 开始日期精确到天 结束日期精确到天
        LocalDateTime beginDate = LocalDateTime.of(LocalDate.now().minusMonths(6), LocalTime.MIN);
        // LocalTime.MIN and MAX make both bounds whole days, from 00:00 of the begin date through
        // the last nanosecond of the end date.
        LocalDateTime endDate = LocalDateTime.of(LocalDate.now(), LocalTime.MAX);

        if (StringUtils.isNotBlank(data.getBeginDate())) {
            beginDate = LocalDateTime.of(LocalDate.parse(data.getBeginDate(), DATE_FORMATTER), LocalTime.MIN);
        }

        if (StringUtils.isNotBlank(data.getEndDate())) {
            endDate = LocalDateTime.of(LocalDate.parse(data.getEndDate(), DATE_FORMATTER), LocalTime.MAX);
        }

        //查询会员积分流水
        Page<MemberPointLog> pager = memberPointService.listPointLog(data, beginDate, endDate);

        // Each order number is fetched once, even when several logs share it.
        List<String> orderNos = pager.stream().map(MemberPointLog::getOrderNo).distinct().collect(Collectors.toList());

        // result stays empty when the page has no logs, yet the page number, size and total are
        // still returned.
        List<MemberPointLogResponseData> result = new ArrayList<>(pager.size());

        if (!CollectionUtils.isEmpty(orderNos)) {
            //依据积分流水查询订单明细
            List<MemberPointOrder> memberPointOrders = memberPointService.listPointOrder(data.getMemberCardNo(), orderNos);

            // toMap throws IllegalStateException if two returned orders share an order number.
            Map<String, MemberPointOrder> orderMap = memberPointOrders.stream().collect(Collectors.toMap(MemberPointOrder::getOrderNo, order -> order));

            // forEach keeps the page's order in result.
            pager.forEach(i -> {
                // Dozer copies the log's matching fields; every entry gets the requested card
                // number, and a log without a matching order keeps only the copied values.
                MemberPointLogResponseData copyData = Dozer.map(i, MemberPointLogResponseData.class);
                copyData.setCardNo(data.getMemberCardNo());

                MemberPointOrder memberPointOrder = orderMap.get(i.getOrderNo());
                if (memberPointOrder != null) {
                    copyData.setOrderNo(memberPointOrder.getOrderNo());
                    copyData.setTransId(memberPointOrder.getTransId());
                    copyData.setPosId(memberPointOrder.getPosId());
                    copyData.setStoreId(memberPointOrder.getStoreId());
                    copyData.setOrderTime(memberPointOrder.getOrderTime());
                }
                result.add(copyData);
            });
        }



        return Response.success(ResponseCode.PUBLIC_SUCCESS.getCode(), ResponseCode.PUBLIC_SUCCESS.getMessage(), new ResponsePageVO<>(pager.getPageNum(), pager.getPageSize(), pager.getTotal(), result));
    }

    /**
     * The only constructor, so Spring injects all six services through it; the final fields are
     * never reassigned.
     */
    public MemberPointController(MemberPointService memberPointService, MemberPointOnlineService memberPointOnlineService,
                                 MemberPointOfflineService memberPointOfflineService,
                                 MemberPointCheckService memberPointOfflineCheckService,
                                 MemberPointManualService memberPointManualService,
                                 MemberInfoService memberInfoService) {
        this.memberPointService = memberPointService;
        this.memberPointOnlineService = memberPointOnlineService;
        this.memberPointOfflineService = memberPointOfflineService;
        this.memberPointOfflineCheckService = memberPointOfflineCheckService;
        this.memberPointManualService = memberPointManualService;
        this.memberInfoService = memberInfoService;
    }


}
