/*
 * Common parent for member and card query extractors: its extractData returns null and is meant to
 * be overridden, while the two helpers turn one Segment or Account fragment into a CardFullVO's
 * segment or account list. Each helper pulls each child tag into its own list with extractList,
 * pairs the entries by index, and catches any exception, logging it instead of failing the whole
 * parse.
 */
package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.crm.CardFullVO;
import cn.lorrevo.mmp.common.siebel.model.internal.MemberAccount;
import cn.lorrevo.mmp.common.siebel.model.internal.MemberSegment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseMemberQueryExtractor<T> extends XmlExtractor<T>{
    private static final Logger logger = LoggerFactory.getLogger(BaseMemberQueryExtractor.class);
    @Override
    public T extractData(String xml) {
        return null;
    }

    /**
     *
     * @param vo the card to fill
     * @param segmentItem :that is segment , with xml tag, e.g. <segmentItem ><SegmentNo>37</SegmentNo><SegmentName>sample</SegmentName><SegmentStartDate>2017</SegmentStartDate><SegmentEndDate>2018</SegmentEndDate><SegmentType>1</SegmentType></segmentItem >
     */
    protected void setSegments(CardFullVO vo, String segmentItem) {
        try {
            // The five lists are parallel columns: entry j of each belongs to segment j and
            // segmentNos sets the count, so a shorter list throws IndexOutOfBoundsException, which
            // the catch logs.
            List<String> segmentNos = extractList(segmentItem, "SegmentNo");
            List<String> segmentNames = extractList(segmentItem, "SegmentName");
            List<String> segmentStartDates = extractList(segmentItem, "SegmentStartDate");
            List<String> segmentEndDates = extractList(segmentItem, "SegmentEndDate");
            List<String> SegmentTypes = extractList(segmentItem, "SegmentType");

            // Reset before the loop, so after a failure the card keeps only the segments built up
            // to that point.
            vo.setSegments(new ArrayList<>());
            for(int j=0;j<segmentNos.size();j++){
                MemberSegment segment = new MemberSegment();
                segment.setSegmentNo(segmentNos.get(j));
                segment.setSegmentName(segmentNames.get(j));
                segment.setSegmentStartDate(segmentStartDates.get(j));
                segment.setSegmentEndDate(segmentEndDates.get(j));
                segment.setSegmentType(SegmentTypes.get(j));
                vo.getSegments().add(segment);
            }
        } catch (Exception e) {
            logger.error("setSegments error:",e);
        }
    }

    /**
     *
     * @param vo the card to fill
     * @param segmentItem :that is account , with xml tags AccID and AccValue
     */
    protected void setAccounts(CardFullVO vo, String segmentItem) {
        try {
            List<String> accIDs = extractList(segmentItem, "AccID");
            List<String> accValues = extractList(segmentItem, "AccValue");
            vo.setAccounts(new ArrayList<>());
            for(int j=0;j<accIDs.size();j++){
                String accIdi = accIDs.get(j);
                String accValuei = accValues.get(j);
                // Only digit strings parse, e.g. "12" gives 12 while "-5", "1.5" or null give
                // null; a digit string too large for int throws NumberFormatException, which the
                // catch logs.
                Integer accId= StringUtils.isNumeric(accIdi) && accIdi.length()>0 ? Integer.parseInt(accIdi):null;
                Integer accValue=StringUtils.isNumeric(accValuei) && accValuei.length()>0 ? Integer.parseInt(accValuei):null;
                MemberAccount account = new MemberAccount(accId, accValue);
                vo.getAccounts().add(account);
            }
        } catch (Exception e) {
            logger.error("setAccounts error:",e);
        }
    }
}
