/*
 * In initialize, builds the set of string forms of one named field across all constants of an
 * enum. isValid then accepts a non-blank value only if it is in that set.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.EnumClass;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;

/**
 * 取值须等于 enumClass 某个常量 enumField 字段的值; 为空时仅在 required 时失败
 */
public class EnumClassValidator implements ConstraintValidator<EnumClass, String> {

    /**
     * Filled by initialize with String.valueOf of each constant's field, so a null field is stored
     * as "null" and numeric fields compare by their text.
     */
    private final Set<String> values = new HashSet<>();
    private boolean required;

    @Override
    public void initialize(EnumClass constraintAnnotation) {
        this.required = constraintAnnotation.required();
        Class<? extends Enum<?>> enumClass = constraintAnnotation.enumClass();
        // forceAccess true lets private fields be read, and getField also searches superclasses
        // and interfaces; a missing field fails at initialization.
        Field field = FieldUtils.getField(enumClass, constraintAnnotation.enumField(), true);
        if (field == null) {
            throw new IllegalArgumentException(enumClass.getName() + " has no field " + constraintAnnotation.enumField());
        }
        try {
            for (Enum<?> constant : enumClass.getEnumConstants()) {
                // Constants that share a field value collapse into one set entry.
                values.add(String.valueOf(field.get(constant)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        if (StringUtils.isBlank(value)) {
            return !required;
        }
        // The comparison is exact and case-sensitive.
        return values.contains(value);
    }
}
