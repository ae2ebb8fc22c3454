/*
 * Mutable holder of seven String values for an account record, filled through chained setters that
 * each return the same instance. Lombok's @Data adds getters, equals, hashCode and toString over
 * every field. The hand-written setters stand in for the ones @Data would generate.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = {})
public class XmlAccountData {
    private String cardNumber;
    private String campaignId;
    private String offerId;
    private String offerNumber;
    private String offerType;
    private String mmp;
    private String enrollment;

    // Returns this so that calls can chain; null or empty values are stored as given.
    public XmlAccountData setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public XmlAccountData setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    public XmlAccountData setOfferId(String offerId) {
        this.offerId = offerId;
        return this;
    }

    public XmlAccountData setOfferNumber(String offerNumber) {
        this.offerNumber = offerNumber;
        return this;
    }

    public XmlAccountData setOfferType(String offerType) {
        this.offerType = offerType;
        return this;
    }

    public XmlAccountData setMmp(String mmp) {
        this.mmp = mmp;
        return this;
    }

    public XmlAccountData setEnrollment(String enrollment) {
        this.enrollment = enrollment;
        return this;
    }
}
