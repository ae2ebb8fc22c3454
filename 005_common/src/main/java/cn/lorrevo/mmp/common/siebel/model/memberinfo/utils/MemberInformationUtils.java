/*
 * Builds a MemberInformationOthers by Spring property copying and attaches it to a
 * MemberInformation. From an activation request it is stored as a fastjson string, and from the
 * member itself it is stored as an object. Both methods change the given instance in place and
 * return it.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.utils;

import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformation;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationOthers;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberActivationReq;

import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.BeanUtils;

/**
 * 会员信息工具类
 *
 */
public class MemberInformationUtils {

    /**
     * 设置会员激活所需会员信息字段
     */
    public static MemberInformation setOthersJson(MemberInformation memberInformation, MemberActivationReq memberActivationVo) {
        MemberInformationOthers others = new MemberInformationOthers();
        // Only properties whose names and types match are copied; the rest keep their defaults.
        BeanUtils.copyProperties(memberActivationVo, others);
        memberInformation.setOthers(JSONObject.toJSONString(others));
        return memberInformation;
    }

    /**
     * 设置会员信息other字段
     */
    public static MemberInformation setInformationOthers(MemberInformation memberInformation) {
        MemberInformationOthers others = new MemberInformationOthers();
        // The source is the same member, so its own matching fields fill the new object.
        BeanUtils.copyProperties(memberInformation, others);
        memberInformation.setInformationOthers(others);
        return memberInformation;
    }

}
