/*
 * MyBatis mapper for CampaignActivitySegment entities, adding a query that lists a campaign's
 * segments as SegmentResponseVO objects.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivitySegment;
import cn.lorrevo.mmp.common.base.domain.vo.admin.SegmentResponseVO;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

public interface CampaignActivitySegmentMapper extends IBaseMapper<CampaignActivitySegment> {

    /**
     * Only segment_no is selected and mapped to segmentNo, so each VO carries just the segment
     * number; the campaign id is matched as a string.
     */
    @Results(@Result(property = "segmentNo", column = "segment_no"))
    @Select("SELECT segment_no FROM `mmp_campaign_activity_segment` WHERE campaign_id=#{campaignId}")
    List<SegmentResponseVO> listSegmentsByCampaignId(@Param("campaignId") String campaignId);
}
