/*
 * Maps the XML reply to a type-2 loyalty message onto nested XStream-annotated classes: a root
 * holds one Customer, whose transaction identifiers are XML attributes and whose LoyaltyInfo
 * carries cardholder attributes plus Seg and Acc lists. Lombok generates getters and chained
 * setters that return the object.
 */
package cn.lorrevo.mmp.common.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * 接收MSG-2返回会员信息报文VO
 */
@Data
@Accessors(chain = true)
@XStreamAlias("LoyaltyMessageNumber2")
public class MSG2ResponseUserInfoVO {
    /**
     * With no alias, XStream uses the field name, so the child element is named Customer.
     */
    private Customer Customer;


    @Data
    @Accessors(chain = true)
    public static class Customer {
        @XStreamAsAttribute
        private String MsgType = "2";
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
            private String FirstName;
            @XStreamAsAttribute
            private String CardID;
            @XStreamAsAttribute
            private String CardStatus;
            @XStreamAsAttribute
            private String ServerDate;
            @XStreamAsAttribute
            private String CardIDType;
            @XStreamAsAttribute
            private String LastName;
            @XStreamAsAttribute
            private String HomeStore;

            /**
             * Without an implicit-collection annotation, each list is written inside a wrapper
             * element named after the field, with one Seg or Acc child per entry.
             */
            private List<Seg> Segments;
            private List<Acc> Accounts;

            @Data
            @Accessors(chain = true)
            @XStreamAlias("Acc")
            public static class Acc {
                @XStreamAsAttribute
                private String ID;
                /**
                 * Kept as text, so any number parsing is left to the caller.
                 */
                @XStreamAsAttribute
                private String Value;
            }

            @Data
            @Accessors(chain = true)
            @XStreamAlias("Seg")
            public static class Seg {
                @XStreamAsAttribute
                private String ID;
            }
        }

    }

}
