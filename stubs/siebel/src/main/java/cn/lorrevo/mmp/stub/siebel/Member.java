/*
 * Stands in for Siebel CRM's SOAP service: one loyalty member (with its card) in the stand-in's
 * in-memory store.
 */
package cn.lorrevo.mmp.stub.siebel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Member {

    /** General points account; its value is the member's PointValue. */
    public static final String POINT_ACCOUNT = "1000";

    String memberNumber;
    /** Profile elements by tag name, as last upserted (Contact fields, TokenID, MemberClass…). */
    final Map<String, String> profile = new LinkedHashMap<>();
    /** Attributes as {AttName, AttValue}. */
    final List<String[]> attributes = new ArrayList<>();
    String cardStatus = "Active";
    String memberStatus = "Pending";
    String memberSubStatus = "";
    String memberPhase = "Trial";
    String tierName = "VIP";
    String tierStartDate;
    String startDate;
    String activationDate;
    String activationChannel;
    String enrollmentChannel = "Web";
    String initialPassword;
    /** Segments by segment number, each {SegmentNo, SegmentName, SegmentStartDate, SegmentEndDate, SegmentType}. */
    final Map<String, String[]> segments = new LinkedHashMap<>();
    /** Account values by account id. */
    final Map<String, Long> accounts = new LinkedHashMap<>();
    /** Sales as element name to value. */
    final List<Map<String, String>> sales = new ArrayList<>();
    /** Points transferred in, each {ProdName, EarnPointValue, EarnPointDate}. */
    final List<String[]> earnPoints = new ArrayList<>();

    Member(String memberNumber, String today) {
        this.memberNumber = memberNumber;
        this.startDate = today;
        this.tierStartDate = today;
        accounts.put(POINT_ACCOUNT, 0L);
    }

    long points() {
        return accounts.getOrDefault(POINT_ACCOUNT, 0L);
    }

    void addToAccount(String accId, long delta) {
        accounts.merge(accId, delta, Long::sum);
    }

    String get(String tag) {
        return profile.get(tag);
    }
}
