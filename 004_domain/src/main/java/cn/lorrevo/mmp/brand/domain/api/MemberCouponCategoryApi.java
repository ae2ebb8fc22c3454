/*
 * Declares the HTTP contract under /memberCouponCategory for listing, fetching and saving coupon
 * categories, using the same three-endpoint shape as the coupon API.
 */
package cn.lorrevo.mmp.brand.domain.api;

import cn.lorrevo.mmp.brand.domain.admin.qo.MemberCouponCategoryQO;
import cn.lorrevo.mmp.brand.domain.entity.CommMemberCouponCategory;
import cn.lorrevo.mmp.brand.domain.response.AdminEditResponse;
import cn.lorrevo.mmp.brand.domain.response.AdminListResponse;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/memberCouponCategory")
public interface MemberCouponCategoryApi {

    /**
     * The query object travels as a JSON body, so this listing needs POST with a JSON content
     * type.
     */
    @RequestMapping(value = "/list", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    AdminListResponse<CommMemberCouponCategory> list(@RequestBody MemberCouponCategoryQO qo);

    /**
     * memberCouponCategoryId is a required request parameter, so Spring rejects a request that
     * omits it.
     */
    @RequestMapping(value = "/query", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    AdminEditResponse<CommMemberCouponCategory> query(@RequestParam("memberCouponCategoryId") Long memberCouponCategoryId);

    /**
     * Insert and update share one endpoint, and its response type is raw.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    AdminEditResponse saveOrUpdate(@RequestBody CommMemberCouponCategory memberCouponCategory);
}
