/*
 * Classifies a point check-and-update request into a PointOrderStatus. A null request or one
 * without points is rejected; a missing-order flag outranks everything else; otherwise the result
 * depends on how many points are not bonus entries: none, one or two, or more than two. The last
 * case is logged and rejected with UpdatePointException.
 */
package cn.lorrevo.mmp.brand.api.helper;

import cn.lorrevo.mmp.brand.api.common.UpdatePointFlag;
import cn.lorrevo.mmp.brand.api.constant.PointOrderStatus;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.dto.PointCheckUpdateDTO;
import cn.lorrevo.mmp.brand.api.exceptions.UpdatePointException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 积分补操作状态帮助类
 */
public class PointOrderHelper {
    private static final Logger logger = LoggerFactory.getLogger(PointOrderHelper.class);

    /**
     * 获取积分补操作状态
     *
     * @param pointCheckUpdateDTO 积分校验更新DTO
     * @return {@link PointOrderStatus}
     */
    public static PointOrderStatus getPointOrderStatus(PointCheckUpdateDTO pointCheckUpdateDTO) throws UpdatePointException {
        if (pointCheckUpdateDTO == null || CollectionUtils.isEmpty(pointCheckUpdateDTO.getPoints())) {
            throw new UpdatePointException(ResponseCode.OPERATE_POINT_CHECK_WRONG);
        }
        List<PointCheckUpdateDTO.Point> points = pointCheckUpdateDTO.getPoints();
        // 不含多倍积分的补操作数量
        long count = points.stream().filter(point -> UpdatePointFlag.POINT_BONUS != point.getPointFlagEnum()).count();
        // Checked before the count, so a missing order with, say, five non-bonus points still
        // returns MISSION_AND_DISPOSED instead of failing.
        if (pointCheckUpdateDTO.getIsMissingOrder()) {
            return PointOrderStatus.MISSION_AND_DISPOSED;
        }
        // Zero means every entry is a bonus one, e.g. two POINT_BONUS points give DISPOSED.
        if (count == 0) {
            return PointOrderStatus.DISPOSED;
        }

        // One or two non-bonus entries, e.g. one add plus any number of bonuses, give
        // HAS_MISTAKE_AND_DISPOSED; three or more fall through to the error below.
        if (count <= 2) {
            return PointOrderStatus.HAS_MISTAKE_AND_DISPOSED;
        }
        logger.error("积分补操作（不含多倍积分）数量超过2个，存在异常");
        throw new UpdatePointException(ResponseCode.OPERATE_POINT_CHECK_WRONG);
    }
}
