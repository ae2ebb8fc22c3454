/*
 * Serves fixed-shape JSON replies on POST endpoints named after outside services: eCard, KMS,
 * coupon center, NClick and third-party callback. Each handler takes no input, builds a fastjson
 * object and returns its JSON text. No state is shared between calls.
 */
package cn.lorrevo.mmp.membercard.api.controller;

import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.CouponItemVO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/membercard")
public class MockThirdUrlController {

    private static final Logger logger = LoggerFactory.getLogger(MockThirdUrlController.class);

    @PostMapping("/mockECard")
    public String mockECard(){
        JSONObject newCard = new JSONObject();
        newCard.put("card_no",String.valueOf(new Random().nextInt(100000)));
        newCard.put("initial_password",String.valueOf(new Random().nextInt(100000)));
        JSONArray arra = new JSONArray();
        arra.add(newCard);
        JSONObject mockResp = new JSONObject();
        mockResp.put("is_success","true");
        // 00000 is ECardState.E_00000, whose description is 操作成功.
        mockResp.put("error_code","00000");
        mockResp.put("data",arra);
        return mockResp.toJSONString();
    }

    @PostMapping("/mockKMS")
    public String mockKMS(){
        JSONObject newCard = new JSONObject();
        // nextInt(1000000)+100000 gives 100000 to 1099999, so KMS numbers always have six or seven
        // digits, unlike the eCard mock.
        newCard.put("card_no",String.valueOf(new Random().nextInt(1000000)+100000));
        newCard.put("initial_password",String.valueOf(new Random().nextInt(1000000)+100000));
        JSONArray arra = new JSONArray();
        arra.add(newCard);
        JSONObject mockResp = new JSONObject();
        mockResp.put("is_success","true");
        mockResp.put("error_code","00000");
        mockResp.put("data",arra);
        return mockResp.toJSONString();
    }

    @PostMapping("/mockCouponCenter")
    public String mockCouponCenter(){
        CouponItemVO couponItemVO = new CouponItemVO();
        JSONArray arra = new JSONArray();
        // The item is a freshly constructed CouponItemVO converted with JSON.toJSON, so it carries
        // only that class's default field values.
        arra.add(JSON.toJSON(couponItemVO));
        JSONObject mockResp = new JSONObject();
        mockResp.put("error_code","00000");
        // Here is_success is a boolean, while the eCard and KMS mocks send the string "true".
        mockResp.put("is_success",true);
        mockResp.put("message","操作成功");
        mockResp.put("data",arra);
        return mockResp.toJSONString();
    }

    @PostMapping("/mockNClick")
    public String mockNClick(){
        JSONObject mockResp = new JSONObject();
        mockResp.put("resultCode","0");
        mockResp.put("resultMsg","成功");
        // fastjson's toJSONString omits null entries by default, so the returned text has no data
        // key at all.
        mockResp.put("data",null);
        mockResp.put("success",true);

        return mockResp.toJSONString();
    }

    @PostMapping("/mockThirdPartyCallback")
    public String mockThirdPartyCallback(){
        JSONObject mockResp = new JSONObject();
        mockResp.put("resultCode","00000");
        mockResp.put("resultMsg","成功");

        return mockResp.toJSONString();
    }


}
