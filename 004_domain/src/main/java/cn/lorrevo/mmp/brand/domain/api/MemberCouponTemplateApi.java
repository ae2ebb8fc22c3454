/*
 * Declares the HTTP contract under /memberCouponTemplate for listing, fetching and saving coupon
 * templates, using the same three-endpoint shape as the coupon API.
 */
package cn.lorrevo.mmp.brand.domain.api;

import cn.lorrevo.mmp.brand.domain.admin.qo.MemberCouponTemplateQO;
import cn.lorrevo.mmp.brand.domain.entity.CommMemberCouponTemplate;
import cn.lorrevo.mmp.brand.domain.response.AdminEditResponse;
import cn.lorrevo.mmp.brand.domain.response.AdminListResponse;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/memberCouponTemplate")
public interface MemberCouponTemplateApi {

    /**
     * Filters are sent as a JSON request body, which is why this listing uses POST.
     */
    @RequestMapping(value = "/list", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    AdminListResponse<CommMemberCouponTemplate> list(@RequestBody MemberCouponTemplateQO qo);

    /**
     * memberCouponTemplateId is a required request parameter, so Spring rejects a request that
     * omits it.
     */
    @RequestMapping(value = "/query", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    AdminEditResponse<CommMemberCouponTemplate> query(@RequestParam("memberCouponTemplateId") Long memberCouponTemplateId);

    /**
     * Creation and update go through this single endpoint, which returns a raw AdminEditResponse.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    AdminEditResponse saveOrUpdate(@RequestBody CommMemberCouponTemplate memberCouponTemplate);
}
