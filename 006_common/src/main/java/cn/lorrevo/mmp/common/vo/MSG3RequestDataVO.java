/*
 * Models the LoyaltyMessageNumber3 XML document for XStream. A Customer element carries the
 * transaction attributes and holds a LoyaltyInfo with a card ID, the account earn and redeem
 * entries, and the promotion IDs. Lombok chained setters let callers build the whole tree in one
 * expression.
 */
package cn.lorrevo.mmp.common.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
@XStreamAlias("LoyaltyMessageNumber3")
public class MSG3RequestDataVO {
    /**
     * No alias is set, so XStream names this element after the field, giving a Customer element
     * inside the root.
     */
    private Customer Customer;

    @Data
    @Accessors(chain = true)
    public static class Customer {
        /**
         * Each attribute-annotated String is written as an XML attribute of Customer rather than
         * as a child element, and it keeps the field's exact name.
         */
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

            private Accounts Accounts;

            private Promotions Promotions;

            @Data
            @Accessors(chain = true)
            public static class Promotions {
                /**
                 * As an implicit collection, each item is written as a sibling P element directly
                 * under Promotions, with no wrapper element for the list.
                 */
                @XStreamImplicit(itemFieldName = "P")
                private List<P> ps;
                @Data
                @Accessors(chain = true)
                public static class P {
                    @XStreamAsAttribute
                    private String ID;
                }
            }

            @Data
            @Accessors(chain = true)
            public static class Accounts {
                /**
                 * The same implicit mapping makes each account an Acc element under Accounts. Earn
                 * and redeem values stay strings, so XStream applies no numeric formatting.
                 */
                @XStreamImplicit(itemFieldName = "Acc")
                private List<Acc> accs;
                @Data
                @Accessors(chain = true)
                public static class Acc {
                    @XStreamAsAttribute
                    private String ID;
                    @XStreamAsAttribute
                    private String EarnValue;
                    @XStreamAsAttribute
                    private String RdmValue;
                }
            }
        }
    }
}
