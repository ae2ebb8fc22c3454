/*
 * Stands in for Siebel CRM's SOAP service: the handlers of each operation the mmp connectors call
 * (member service, member/segment/account upsert, inactive, merge, member and cards query, POS
 * messages 1 and 3, transaction upsert and query, transfer points), working on an in-memory store.
 * The SOAPAction names are the defaults of 005_common's siebel.yml.
 */
package cn.lorrevo.mmp.stub.siebel;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.springframework.stereotype.Component;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Component
public class SiebelOperations {

    private static final String[] PROFILE_TAGS = {"PersonalTitle", "LastName", "FirstName", "Gender", "BirthDate",
            "Email", "MobilePhone", "Country", "Province", "Town", "AddressLine", "AddressLine2", "AddressLine3",
            "ZipCode", "PersonalIncome", "HouseholdIncome", "MaritalStatus", "ChildNum", "ReceivePromotionFlag",
            "InternEmailFlag", "InternMailFlag", "InternSmsFlag", "PrivacyAgreeFlag", "MessageLevel", "SkinType",
            "OtherClubs", "TokenID"};
    private static final String[] SALE_TAGS = {"OrderNum", "CustOrderNum", "SalesAmount", "SalesDate", "SalesStore",
            "SalesStoreName", "EarnValue", "RdmValue"};

    /**
     * Members exist only in this in-memory map, so they are lost when the stub restarts, unlike
     * Siebel CRM, which keeps them in its database.
     */
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Random random = new Random();

    /**
     * Returns the SOAP payload of the reply, or null for an unknown SOAPAction.
     */
    public synchronized String handle(String action, Element request) {
        switch (action) {
            case "MemberService": return memberService(request).toPayload(action);
            case "MemberUpsert": return memberUpsert(request).toPayload(action);
            case "MemberToInactive": return toInactive(request).toPayload(action);
            case "SegmentUpsert": return segmentUpsert(request).toPayload(action);
            case "SpcAccountUpsert": return accountUpsert(request).toPayload(action);
            case "MemberMerge": return merge(request).toPayload(action);
            case "MemberQuery": return memberQuery(request).toPayload(action);
            case "CardsQuery": return cardsQuery(request).toPayload(action);
            case "POSInboundLoyalty": return first(request, "LoyaltyMessageNumber3") != null ? msg3(request) : msg1(request);
            case "TransactionUpsert": return transactionUpsert(request).toPayload(action);
            case "TransactionQuery": return transactionQuery(request).toPayload(action);
            case "TransferPoints": return transferPoints(request).toPayload(action);
            default: return null;
        }
    }

    private Reply memberService(Element request) {
        String type = text(request, "ServiceType");
        Member m = members.get(text(request, "MemberNumber"));
        if (m == null) {
            return Reply.notFound();
        }
        Reply reply = Reply.success().line("MemberNumber", m.memberNumber);
        switch (type) {
            case "Member Registering":
                m.memberStatus = "Registering";
                break;
            case "Member Register":
            case "Member Activate":
                m.memberStatus = "Active";
                m.memberPhase = "Formal";
                m.activationDate = now();
                String channel = text(request, "ActivationChannel");
                if (channel != null) {
                    m.activationChannel = channel;
                }
                break;
            case "Member Delete":
                m.memberStatus = "Inactive";
                break;
            case "Card Activate Code":
                m.initialPassword = String.format("%06d", random.nextInt(1000000));
                reply.line("InitialPassword", m.initialPassword);
                break;
            case "Card Number Retrieve":
                break;
            case "Card Delete":
                m.cardStatus = "Inactive";
                break;
            case "Card Lost":
                m.cardStatus = "Lost";
                break;
            case "Card Print":
                m.cardStatus = "Printed";
                break;
            case "Promotion Activate":
            case "Gold Activate":
            case "Gold Survey":
                m.memberSubStatus = type;
                break;
            default:
                return Reply.of("Unknown service type: " + type, "99");
        }
        return reply;
    }

    /**
     * Creates the member when the content carries a full profile (a Contact LastName); partial
     * upserts (wechat bind/unbind, VIP+) need an existing member.
     */
    private Reply memberUpsert(Element request) {
        Element member = first(request, "Member");
        String id = member == null ? null : text(member, "MemberNumber");
        Member m = id == null ? null : members.get(id);
        if (m == null) {
            if (id == null || id.isEmpty() || first(member, "LastName") == null) {
                return Reply.notFound();
            }
            m = new Member(id, today());
            members.put(id, m);
        }
        collectLeaves(member, m);
        for (Element attribute : all(member, "Attribute")) {
            String name = text(attribute, "AttName");
            String value = text(attribute, "AttValue");
            m.attributes.removeIf(a -> a[0].equals(name) && a[1].equals(value));
            if (!"N".equalsIgnoreCase(text(attribute, "AttActive"))) {
                m.attributes.add(new String[]{name, value});
            }
        }
        return Reply.success().line("MemberNumber", id);
    }

    private void collectLeaves(Element element, Member m) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element e = (Element) n;
            String name = e.getLocalName();
            if ("Attribute".equals(name)) {
                continue;
            }
            if (hasChildElement(e)) {
                collectLeaves(e, m);
            } else if (!"MemberNumber".equals(name) && !"Contact".equals(name) && !name.startsWith("ListOf")) {
                m.profile.put(name, value(e));
            }
        }
    }

    private Reply toInactive(Element request) {
        Member m = members.get(text(request, "MemberNumber"));
        if (m == null) {
            return Reply.notFound();
        }
        m.memberStatus = "Inactive";
        m.cardStatus = "Inactive";
        return Reply.success().line("MemberNumber", m.memberNumber);
    }

    private Reply segmentUpsert(Element request) {
        Element segment = first(request, "Segment");
        Member m = members.get(text(segment, "MemberNumber"));
        if (m == null) {
            return Reply.notFound();
        }
        String no = text(segment, "SegmentNo");
        String name = text(segment, "SegmentName");
        String key = no.isEmpty() ? name : no;
        if ("DELETE".equalsIgnoreCase(text(segment, "Action"))) {
            m.segments.remove(key);
        } else {
            m.segments.put(key, new String[]{no, name, text(segment, "SegmentStartDate"),
                    text(segment, "SegmentEndDate"), text(segment, "SegmentType")});
        }
        return Reply.success().line("MemberNumber", m.memberNumber);
    }

    /**
     * Enrolls the member in the offer: the offer number becomes an account of value 0.
     */
    private Reply accountUpsert(Element request) {
        Element account = first(request, "Account");
        Member m = members.get(text(account, "MemberNumber"));
        if (m == null) {
            return Reply.notFound();
        }
        m.accounts.putIfAbsent(text(account, "OfferNumber"), 0L);
        return Reply.success().line("MemberNumber", m.memberNumber);
    }

    /**
     * Moves the source's account values to the destination and marks the source merged.
     */
    private Reply merge(Element request) {
        Member src = members.get(text(request, "SrcMemberNumber"));
        Member dest = members.get(text(request, "DestMemberNumber"));
        if (src == null || dest == null) {
            return Reply.notFound();
        }
        for (Map.Entry<String, Long> account : src.accounts.entrySet()) {
            dest.addToAccount(account.getKey(), account.getValue());
            account.setValue(0L);
        }
        src.memberStatus = "Merged";
        src.memberSubStatus = "Merged to " + dest.memberNumber;
        return Reply.success().line("MemberNumber", dest.memberNumber);
    }

    private Reply memberQuery(Element request) {
        String id = text(request, "MemberNumber");
        Member m = id != null ? members.get(id) : findByMobile(text(request, "MobilePhone"));
        if (m == null) {
            return Reply.notFound();
        }
        Reply reply = Reply.success()
                .line("MemberNumber", m.memberNumber)
                .line("EmployeeFlag", "N")
                .line("CardStatus", m.cardStatus)
                .line("MemberStatus", m.memberStatus)
                .line("MemberSubStatus", m.memberSubStatus);
        for (String tag : PROFILE_TAGS) {
            reply.line(tag, m.get(tag));
        }
        reply.line("PointValue", m.points())
                .line("EnrollmentChannel", m.enrollmentChannel)
                .line("ActivationChannel", m.activationChannel)
                .line("TierAccepted", "Accepted")
                .line("TierAcceptedDate", m.tierStartDate)
                .line("TierName", m.tierName)
                .line("TierStartDate", m.tierStartDate)
                .line("TierEndDate", LocalDate.parse(m.tierStartDate).plusYears(1).toString())
                .line("QualPeriodEndDate", LocalDate.parse(m.tierStartDate).plusYears(1).toString())
                .line("ReactivationDate", m.activationDate)
                .line("StartDate", m.startDate)
                .line("MemberClass", m.get("MemberClass"))
                .line("LastTierChgDate", m.get("LastTierChgDate"));
        for (String[] s : m.segments.values()) {
            reply.line("SegmentNo", s[0]).line("SegmentName", s[1]).line("SegmentStartDate", s[2])
                    .line("SegmentEndDate", s[3]).line("SegmentType", s[4]);
        }
        for (String[] a : m.attributes) {
            reply.line("AttName", a[0]).line("AttValue", a[1]);
        }
        for (Map.Entry<String, Long> account : m.accounts.entrySet()) {
            reply.line("AccID", account.getKey()).line("AccValue", account.getValue());
        }
        return reply;
    }

    private Member findByMobile(String mobile) {
        Member found = null;
        for (Member m : members.values()) {
            if (mobile != null && mobile.equals(m.get("MobilePhone"))) {
                if (!"Inactive".equals(m.memberStatus) && !"Merged".equals(m.memberStatus)) {
                    return m;
                }
                found = m;
            }
        }
        return found;
    }

    /**
     * Cards of the members matching every given Email, MobileNumber and TokenId (and the trial
     * phase for the trial query); each card's tags come once per card, in the same order. In this
     * reply FirstName carries the contact's last name and LastName the first name, as
     * CardsQueryExtractor reads them.
     */
    private Reply cardsQuery(Element request) {
        String email = text(request, "Email");
        String mobile = text(request, "MobileNumber");
        String token = text(request, "TokenId");
        String phase = text(request, "MemberPhase");
        List<Member> cards = new ArrayList<>();
        if (email != null || mobile != null || token != null) {
            for (Member m : members.values()) {
                if ((email == null || email.equals(m.get("Email"))) && (mobile == null || mobile.equals(m.get("MobilePhone")))
                        && (token == null || token.equals(m.get("TokenID"))) && (phase == null || phase.equals(m.memberPhase))) {
                    cards.add(m);
                }
            }
        }
        if (cards.isEmpty()) {
            return Reply.of("Customer doesn't exist", "SBL-BPR-00120");
        }
        Reply reply = Reply.success();
        for (Member m : cards) {
            reply.line("VisibleCardNumber", m.memberNumber).line("FullCardNumber", m.memberNumber)
                    .line("CardType", "Normal").line("ProgramName", "MMP").line("MemberPhase", m.memberPhase)
                    .line("PrimaryCardFlag", "Y").line("CardStatus", m.cardStatus).line("MemberStatus", m.memberStatus)
                    .line("MemberSubStatus", m.memberSubStatus).line("FirstName", nz(m.get("LastName")))
                    .line("LastName", nz(m.get("FirstName"))).line("Email", nz(m.get("Email")))
                    .line("MobileNumberLocal", nz(m.get("MobilePhone"))).line("MobileNumberCountryCode", "86")
                    .line("BirthDate", nz(m.get("BirthDate"))).line("AvailablePoint", m.points())
                    .line("MemberActivationDate", nz(m.activationDate)).line("TokenId", nz(m.get("TokenID")))
                    .line("TierName", m.tierName);
        }
        return reply;
    }

    /**
     * POS message 1: the member's segments and account values, as plain elements.
     */
    private String msg1(Element request) {
        Member m = members.get(cardMember(request));
        StringBuilder out = new StringBuilder("<ns:POSInboundLoyalty_Output xmlns:ns=\"urn:lorrevo:siebel\">");
        if (m == null) {
            return out.append("<ns:ResponseCode>SBL-BPR-00120 SBL-BPR-00169 Card not found</ns:ResponseCode>")
                    .append("</ns:POSInboundLoyalty_Output>").toString();
        }
        out.append("<ns:ResponseCode>00</ns:ResponseCode><ns:LoyaltyMessageNumber2><ns:Segments>");
        for (String[] s : m.segments.values()) {
            out.append("<ns:Seg ID=\"").append(Reply.escape(s[0])).append("\"/>");
        }
        out.append("</ns:Segments><ns:Accounts>");
        for (Map.Entry<String, Long> account : m.accounts.entrySet()) {
            out.append("<ns:Acc ID=\"").append(Reply.escape(account.getKey())).append("\" Value=\"")
                    .append(account.getValue()).append("\"/>");
        }
        return out.append("</ns:Accounts></ns:LoyaltyMessageNumber2></ns:POSInboundLoyalty_Output>").toString();
    }

    /**
     * POS message 3: each Acc's EarnValue minus RdmValue is added to that account.
     */
    private String msg3(Element request) {
        Member m = members.get(cardMember(request));
        String code = "SBL-BPR-00120 SBL-BPR-00169 Card not found";
        if (m != null) {
            for (Element acc : all(request, "Acc")) {
                m.addToAccount(acc.getAttribute("ID"), number(acc.getAttribute("EarnValue")) - number(acc.getAttribute("RdmValue")));
            }
            code = "00";
        }
        return "<ns:POSInboundLoyalty_Output xmlns:ns=\"urn:lorrevo:siebel\"><ns:ResponseCode>" + code
                + "</ns:ResponseCode></ns:POSInboundLoyalty_Output>";
    }

    private String cardMember(Element request) {
        Element info = first(request, "LoyaltyInfo");
        String card = info == null ? "" : info.getAttribute("CardID");
        return card.startsWith("991") ? card.substring(3) : card;
    }

    /**
     * Each Transaction (MemberNumber, OrderNum, CustOrderNum, SalesAmount, SalesDate, SalesStore,
     * SalesStoreName, EarnValue, RdmValue) is recorded as a sale and moves the general points.
     */
    private Reply transactionUpsert(Element request) {
        List<Element> transactions = all(request, "Transaction");
        for (Element t : transactions) {
            if (!members.containsKey(text(t, "MemberNumber"))) {
                return Reply.notFound();
            }
        }
        if (transactions.isEmpty()) {
            return Reply.notFound();
        }
        for (Element t : transactions) {
            Member m = members.get(text(t, "MemberNumber"));
            Map<String, String> sale = new LinkedHashMap<>();
            for (String tag : SALE_TAGS) {
                sale.put(tag, nz(text(t, tag)));
            }
            if (sale.get("SalesDate").isEmpty()) {
                sale.put("SalesDate", now());
            }
            m.sales.add(sale);
            m.addToAccount(Member.POINT_ACCOUNT, number(sale.get("EarnValue")) - number(sale.get("RdmValue")));
        }
        return Reply.success().line("MemberNumber", text(transactions.get(0), "MemberNumber"));
    }

    private Reply transactionQuery(Element request) {
        Member m = members.get(text(request, "MemberNumber"));
        if (m == null) {
            return Reply.notFound();
        }
        LocalDate start = day(text(request, "StartDate"));
        LocalDate end = day(text(request, "EndDate"));
        Reply reply = Reply.success().line("MemberNumber", m.memberNumber).line("PersonalTitle", m.get("PersonalTitle"))
                .line("BirthDate", m.get("BirthDate")).line("MobilePhone", m.get("MobilePhone"))
                .line("FirstName", m.get("FirstName")).line("LastName", m.get("LastName"))
                .line("ExpirationDate", LocalDate.now().plusYears(1).withDayOfYear(1).minusDays(1).toString())
                .line("PointItemValue", m.points());
        for (Map<String, String> sale : m.sales) {
            LocalDate day = day(sale.get("SalesDate"));
            if ((start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))) {
                sale.forEach(reply::line);
            }
        }
        reply.raw("<EarnPoints>");
        for (String[] p : m.earnPoints) {
            reply.raw("<EarnPoint>").line("ProdName", p[0]).line("EarnPointValue", p[1]).line("EarnPointDate", p[2])
                    .raw("</EarnPoint>");
        }
        return reply.raw("</EarnPoints>");
    }

    /**
     * Each Transfer (MemberNumber, ProdName, Points, TransferDate) adds its points to the general
     * account and is listed among the EarnPoints of the transaction query.
     */
    private Reply transferPoints(Element request) {
        List<Element> transfers = all(request, "Transfer");
        for (Element t : transfers) {
            if (!members.containsKey(text(t, "MemberNumber"))) {
                return Reply.notFound();
            }
        }
        if (transfers.isEmpty()) {
            return Reply.notFound();
        }
        long total = 0;
        for (Element t : transfers) {
            Member m = members.get(text(t, "MemberNumber"));
            long points = number(text(t, "Points"));
            String date = nz(text(t, "TransferDate"));
            m.addToAccount(Member.POINT_ACCOUNT, points);
            m.earnPoints.add(new String[]{nz(text(t, "ProdName")), String.valueOf(points), date.isEmpty() ? now() : date});
            total += points;
        }
        return Reply.success().line("ResponseMessage", "Transferred " + total + " points");
    }

    private static Element first(Element root, String localName) {
        if (root == null) {
            return null;
        }
        NodeList list = root.getElementsByTagNameNS("*", localName);
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    private static List<Element> all(Element root, String localName) {
        List<Element> result = new ArrayList<>();
        NodeList list = root.getElementsByTagNameNS("*", localName);
        for (int i = 0; i < list.getLength(); i++) {
            result.add((Element) list.item(i));
        }
        return result;
    }

    /**
     * Text of the first element of that name, null when absent; "null" (a null argument formatted
     * into the template) reads as empty.
     */
    private static String text(Element root, String localName) {
        Element e = first(root, localName);
        return e == null ? null : value(e);
    }

    private static String value(Element e) {
        String v = e.getTextContent().trim();
        return "null".equals(v) ? "" : v;
    }

    private static boolean hasChildElement(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return true;
            }
        }
        return false;
    }

    private static long number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The day of a date in the month/day/year form (MM/dd/yyyy) or yyyy-MM-dd, either with a time after it; null when empty. */
    private static LocalDate day(String date) {
        String d = nz(date).trim().split(" ")[0];
        return d.isEmpty() ? null : LocalDate.parse(d, DateTimeFormatter.ofPattern(d.contains("/") ? "M/d/yyyy" : "yyyy-MM-dd"));
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
