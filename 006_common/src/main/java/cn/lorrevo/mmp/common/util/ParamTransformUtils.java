/*
 * Turns raw birthday and gender strings into a Date and numeric gender codes, mapping anything
 * unrecognized to null.
 */
package cn.lorrevo.mmp.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 入参转换
 */
public class ParamTransformUtils {

    /**
     * 生日字符串按 pattern 转为日期, 为空或格式错误时返回null
     */
    public static Date birthdayStringToDate(String birthday, String pattern) {
        if (StringUtils.isBlank(birthday)) {
            return null;
        }
        // Strict parsing means 1990-02-30 with yyyy-MM-dd yields null instead of a rolled-over
        // date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setLenient(false);
        try {
            return simpleDateFormat.parse(birthday.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 性别 M/F 转为 0(男)/1(女), 其它返回null
     */
    public static Integer genderStringToCode(String gender) {
        // Matching is exact and case-sensitive: "M" gives 0, "F" gives 1, while "m" or " M"
        // returns null.
        if ("M".equals(gender)) {
            return 0;
        }
        if ("F".equals(gender)) {
            return 1;
        }
        return null;
    }

    /**
     * 性别 男/女 转为 0(男)/1(女), 其它返回null
     */
    public static Integer genderStringToCodeChinese(String gender) {
        // Same codes as genderStringToCode, keyed by the Chinese characters for male and female.
        if ("男".equals(gender)) {
            return 0;
        }
        if ("女".equals(gender)) {
            return 1;
        }
        return null;
    }
}
