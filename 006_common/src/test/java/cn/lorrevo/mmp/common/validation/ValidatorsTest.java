/*
 * Tests the project's custom validation annotations by checking values against the fields of the
 * nested Bean through one shared Bean Validation validator. assertChecks drives the table-style
 * tests: for each field, one list of values must pass with no violation and another must fail with
 * exactly one. The last test goes through ValidateUtils.validate. It checks that a failure carries
 * a CodeAndMsg, both in the constraint attributes and in the thrown BaseException, and that
 * validBean passes.
 */
package cn.lorrevo.mmp.common.validation;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.ValidateUtils;
import cn.lorrevo.mmp.common.validation.animations.CardNo;
import cn.lorrevo.mmp.common.validation.animations.Date;
import cn.lorrevo.mmp.common.validation.animations.Email;
import cn.lorrevo.mmp.common.validation.animations.EnumClass;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import cn.lorrevo.mmp.common.validation.animations.MaxLength;
import cn.lorrevo.mmp.common.validation.animations.MemberInfoByPattern;
import cn.lorrevo.mmp.common.validation.animations.Mobile;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.NotNull;
import cn.lorrevo.mmp.common.validation.animations.NotScene;
import cn.lorrevo.mmp.common.validation.animations.Number;
import cn.lorrevo.mmp.common.validation.animations.Size;
import cn.lorrevo.mmp.common.validation.animations.StringEnum;
import cn.lorrevo.mmp.common.validation.animations.StringRegex;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The checks of the validation annotations that request data relies on.
 */
class ValidatorsTest {

    /**
     * Built once and shared by all tests; validateValue checks a value against the constraints of
     * one named Bean field without creating a Bean.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    enum Kind {
        GENERAL("1000"), EMPLOYEE("1001");

        private final String type;

        Kind(String type) {
            this.type = type;
        }
    }

    /**
     * Holds one annotated field per case. The tests address these fields by name through
     * validateValue, so renaming a field also means changing its string in the tests.
     */
    static class Bean {
        @CardNo(codeAndMsg = CodeAndMsg.CREATE_QRCODE_CARDNO_WRONG)
        String cardNo;
        /**
         * With required = true, null and empty fail here, while optionalDate below accepts null
         * and blank.
         */
        @Date(pattern = "MM/dd/yyyy", required = true)
        String requiredDate;
        @Date(pattern = "yyyy/MM/dd")
        String optionalDate;
        @Email
        String email;
        @EnumClass(enumClass = Kind.class, enumField = "type")
        String kind;
        @LongNumber(min = 1, max = 99)
        String longText;
        @LongNumber(min = 1, required = false)
        Long longValue;
        @MaxLength(max = 3)
        String shortText;
        @MemberInfoByPattern(pattern = "maritalStatus")
        String marital;
        @Mobile
        String mobile;
        @NotBlank
        String name;
        @NotNull
        Integer count;
        @NotScene
        String scene;
        @Number(min = 1)
        String number;
        @Number(required = false)
        String optionalNumber;
        /**
         * On a List, Size counts elements. On the Integer amount below, the test expects the value
         * itself to be compared, so 0 fails.
         */
        @Size(min = 1)
        List<String> items;
        @Size(min = 1)
        Integer amount;
        @StringEnum(enums = {"Y", "N"})
        String flag;
        @StringRegex(pattern = "^991\\d+", required = true)
        String regex;
    }

    /**
     * Valid values must yield no violation and invalid ones exactly one, so a check that reports
     * two violations for one value also fails here. The assertion message names the field and the
     * value.
     */
    private static void assertChecks(String field, List<?> valid, List<?> invalid) {
        for (Object value : valid) {
            assertTrue(VALIDATOR.validateValue(Bean.class, field, value).isEmpty(), field + " should accept " + value);
        }
        for (Object value : invalid) {
            assertEquals(1, VALIDATOR.validateValue(Bean.class, field, value).size(), field + " should reject " + value);
        }
    }

    @Test
    void formatChecks() {
        assertChecks("cardNo", Arrays.asList("9911234"), Arrays.asList(null, "", "99a1", " 991"));
        assertChecks("email", Arrays.asList(null, "", "a.b@example.com"), Arrays.asList("a@b", "ab.com"));
        assertChecks("mobile", Arrays.asList("13800138000"), Arrays.asList(null, "", "23800138000", "1380013800"));
        assertChecks("scene", Arrays.asList(null, "", "1", "1234"), Arrays.asList("12345", "ab"));
        // "991" fails because \d+ needs a digit after 991. "9911a" fails, so the whole value must
        // match, not just a prefix. Blank fails because required is true.
        assertChecks("regex", Arrays.asList("9911"), Arrays.asList(null, " ", "991", "8911", "9911a"));
        assertChecks("shortText", Arrays.asList(null, "", "abc"), Arrays.asList("abcd"));
        // "13/07/1990" has month 13 and "03/07/1990x" has trailing text, so the parsing must be
        // strict and must consume the whole string.
        assertChecks("requiredDate", Arrays.asList("03/07/1990"), Arrays.asList(null, "", "1990-03-07", "13/07/1990", "03/07/1990x"));
        assertChecks("optionalDate", Arrays.asList(null, " ", "2020/01/31"), Arrays.asList("2020-01-31", "31/01/2020"));
    }

    @Test
    void requiredRangesAndLists() {
        assertChecks("name", Arrays.asList("a"), Arrays.asList(null, "", "  "));
        assertChecks("count", Arrays.asList(0), Collections.singletonList(null));
        // A 20-digit string passes here yet fails longText, so Number is not limited to the long
        // range. "0" and "-3" fall below min 1, and "1.5" is rejected.
        assertChecks("number", Arrays.asList("1", "12345678901234567890"), Arrays.asList(null, "", "0", "-3", "1.5", "x"));
        assertChecks("optionalNumber", Arrays.asList(null, "", "-3"), Arrays.asList("x"));
        // Both bounds are inclusive: "1" and "99" pass, while "0" and "100" fail.
        assertChecks("longText", Arrays.asList("1", "99"), Arrays.asList(null, "0", "100", "12345678901234567890", "1a"));
        assertChecks("longValue", Arrays.asList(null, 1L), Arrays.asList(0L));
        assertChecks("items", Arrays.asList(Collections.singletonList("a")), Arrays.asList(null, Collections.emptyList()));
        assertChecks("amount", Arrays.asList(1), Arrays.asList(null, 0));
        assertChecks("kind", Arrays.asList(null, "", "1000", "1001"), Arrays.asList("GENERAL", "1002"));
        // Unlike most optional fields here, empty fails while null passes, and the match is
        // case-sensitive.
        assertChecks("marital", Arrays.asList(null, "Married"), Arrays.asList("", "married"));
        assertChecks("flag", Arrays.asList(null, "", "Y", "N"), Arrays.asList("y", "YES"));
    }

    @Test
    void failureReportsCodeAndMsg() {
        Bean bean = new Bean();
        // A fresh Bean leaves cardNo null, which the cardNo check rejects, so the set holds a
        // violation to read.
        Set<ConstraintViolation<Bean>> violations = VALIDATOR.validateProperty(bean, "cardNo");
        ConstraintViolation<Bean> violation = violations.iterator().next();
        // The error code travels as the annotation's codeAndMsg attribute, while the message text
        // is empty.
        assertEquals(CodeAndMsg.CREATE_QRCODE_CARDNO_WRONG, violation.getConstraintDescriptor().getAttributes().get("codeAndMsg"));
        assertEquals("", violation.getMessage());

        BaseException exception = assertThrows(BaseException.class, () -> ValidateUtils.validate(bean));
        assertTrue(exception.getCodeAndMsg() instanceof CodeAndMsg);
        // A blank name leaves NotBlank as the only failure. NotBlank is given no codeAndMsg, and
        // the test expects the code of RESPONSE_INVALID_REQUEST.
        BaseException defaultCode = assertThrows(BaseException.class, () -> {
            Bean onlyName = validBean();
            onlyName.name = " ";
            ValidateUtils.validate(onlyName);
        });
        assertEquals(CodeAndMsg.RESPONSE_INVALID_REQUEST.getCode(), defaultCode.getCode());
        ValidateUtils.validate(validBean());
    }

    /**
     * Sets only the fields whose checks reject null. Every field left null is one that the earlier
     * tests show accepting null.
     */
    private static Bean validBean() {
        Bean bean = new Bean();
        bean.cardNo = "9911";
        bean.requiredDate = "03/07/1990";
        bean.longText = "5";
        bean.mobile = "13800138000";
        bean.name = "n";
        bean.count = 1;
        bean.number = "1";
        bean.items = Collections.singletonList("a");
        bean.amount = 1;
        bean.regex = "9911";
        return bean;
    }
}
