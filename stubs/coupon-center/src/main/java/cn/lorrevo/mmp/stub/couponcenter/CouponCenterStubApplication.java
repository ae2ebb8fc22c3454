/*
 * Stands in for the coupon center: a small in-memory server that answers the not-point coupon
 * request that mmp-membercard-api's CouponCenterV2Api sends.
 */
package cn.lorrevo.mmp.stub.couponcenter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class CouponCenterStubApplication {

    public static void main(String[] args) {
        SpringApplication.run(CouponCenterStubApplication.class, args);
    }
}
