/*
 * Reads only the Code and Responsecode values of an upsert reply into a result; no other tag of
 * the reply is parsed.
 */
package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberUpsertResult;

public class MemberUpsertExtractor extends XmlExtractor<MemberUpsertResult> {
    @Override
    public MemberUpsertResult extractData(String xml) {
        MemberUpsertResult upsertResult = new MemberUpsertResult();
        upsertResult.setErrorCode(extract(xml, "Code"));
        upsertResult.setResponseCode(extract(xml, "Responsecode"));
        return upsertResult;
    }
}
