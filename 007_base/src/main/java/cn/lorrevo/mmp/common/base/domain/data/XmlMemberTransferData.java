/*
 * Mutable set of seven String values for a transfer between two card numbers. It is filled by
 * chained setters that return this, and Lombok's @Data adds getters, equals, hashCode and
 * toString.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = {})
public class XmlMemberTransferData {
    // Nothing here requires the from and to card numbers to differ; equal values are kept.
    private String fromCardNumber;
    private String toCardNumber;
    private String storeID;
    private String txnChannel;
    private String transferPointsType;
    // The amount is a String with no parsing or range check, so a negative or non-numeric value is
    // stored as given.
    private String transferPoint;
    private String comment;

    public XmlMemberTransferData setFromCardNumber(String fromCardNumber) {
        this.fromCardNumber = fromCardNumber;
        return this;
    }

    public XmlMemberTransferData setToCardNumber(String toCardNumber) {
        this.toCardNumber = toCardNumber;
        return this;
    }

    public XmlMemberTransferData setStoreID(String storeID) {
        this.storeID = storeID;
        return this;
    }

    public XmlMemberTransferData setTxnChannel(String txnChannel) {
        this.txnChannel = txnChannel;
        return this;
    }

    public XmlMemberTransferData setTransferPointsType(String transferPointsType) {
        this.transferPointsType = transferPointsType;
        return this;
    }

    public XmlMemberTransferData setTransferPoint(String transferPoint) {
        this.transferPoint = transferPoint;
        return this;
    }

    public XmlMemberTransferData setComment(String comment) {
        this.comment = comment;
        return this;
    }
}
