/*
 * Models the XML request whose root element is LoyaltyMessageNumber1: XStream writes a Customer
 * child carrying transaction attributes, with a nested LoyaltyInfo element for card attributes,
 * while Lombok supplies accessors and chained setters.
 */
package cn.lorrevo.mmp.common.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@XStreamAlias("LoyaltyMessageNumber1")
public class MSG1RequestDataVO {

    /**
     * With no alias, XStream takes element and attribute names from field names, so this
     * capitalised spelling must match the XML exactly.
     */
    private Customer Customer;

    @Data
    @Accessors(chain = true)
    public static class Customer {

        @XStreamAsAttribute
        private String MsgType;
        @XStreamAsAttribute
        private String StoreID;
        @XStreamAsAttribute
        private String PosID;
        @XStreamAsAttribute
        private String TransID;
        @XStreamAsAttribute
        private String BusinessDate;

        private LoyaltyInfo LoyaltyInfo;

        @Data
        @Accessors(chain = true)
        public static class LoyaltyInfo {
            @XStreamAsAttribute
            private String CardID;
            @XStreamAsAttribute
            private String CardIDType;
        }
    }
}
