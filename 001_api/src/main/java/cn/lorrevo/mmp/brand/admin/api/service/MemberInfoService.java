/*
 * Serves the admin member lookups: a filtered, paged member list, one member mapped to a response
 * view, and a paged list of one member's cards. Both paged methods rely on PageHelper. startPage
 * must be called immediately before the mapper query. PageHelper intercepts that query and returns
 * a Page holding the rows and the total count.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.mapper.MemberCardMapper;
import cn.lorrevo.mmp.brand.admin.api.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;
import cn.lorrevo.mmp.brand.domain.vo.MemberInfoRequestVO;
import cn.lorrevo.mmp.brand.domain.vo.MemberInfoResponseVO;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.pcgroup.framework.common.mapper.Dozer;

import org.springframework.stereotype.Service;

@Service
public class MemberInfoService {

    private final MemberInfoMapper memberInfoMapper;

    private final MemberCardMapper memberCardMapper;

    /**
     * One page of the members matching the non-null filter fields; the Page carries the total.
     */
    public Page<MemberInfo> listMemberInfos(MemberInfoRequestVO memberInfoRequestVO) {
        // Must stay directly before the select, because the next query made on this thread is the
        // one that gets paged.
        PageHelper.startPage(memberInfoRequestVO.getPage(), memberInfoRequestVO.getLimit());
        // The tk.mybatis select uses only non-null selector fields as equality conditions, so only
        // the filters given apply. With every field null, every member matches.
        MemberInfo selector = new MemberInfo()
                .setMemberId(memberInfoRequestVO.getMemberId())
                .setMobileNo(memberInfoRequestVO.getMobileNo())
                .setWuid(memberInfoRequestVO.getWuid())
                .setMemberType(memberInfoRequestVO.getMemberType());
        // The cast holds because PageHelper hands back a Page for the intercepted query.
        return (Page<MemberInfo>) this.memberInfoMapper.select(selector);
    }

    /**
     * The member with this id, or null when there is none.
     */
    public MemberInfoResponseVO getMemberInfoById(Long id) {
        MemberInfo memberInfo = this.memberInfoMapper.selectByPrimaryKey(id);
        if (memberInfo == null) {
            return null;
        }
        // Dozer copies the matching properties into a new response object.
        return Dozer.map(memberInfo, MemberInfoResponseVO.class);
    }

    /**
     * One page of the cards of the member with this id.
     */
    public Page<MemberCard> getCardInfoById(Long id, Integer page, Integer limit) {
        // Example: page 2 with limit 2 over three cards yields the third card alone and a total of
        // 3.
        PageHelper.startPage(page, limit);
        return (Page<MemberCard>) this.memberCardMapper.select(new MemberCard().setMemberId(id));
    }

    public MemberInfoService(MemberInfoMapper memberInfoMapper, MemberCardMapper memberCardMapper) {
        this.memberInfoMapper = memberInfoMapper;
        this.memberCardMapper = memberCardMapper;
    }
}
