/*
 * Exercises DateUtils formatting and parsing against one fixed moment, and contrasts how its three
 * parsers treat bad input. dateFormatWithoutException returns null. tryDateFormat returns null for
 * blank text but throws on malformed text. dateFormat throws even on an empty string, and each
 * throwing parser carries its own error code.
 */
package cn.lorrevo.mmp.common.util;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.DateUtils.DateFormat;

import java.time.LocalDateTime;
import java.util.Date;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * The date parsing and formatting that request fields and order numbers go through.
 */
class DateUtilsTest {

    /**
     * The 123 ms fraction appears only in the millisecond pattern; the seconds pattern drops it.
     */
    private static final Date MOMENT = DateUtils.asDate(LocalDateTime.of(2020, 3, 7, 13, 5, 9, 123_000_000));

    @Test
    void formatsAndParsesEachPattern() {
        assertEquals("03/07/2020", DateUtils.getDateStr(MOMENT, DateFormat.MMDDYYYY));
        assertEquals("2020/03/07", DateUtils.getDateStr(MOMENT, DateFormat.YYYYMMDD_OBLIQUE));
        // YEARMONTH keeps only the year and month, so parsing "202003" back below yields the first
        // of the month at midnight.
        assertEquals("202003", DateUtils.getDateStr(MOMENT, DateFormat.YEARMONTH));
        assertEquals("2020-03-07 13:05:09", DateUtils.getDateStr(MOMENT, DateFormat.YYYYMMDDHHMMSS));
        assertEquals("2020-03-07 13:05:09.123", DateUtils.getDateStr(MOMENT, DateFormat.YYYYMMDDHHMMSSSSS));
        // getDate2Number takes a LocalDateTime and returns the formatted digits as a number, here
        // 20200307.
        assertEquals(20200307, DateUtils.getDate2Number(DateUtils.asLocalDateTime(MOMENT), DateFormat.YEARMONTHDAY));
        // A null date gives null rather than throwing.
        assertNull(DateUtils.getDateStr(null, DateFormat.MMDDYYYY));

        assertEquals(DateUtils.asDate(LocalDateTime.of(2020, 3, 7, 13, 5, 9)),
                DateUtils.dateFormat("2020-03-07 13:05:09", DateFormat.YYYYMMDDHHMMSS));
        // A date-only pattern parses to midnight of that day.
        assertEquals(DateUtils.asDate(LocalDateTime.of(2020, 3, 7, 0, 0)), DateUtils.dateFormat("03/07/2020", DateFormat.MMDDYYYY));
        assertEquals(DateUtils.asDate(LocalDateTime.of(2020, 3, 1, 0, 0)), DateUtils.dateFormatWithoutException("202003", DateFormat.YEARMONTH));
    }

    @Test
    void badInputPerParser() {
        assertNull(DateUtils.dateFormatWithoutException(null, DateFormat.MMDDYYYY));
        // Text in another layout, or month 13 in "13/07/2020", yields null instead of an
        // exception.
        assertNull(DateUtils.dateFormatWithoutException("2020-03-07", DateFormat.MMDDYYYY));
        assertNull(DateUtils.dateFormatWithoutException("13/07/2020", DateFormat.MMDDYYYY));

        // A blank string counts as absent here, while malformed text throws with the member-info
        // error code.
        assertNull(DateUtils.tryDateFormat(" ", DateFormat.MMDDYYYY));
        assertEquals(CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG,
                assertThrows(BaseException.class, () -> DateUtils.tryDateFormat("2020-03-07", DateFormat.MMDDYYYY)).getCodeAndMsg());
        // dateFormat throws even for an empty string, using the data-format error code.
        assertEquals(CodeAndMsg.DATA_FORMAT_ERROR,
                assertThrows(BaseException.class, () -> DateUtils.dateFormat("", DateFormat.YYYYMMDD_OBLIQUE)).getCodeAndMsg());
    }
}
