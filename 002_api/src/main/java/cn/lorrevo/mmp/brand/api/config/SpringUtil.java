package cn.lorrevo.mmp.brand.api.config;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public final class SpringUtil {

    private SpringUtil() {
    }

    /**
     * Copies the properties of source into target, leaving a target property as it is wherever the
     * source value is null.
     */
    public static void copyPropertiesIgnoreNull(Object source, Object target) {
        BeanWrapper sourceWrapper = new BeanWrapperImpl(source);
        List<String> nullProperties = new ArrayList<>();
        for (PropertyDescriptor descriptor : sourceWrapper.getPropertyDescriptors()) {
            // Only readable properties are checked; a null one is added to the ignore list.
            if (sourceWrapper.isReadableProperty(descriptor.getName()) && sourceWrapper.getPropertyValue(descriptor.getName()) == null) {
                nullProperties.add(descriptor.getName());
            }
        }
        // Primitive properties are never null, so they are always copied, zeros included. Example:
        // name null and age 5 leaves the target's name unchanged and sets age 5.
        BeanUtils.copyProperties(source, target, nullProperties.toArray(new String[0]));
    }
}
