package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

//014 分群
@Accessors(chain = true)
@Data
public class XmlSegmentData {

    //014 SegmentToLorrevoCnReq/CardNumber|第三方会员卡号
    private String CardNumber;
    //014 SegmentToLorrevoCnReq/Type|固定值SKY
    private String Type;
    //014 SegmentToLorrevoCnReq/TypeName|固定值Segmen
    private String TypeName;
    //014 SegmentToLorrevoCnReq/SegmentName|明码
    private String SegmentName;
    //014 SegmentToLorrevoCnReq/SegmentStartDate|格式：2018-08-10
    private String SegmentStartDate;
    //014 SegmentToLorrevoCnReq/SegmentEndDate|格式：2019-12-30
    private String SegmentEndDate;
    //014 SegmentToLorrevoCnReq/SegmentValue|明码
    private String SegmentValue;

}
