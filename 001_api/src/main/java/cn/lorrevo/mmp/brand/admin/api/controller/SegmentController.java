/*
 * Serves the admin segment list under /segment. It builds a Segment probe from the optional
 * filters, then asks SegmentService for the matching total and for one window of rows, and maps
 * each row to SegmentResponseVO with Dozer. The count and the page are taken with the same probe,
 * so the reported total describes the same filtered set as the rows.
 */
package cn.lorrevo.mmp.brand.admin.api.controller;

import cn.lorrevo.mmp.brand.admin.api.service.SegmentService;
import cn.lorrevo.mmp.brand.domain.admin.vo.SegmentResponseVO;
import cn.lorrevo.mmp.brand.domain.entity.Segment;

import com.google.common.collect.Lists;
import com.pcgroup.framework.api.entity.AdminResponse;
import com.pcgroup.framework.common.mapper.Dozer;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.RowBounds;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/segment")
public class SegmentController {


    private final SegmentService segmentService;

    /**
     * 分群列表
     */
    @GetMapping("/list")
    public AdminResponse<List<SegmentResponseVO>> listSegment(@RequestParam Integer page,
                                                              @RequestParam Integer limit,
                                                              @RequestParam(required = false) Integer segmentNo,
                                                              @RequestParam(required = false) String segmentName) {

        // Starts empty; only filters the caller supplied are copied in below.
        Segment query = new Segment();

        // segmentNo is optional; when it is absent the probe field stays unset.
        if (!Objects.isNull(segmentNo)) {
            query.setSegmentNo(segmentNo);
        }
        // Blank names, including whitespace-only ones, are not copied, so they add no filter.
        if (StringUtils.isNotBlank(segmentName)) {
            query.setSegmentName(segmentName);
        }

        // Turns a 1-based page into an offset: page 3 with limit 10 gives offset 20 and at most 10
        // rows.
        RowBounds rowBounds = new RowBounds((page - 1) * limit, limit);
        // The total is counted separately from the windowed query, which returns at most limit
        // rows.
        int count = segmentService.selectCount(query);
        List<Segment> segmentList = segmentService.selectByRowBounds(query,rowBounds);
        List<SegmentResponseVO> response = Lists.newArrayListWithCapacity(segmentList.size());

        segmentList.forEach(segment -> response.add(Dozer.map(segment, SegmentResponseVO.class)));
        // The int count is widened to long for setCount.
        return AdminResponse.success(response).setCount((long) count);
    }

    public SegmentController(SegmentService segmentService) {
        this.segmentService = segmentService;
    }
}
