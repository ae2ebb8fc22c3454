/*
 * Looks up segments by number through the mapper inherited from BaseService.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.mapper.SegmentMapper;
import cn.lorrevo.mmp.brand.domain.entity.Segment;

import com.pcgroup.framework.data.service.BaseService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SegmentService extends BaseService<Segment, SegmentMapper> {

    /**
     * All segments with this number.
     */
    public List<Segment> getSegmentByNo(Integer segmentNo) {
        // Returns every matching row, or an empty list when none match. A null number leaves the
        // selector empty, so it matches all segments.
        return mapper.select(new Segment().setSegmentNo(segmentNo));
    }
}
