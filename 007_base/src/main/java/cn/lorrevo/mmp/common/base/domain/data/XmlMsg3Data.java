package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

//009 消息
@Accessors(chain = true)
@Data
public class XmlMsg3Data {

    //009 MessageType
    private String msgType;
    //009 StoreID
    private String storeId;
    //009 PosID
    private String posId;
    //009 TransID
    private String transId;
    //009 CardID
    private String cardId;
    //009 CardID/@CardIDType
    private String cardIdType;
    //009 BusinessDate
    private String businessDate;

}
