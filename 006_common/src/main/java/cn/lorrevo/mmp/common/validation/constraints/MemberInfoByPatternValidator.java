/*
 * Maps the annotation's pattern name to one of seven fixed lists of allowed strings, and accepts a
 * value only when it appears exactly in the chosen list. initialize picks the list and rejects
 * unknown names, so a misspelled pattern fails when the validator is created rather than on each
 * value. isValid then runs a linear contains on the shared list.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.MemberInfoByPattern;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 根据指定的 pattern 对应相应的取值列表, 取值须在列表内; null 时通过
 */
public class MemberInfoByPatternValidator implements ConstraintValidator<MemberInfoByPattern, String> {

    /**
     * Entries are compared as whole strings, so spacing matters: "2001-3000" without spaces is
     * rejected.
     */
    private static final List<String> INCOME_LIST = Arrays.asList("< 2000", "2001 - 3000", "3001 - 4000", "4001 - 5000", "5001 - 6000",
            "6001 - 7000", "7001 - 8000", "8001 - 9000", "9001 - 10000", "10001 - 15000", "15001 - 20000", "> 20001");

    private static final List<String> JOB_VALUE_LIST = Arrays.asList("Computer/ IT/ Communication/ Electronic", "Clothing/ Textile/ Leather", "Food/ Drinks/ Cosmetics",
            "Trading/ Retail/ Manufacturing/ Operations", "Property/ Finance/ Banking/ Insurance", "Salon/ Services/ Entertainment",
            "Pharmaceutical / Medical", "Miscellaneous / Others", "Student");

    private static final List<String> MARITIAL_STATUS_LIST = Arrays.asList("Divorced", "Married", "Single");

    private static final List<String> CHILD_NUM_LIST = Arrays.asList("0", "1", "2", "3");

    private static final List<String> AGREE_LIST = Arrays.asList("1", "2", "3", "N");

    /**
     * The trailing empty string makes "" a valid skin type.
     */
    private static final List<String> SKIN_TYPE_LIST = Arrays.asList("SkinType1", "SkinType2", "SkinType3", "SkinType4", "SkinType5", "");

    /**
     * The empty string is accepted here too, while lists without it reject "".
     */
    private static final List<String> SUB_CLUB_LIST = Arrays.asList("subclub1", "subclub2", "subclub3", "subclub4", "subclub5", "");

    /**
     * Keys are the exact, case-sensitive names allowed in the annotation's pattern. The anonymous
     * HashMap subclass is filled by its instance initializer when the class loads.
     */
    private static final Map<String, List<String>> PATTERN_MAP = new HashMap<String, List<String>>() {{
        put("income", INCOME_LIST);
        put("jobValue", JOB_VALUE_LIST);
        put("maritalStatus", MARITIAL_STATUS_LIST);
        put("childNum", CHILD_NUM_LIST);
        put("agree", AGREE_LIST);
        put("skinType", SKIN_TYPE_LIST);
        put("subClub", SUB_CLUB_LIST);
    }};

    private List<String> values;

    @Override
    public void initialize(MemberInfoByPattern constraintAnnotation) {
        this.values = PATTERN_MAP.get(constraintAnnotation.pattern());
        if (this.values == null) {
            throw new IllegalArgumentException("unknown MemberInfoByPattern pattern: " + constraintAnnotation.pattern());
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Only null bypasses the list, and contains uses equals, so "single" does not match
        // "Single".
        return value == null || values.contains(value);
    }
}
