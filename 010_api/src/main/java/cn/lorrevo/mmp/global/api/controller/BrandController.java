/*
 * Exposes GET /brand/{brandId}, which returns the brand from BrandService wrapped in a success
 * Response; an unknown id surfaces as the exception BrandService throws.
 */
package cn.lorrevo.mmp.global.api.controller;

import cn.lorrevo.mmp.global.api.service.BrandService;
import cn.lorrevo.mmp.global.domain.data.Brand;

import com.pcgroup.framework.api.entity.Response;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/brand"})
@RequiredArgsConstructor
public class BrandController {

    private final BrandService brandService;

    @GetMapping({"/{brandId}"})
    public Response<Brand> getBrandById(@PathVariable Integer brandId) {
        // The path segment is bound as an Integer, so a non-numeric segment fails binding before
        // this method runs.
        return Response.success(brandService.getBrandById(brandId));
    }

}
