/*
 * Models the response element ASWatsonCustomerInfo, whose five free-text customer fields are all
 * written as attributes of that single element.
 */
package cn.lorrevo.mmp.common.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@XStreamAlias("ASWatsonCustomerInfo")
public class MSG2ResponsePosInfoVO {

    @XStreamAsAttribute
    private String FreeCustomerInfo1; //第一次打印小票文案
    /**
     * Held as a string, so the card status codes 1 to 4 arrive and leave as text.
     */
    @XStreamAsAttribute
    private String FreeCustomerInfo2; //2.卡状况，1：普通卡，2：Silver卡，3：Gold卡，4：PK卡
    @XStreamAsAttribute
    private String FreeCustomerInfo3; //3.会员等级名称
    @XStreamAsAttribute
    private String FreeCustomerInfo4; //4.到下一等级升级说明
    @XStreamAsAttribute
    private String FreeCustomerInfo5; //5. 重新惠顾周期

}
