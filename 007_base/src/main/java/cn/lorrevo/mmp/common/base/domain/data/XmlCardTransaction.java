/*
 * Mutable record of ten String values for one card transaction, built by chaining setters that
 * each return this. Lombok's @Data supplies getters, equals, hashCode and toString. Because a
 * method with each setter's name already exists, Lombok generates no setters of its own.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = {})
public class XmlCardTransaction {
    private String txnNumber;
    private String cardNumber;
    private String productName;
    // Lombok derives the getter name getStoreID from this field name exactly as written.
    private String storeID;
    // The point count is kept as text. Nothing here parses it or checks that it is numeric, so
    // callers must convert it.
    private String numOfPoint;
    private String comments;
    private String txnChannel;
    private String typeCode;
    private String subTypeCode;
    private String unlockRefNumber;

    public XmlCardTransaction setTxnNumber(String txnNumber) {
        this.txnNumber = txnNumber;
        return this;
    }

    public XmlCardTransaction setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public XmlCardTransaction setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public XmlCardTransaction setStoreID(String storeID) {
        this.storeID = storeID;
        return this;
    }

    public XmlCardTransaction setNumOfPoint(String numOfPoint) {
        this.numOfPoint = numOfPoint;
        return this;
    }

    public XmlCardTransaction setComments(String comments) {
        this.comments = comments;
        return this;
    }

    public XmlCardTransaction setTxnChannel(String txnChannel) {
        this.txnChannel = txnChannel;
        return this;
    }

    public XmlCardTransaction setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public XmlCardTransaction setSubTypeCode(String subTypeCode) {
        this.subTypeCode = subTypeCode;
        return this;
    }

    // Like every setter here, this stores the argument unchanged, including null or empty strings.
    public XmlCardTransaction setUnlockRefNumber(String unlockRefNumber) {
        this.unlockRefNumber = unlockRefNumber;
        return this;
    }
}
