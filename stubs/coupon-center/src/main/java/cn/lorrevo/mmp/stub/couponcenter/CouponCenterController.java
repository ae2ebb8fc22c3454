/*
 * Stands in for the coupon center's not-point coupon call: receives a JSON post on any path, issues
 * one new coupon id to data.user_id for each keycode in data.keycodes, keeps the coupons issued and
 * answers error_code "00000" with one item (keycode, coupon_id, user_id) per keycode.
 */
package cn.lorrevo.mmp.stub.couponcenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CouponCenterController {

    private final AtomicLong couponIds = new AtomicLong(System.currentTimeMillis());
    private final Map<String, List<Map<String, Object>>> couponsByUser = new ConcurrentHashMap<>();

    @PostMapping(path = "/**")
    public Map<String, Object> getNotPointCoupon(@RequestBody Map<String, Object> request) {
        Map<?, ?> data = request.get("data") instanceof Map ? (Map<?, ?>) request.get("data") : Map.of();
        Object userId = data.get("user_id");
        List<?> keycodes = data.get("keycodes") instanceof List ? (List<?>) data.get("keycodes") : List.of();
        if (userId == null || keycodes.isEmpty()) {
            return Map.of("error_code", "40001", "error_msg", "user_id and keycodes are required");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object keycode : keycodes) {
            items.add(Map.of("keycode", keycode, "coupon_id", "CC" + couponIds.incrementAndGet(), "user_id", userId));
        }
        couponsByUser.computeIfAbsent(String.valueOf(userId), user -> new CopyOnWriteArrayList<>()).addAll(items);
        return Map.of("error_code", "00000", "data", items);
    }
}
