/*
 * Builds card batch numbers of the form template id, then "N", then a zero-padded sequence. Given
 * the previous batch number, it checks the format, keeps the width of the sequence part and adds
 * one; given none, it starts at 00001 for the template. The template id in the result comes from
 * the argument, not from the previous number. Format problems are logged and raised as
 * InitCardInfoException.
 */
package cn.lorrevo.mmp.brand.api.helper;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.InitCardInfoException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 发放卡批次号帮助类
 */
public class CardBatchNoHelper {
    private static final Logger logger = LoggerFactory.getLogger(CardBatchNoHelper.class);

    /** 分隔符 */
    public static final String DELIMITER = "N";
    /** 第一个子批次号初始值 */
    public static final String FIRST_SUB_BATCH_NO = "00001";

    /**
     * 生成下一个批次号
     *
     * @param lastBatchNo    最大的原批次号
     * @param cardTemplateId 模板id
     * @return {@link String} 生成的批次号
     */
    public static String generateNextBatchNo(String lastBatchNo, Long cardTemplateId) throws InitCardInfoException {
        // Null or empty means there is no earlier batch, so numbering starts fresh.
        if (StringUtils.isEmpty(lastBatchNo)) {
            return generateFirstBatchNo(cardTemplateId);
        }
        String[] split = splitLastBatchNo(lastBatchNo);
        String subBatchNo = split[1];
        int i = Integer.parseInt(subBatchNo) + 1;
        // Padding keeps the old width: "12N00009" with template 12 gives "12N00010"; past the
        // width, e.g. 99999 plus one, the result simply grows to six digits.
        String nextSubBatchNo = String.format("%0" + subBatchNo.length() + "d", i);
        StringBuilder sb = new StringBuilder();
        sb.append(cardTemplateId).append(DELIMITER).append(nextSubBatchNo);
        return sb.toString();
    }

    /**
     * 生成第一个批次号
     *
     * @param cardTemplateId 模板id
     * @return {@link String} 生成的批次号
     */
    private static String generateFirstBatchNo(Long cardTemplateId) throws InitCardInfoException {
        // A template id is required to start a sequence, so null is rejected with its own response
        // code.
        if (cardTemplateId == null) {
            throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_STATIC_CARD_IS_NULL_WRONG);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(cardTemplateId).append(DELIMITER).append(FIRST_SUB_BATCH_NO);
        return sb.toString();
    }

    /**
     * 切割最后的批次号
     *
     * @param lastBatchNo 上一批次号
     * @return {@link String[]} 切割后的批次号
     * @throws InitCardInfoException 初始化会员卡信息异常
     */
    private static String[] splitLastBatchNo(String lastBatchNo) throws InitCardInfoException {
        if (!lastBatchNo.contains(DELIMITER)) {
            logger.error("原批次号（{}）格式异常", lastBatchNo);
            throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_LAST_BATCH_NO_FORMAT_WRONG);
        }
        // String.split drops trailing empty strings, so "12N" yields one element and fails at
        // split[1] below.
        String[] split = lastBatchNo.split(DELIMITER);
        int subBatchNo = 0;
        try {
            subBatchNo = Integer.parseInt(split[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            logger.error("原批次号（{}）格式异常", lastBatchNo);
            throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_LAST_BATCH_NO_FORMAT_WRONG);
        }
        // Rejects extra delimiters, as in "12N3N4", whose second part parses but gives three
        // parts, and sequences of zero or below, such as "12N00000".
        if (split.length != 2 || subBatchNo <= 0) {
            logger.error("原批次号（{}）格式异常", lastBatchNo);
            throw new InitCardInfoException(ResponseCode.BATCH_GENERATE_LAST_BATCH_NO_FORMAT_WRONG);
        }
        return split;
    }

}
