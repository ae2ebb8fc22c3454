/*
 * Exposes admin HTTP endpoints under /member-info that read member data through MemberInfoService
 * and turn entities into response VOs with Dozer. The two list endpoints get a PageHelper Page
 * from the service. They map only the rows of the current page and report the Page's total over
 * all pages as the response count, so the client can page. The single-member endpoint returns the
 * service's VO unchanged.
 */
package cn.lorrevo.mmp.brand.admin.api.controller;

import cn.lorrevo.mmp.brand.admin.api.service.MemberInfoService;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;
import cn.lorrevo.mmp.brand.domain.vo.MemberCardResponseVO;
import cn.lorrevo.mmp.brand.domain.vo.MemberInfoRequestVO;
import cn.lorrevo.mmp.brand.domain.vo.MemberInfoResponseVO;

import com.github.pagehelper.Page;
import com.google.common.collect.Lists;
import com.pcgroup.framework.api.entity.AdminResponse;
import com.pcgroup.framework.common.mapper.Dozer;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/member-info")
public class MemberInfoController {

    /**
     * Set once through the constructor; the controller keeps no other state.
     */
    private final MemberInfoService memberInfoService;
    /**
     * 列表查询会员信息
     *
     */
    @PostMapping("/list")
    public AdminResponse<List<MemberInfoResponseVO>> listMemberInfos(@RequestBody MemberInfoRequestVO memberInfoRequestVO) {

        // The whole request VO goes to the service, which returns one page of rows together with
        // the overall total.
        Page<MemberInfo> memberInfos = memberInfoService.listMemberInfos(memberInfoRequestVO);
        // Sized to the rows on this page, not to the overall total.
        List<MemberInfoResponseVO> responseVOs = Lists.newArrayListWithCapacity(memberInfos.size());
        // Dozer maps each entity into a new VO, keeping the page's order.
        memberInfos.forEach(i -> responseVOs.add(Dozer.map(i, MemberInfoResponseVO.class)));
        // Fills the display label from the numeric type: 1 gives 泛会员, 2 gives 卡会员, and any other
        // value leaves the label as Dozer mapped it.
        responseVOs.forEach(r -> {
            if (r.getMemberType() == 1) {
                r.setMemberTypeStr("泛会员");
            } else if (r.getMemberType() == 2) {
                r.setMemberTypeStr("卡会员");
            }
        });
        // The count is the Page's total across all pages, not this list's size; for example, 57
        // matches at 10 per page return 10 VOs with count 57.
        return AdminResponse.success(responseVOs).setCount(memberInfos.getTotal());
    }


    /**
     * 根据id 查询显示会员信息
     */

    @GetMapping(value = "/getMemberInfo/{id}")
    public AdminResponse<MemberInfoResponseVO> getMemberInfoById(@PathVariable("id") Long id) {
        // The service already builds the response VO, so no Dozer mapping is done here.
        MemberInfoResponseVO memberInfoGetResponseVO = memberInfoService.getMemberInfoById(id);
        return AdminResponse.success(memberInfoGetResponseVO);
    }

    /**
     * 根据id 查询显示会员卡信息
     */
    @GetMapping(value = "/getCardInfo")
    public AdminResponse<List<MemberCardResponseVO>> getCardInfoById(@RequestParam("id") Long id,
                                                                      @RequestParam("page") Integer page,
                                                                      @RequestParam("limit") Integer limit ) {
        // page and limit go straight to the service, which returns that page of cards for the
        // given member id with its overall total.
        Page<MemberCard> memberCardsInfos = memberInfoService.getCardInfoById(id,page,limit);
        List<MemberCardResponseVO> responseVOs = Lists.newArrayListWithCapacity(memberCardsInfos.size());
        memberCardsInfos.forEach(i -> responseVOs.add(Dozer.map(i, MemberCardResponseVO.class)));
        // As in the member list, the count is the total over all pages, not the number of cards
        // returned.
        return AdminResponse.success(responseVOs).setCount(memberCardsInfos.getTotal());
    }

    /**
     * Constructor injection of the service.
     */
    public MemberInfoController(MemberInfoService memberInfoService) {
        this.memberInfoService = memberInfoService;
    }
}
