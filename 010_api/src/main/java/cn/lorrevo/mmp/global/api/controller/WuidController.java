/*
 * Handles POST /wuid/queryOrCreate by turning the wrapped request into a QueryOrCreateDTO, with
 * the mobile number and member id copied from the nested data by hand. The DTO then goes to
 * WuidService, whose result is returned in a success Response.
 */
package cn.lorrevo.mmp.global.api.controller;

import cn.lorrevo.mmp.global.api.service.WuidService;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateRequestData;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateResponseData;
import cn.lorrevo.mmp.global.domain.dto.QueryOrCreateDTO;
import cn.lorrevo.mmp.global.domain.vo.RequestVO;

import com.pcgroup.framework.api.entity.Response;
import com.pcgroup.framework.common.mapper.Dozer;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/wuid"})
@RequiredArgsConstructor
public class WuidController {

    private final WuidService wuidService;

    @PostMapping({"/queryOrCreate"})
    public Response<WuidQueryOrCreateResponseData> queryOrCreate(@RequestBody RequestVO<WuidQueryOrCreateRequestData> request) {
        // Dozer copies the matching fields of the request envelope onto the DTO; the nested data
        // fields are set explicitly on the next lines.
        QueryOrCreateDTO queryOrCreateDTO = Dozer.map(request, QueryOrCreateDTO.class);
        // If the request carries no data object, this line throws NullPointerException before the
        // service is called.
        queryOrCreateDTO.setMobileNumber(request.getData().getMobileNumber());
        // Long.valueOf converts the member id into the Long type the DTO holds.
        queryOrCreateDTO.setMemberId(Long.valueOf(request.getData().getMemberId()));
        return Response.success(wuidService.queryOrCreate(queryOrCreateDTO));
    }

}
