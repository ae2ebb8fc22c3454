/*
 * Converts request strings to stored values and back, each call standing alone with no shared
 * state. Dates are parsed strictly with a fresh formatter per call; gender and job status go
 * through exact, case-sensitive string or code matches, so a lower-case "m" or "y" maps to null
 * like any unknown value.
 */
package cn.lorrevo.mmp.brand.api.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Conversions between request strings and stored values: dates (default MM/dd/yyyy), gender
 * ("M" = 1, "F" = 2) and job status ("Y" = 1, "N" = 0). Blank or unknown input gives null.
 */
public final class ParamTransformUtils {

    private static final String DEFAULT_DATE_PATTERN = "MM/dd/yyyy";
    private static final String GENDER_MALE = "M";
    private static final String GENDER_FEMALE = "F";

    private ParamTransformUtils() {
    }

    public static Date birthdayStringToDate(String birthday) {
        return birthdayStringToDate(birthday, DEFAULT_DATE_PATTERN);
    }

    public static Date birthdayStringToDate(String birthday, String pattern) {
        if (StringUtils.isBlank(birthday)) {
            return null;
        }
        try {
            // A new formatter per call means callers never share a SimpleDateFormat, which is not
            // thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Strict parsing rejects impossible dates such as "02/30/2000" instead of rolling them
            // over to March 1.
            format.setLenient(false);
            return format.parse(birthday);
        } catch (ParseException e) {
            // Text that does not fit the pattern returns null, the same as blank input.
            return null;
        }
    }

    public static String birthdayDateToString(Date birthday) {
        return birthday == null ? null : new SimpleDateFormat(DEFAULT_DATE_PATTERN).format(birthday);
    }

    public static Integer genderStringToCode(String gender) {
        if (GENDER_MALE.equals(gender)) {
            return 1;
        }
        if (GENDER_FEMALE.equals(gender)) {
            return 2;
        }
        return null;
    }

    public static String genderCodeToString(Integer gender) {
        if (gender == null) {
            return null;
        }
        // Only codes 1 and 2 map back to a letter; 0 or any other code gives null.
        switch (gender) {
            case 1:
                return GENDER_MALE;
            case 2:
                return GENDER_FEMALE;
            default:
                return null;
        }
    }

    public static Integer jobStatusStringToCode(String jobStatus) {
        if ("Y".equals(jobStatus)) {
            return 1;
        }
        if ("N".equals(jobStatus)) {
            return 0;
        }
        return null;
    }
}
