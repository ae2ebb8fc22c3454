package cn.lorrevo.mmp.brand.admin.api.helper;

import org.springframework.util.StringUtils;

/**
 * 发放卡批次号帮助类：批次号为 "{卡模板ID}N{5位子批次号}"，与 mmp-brand-api 相同。
 */
public class CardBatchNoHelper {

    public static final String DELIMITER = "N";

    public static final String FIRST_SUB_BATCH_NO = "00001";

    private CardBatchNoHelper() {
    }

    /**
     * The batch number after lastBatchNo, keeping the width of its sub number ("12N00009" gives
     * "12N00010"); an empty lastBatchNo starts at "{cardTemplateId}N00001".
     *
     * @throws IllegalArgumentException when lastBatchNo is not "{prefix}N{positive number}"
     */
    public static String generateNextBatchNo(String lastBatchNo, long cardTemplateId) {
        if (!StringUtils.hasLength(lastBatchNo)) {
            return cardTemplateId + DELIMITER + FIRST_SUB_BATCH_NO;
        }
        String[] split = lastBatchNo.split(DELIMITER);
        int subBatchNo;
        try {
            subBatchNo = Integer.parseInt(split[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("原批次号格式异常: " + lastBatchNo);
        }
        if (split.length != 2 || subBatchNo <= 0) {
            throw new IllegalArgumentException("原批次号格式异常: " + lastBatchNo);
        }
        return cardTemplateId + DELIMITER + String.format("%0" + split[1].length() + "d", subBatchNo + 1);
    }
}
