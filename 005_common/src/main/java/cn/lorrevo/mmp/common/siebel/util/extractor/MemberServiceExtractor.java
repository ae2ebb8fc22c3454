/*
 * Reads a member service reply: every MemberNumber value as a list, the InitialPassword, and the
 * Code and Responsecode status pair.
 */
package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberServiceResult;

public class MemberServiceExtractor extends XmlExtractor<MemberServiceResult> {
    @Override
    public MemberServiceResult extractData(String xml) {
        MemberServiceResult result = new MemberServiceResult();
        result.setMemberIds(extractList(xml, "MemberNumber"));
        result.setInitialPassword(extract(xml, "InitialPassword"));
        result.setErrorCode(extract(xml, "Code"));
        result.setResponseCode(extract(xml, "Responsecode"));
        return result;
    }
}
