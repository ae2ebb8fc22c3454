/*
 * Declares the HTTP contract under /memberCoupon for listing, fetching and saving member coupons.
 */
package cn.lorrevo.mmp.brand.domain.api;

import cn.lorrevo.mmp.brand.domain.admin.qo.MemberCouponQO;
import cn.lorrevo.mmp.brand.domain.entity.CommMemberCoupon;
import cn.lorrevo.mmp.brand.domain.response.AdminEditResponse;
import cn.lorrevo.mmp.brand.domain.response.AdminListResponse;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/memberCoupon")
public interface MemberCouponApi {

    /**
     * Filter criteria arrive as a JSON body, which is why a read-only listing uses POST.
     */
    @RequestMapping(value = "/list", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    AdminListResponse<CommMemberCoupon> list(@RequestBody MemberCouponQO qo);

    /**
     * The parameter is required by default, so a GET without memberCouponId is rejected by Spring
     * before the method runs.
     */
    @RequestMapping(value = "/query", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    AdminEditResponse<CommMemberCoupon> query(@RequestParam("memberCouponId") Long memberCouponId);

    /**
     * One endpoint covers both insert and update, and it returns a raw AdminEditResponse.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    AdminEditResponse saveOrUpdate(@RequestBody CommMemberCoupon memberCoupon);
}
