/*
 * Converts between Date, LocalDate and LocalDateTime in the system default zone, formats and
 * parses strings by the DateFormat patterns, and computes day and month boundaries and inclusive
 * time windows. The three parsers share dateFormatWithoutException and differ only in what blank
 * or bad input yields: dateFormat throws DATA_FORMAT_ERROR for both, tryDateFormat returns null
 * for blank but throws MEMBER_INFO_OPERATION_PARAMS_WRONG for bad text, and the base method
 * returns null for both.
 */
package cn.lorrevo.mmp.common.util;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 日期格式
     */
    public enum DateFormat {
        /**
         * Patterns use SimpleDateFormat and DateTimeFormatter syntax; only YEARMONTH and
         * YEARMONTHDAY are digits-only, which getDate2Number needs.
         */
        MMDDYYYY("MM/dd/yyyy"),
        YEARMONTH("yyyyMM"),
        YEARMONTHDAY("yyyyMMdd"),
        YYYYMMDDHHMMSS("yyyy-MM-dd HH:mm:ss"),
        YYYYMMDDHHMMSSSSS("yyyy-MM-dd HH:mm:ss.SSS"),
        YYYYMMDD_OBLIQUE("yyyy/MM/dd");

        private final String pattern;

        DateFormat(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    /**
     * Midnight of that day in the system default zone, e.g. 2020-01-01 becomes 2020-01-01 00:00
     * local time.
     */
    public static Date asDate(LocalDate localDate) {
        return Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public static Date asDate(LocalDateTime localDateTime) {
        return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    public static LocalDate asLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static LocalDateTime asLocalDateTime(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    /**
     * 日期转字符串, date为null时返回null
     */
    public static String getDateStr(Date date, DateFormat dateFormat) {
        if (date == null) {
            return null;
        }
        // A fresh SimpleDateFormat per call keeps threads from sharing one, which that class does
        // not support.
        return new SimpleDateFormat(dateFormat.getPattern()).format(date);
    }

    /**
     * 字符串转日期, 为空或格式错误时抛出 BaseException(DATA_FORMAT_ERROR)
     */
    public static Date dateFormat(String dateStr, DateFormat dateFormat) {
        Date date = dateFormatWithoutException(dateStr, dateFormat);
        if (date == null) {
            throw new BaseException(CodeAndMsg.DATA_FORMAT_ERROR);
        }
        return date;
    }

    /**
     * 字符串转日期, 为空或格式错误时返回null
     */
    public static Date dateFormatWithoutException(String dateStr, DateFormat dateFormat) {
        if (StringUtils.isBlank(dateStr)) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat.getPattern());
        // Strict parsing rejects impossible dates such as 20200230 under yyyyMMdd instead of
        // rolling them into March.
        simpleDateFormat.setLenient(false);
        try {
            // Input is trimmed first; parse reads from the start and ignores any trailing text
            // after a full match.
            return simpleDateFormat.parse(dateStr.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 字符串转日期, 为空时返回null, 格式错误时抛出 BaseException(MEMBER_INFO_OPERATION_PARAMS_WRONG)
     */
    public static Date tryDateFormat(String dateStr, DateFormat dateFormat) {
        // Blank is checked first so that it returns null rather than the exception below.
        if (StringUtils.isBlank(dateStr)) {
            return null;
        }
        Date date = dateFormatWithoutException(dateStr, dateFormat);
        if (date == null) {
            throw new BaseException(CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG);
        }
        return date;
    }

    /**
     * 按格式把时间转为数字, 如 YEARMONTHDAY -> 20200101
     */
    public static Integer getDate2Number(LocalDateTime localDateTime, DateFormat dateFormat) {
        // Example: 2020-01-01 with YEARMONTHDAY gives "20200101" and then 20200101; patterns with
        // separators throw NumberFormatException.
        return Integer.valueOf(localDateTime.format(DateTimeFormatter.ofPattern(dateFormat.getPattern())));
    }

    public static Date getBeginDateOfThisDay(Date date) {
        return asDate(asLocalDate(date));
    }

    public static Date getBeginDateOfNextDay(Date date) {
        return asDate(asLocalDate(date).plusDays(1));
    }

    public static Date getBeginDateOfThisMonth(Date date) {
        return asDate(asLocalDate(date).withDayOfMonth(1));
    }

    /**
     * The day is set to 1 before adding a month, e.g. 2020-01-31 gives 2020-02-01 00:00.
     */
    public static Date getBeginDateOfNextMonth(Date date) {
        return asDate(asLocalDate(date).withDayOfMonth(1).plusMonths(1));
    }

    /**
     * now 是否在 [startDate, endDate] 内, 为null的一端不限制
     */
    public static boolean isEffected(Date startDate, Date endDate, Date now) {
        // Both ends are inclusive: now equal to startDate or endDate counts as in effect; now must
        // not be null.
        return (startDate == null || !now.before(startDate)) && (endDate == null || !now.after(endDate));
    }

    /**
     * 校验活动时间: 开始结束时间不能为空, 结束时间不能早于开始时间, 且未过期
     */
    public static void checkCampaignTime(Date startDate, Date endDate, Date now) {
        // endDate equal to startDate, or now equal to endDate, still passes.
        if (startDate == null || endDate == null || endDate.before(startDate) || now.after(endDate)) {
            throw new BaseException(CodeAndMsg.CAMPAIGN_DATETIME_ERROR);
        }
    }

    /**
     * Null-tolerant: one null returns the other, both null returns null.
     */
    public static Date maxTime(Date date1, Date date2) {
        if (date1 == null) {
            return date2;
        }
        if (date2 == null) {
            return date1;
        }
        // Equal dates return date2.
        return date1.after(date2) ? date1 : date2;
    }

    public static Date minTime(Date date1, Date date2) {
        if (date1 == null) {
            return date2;
        }
        if (date2 == null) {
            return date1;
        }
        return date1.before(date2) ? date1 : date2;
    }

    public static String nowStr() {
        return getDateStr(Calendar.getInstance().getTime(), DateFormat.YYYYMMDDHHMMSS);
    }
}
