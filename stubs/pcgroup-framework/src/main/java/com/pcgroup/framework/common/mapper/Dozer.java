/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.common.mapper;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies same-named readable properties into a new object of the destination class; setters may
 * be fluent (returning the object). A value is converted to String, or between number types, where
 * the destination asks for it; properties without a match are left alone.
 */
public final class Dozer {

    private Dozer() {
    }

    public static <T> T map(Object source, Class<T> destinationClass) {
        try {
            T destination = destinationClass.getDeclaredConstructor().newInstance();
            Map<String, Method> getters = new HashMap<>();
            for (Method method : source.getClass().getMethods()) {
                String name = method.getName();
                if (method.getParameterCount() == 0 && method.getDeclaringClass() != Object.class) {
                    if (name.startsWith("get") && name.length() > 3) {
                        getters.put(Introspector.decapitalize(name.substring(3)), method);
                    } else if (name.startsWith("is") && name.length() > 2) {
                        getters.put(Introspector.decapitalize(name.substring(2)), method);
                    }
                }
            }
            for (Method setter : destinationClass.getMethods()) {
                if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1) {
                    continue;
                }
                Method getter = getters.get(Introspector.decapitalize(setter.getName().substring(3)));
                if (getter != null) {
                    Object value = convert(getter.invoke(source), setter.getParameterTypes()[0]);
                    if (value != null) {
                        setter.invoke(destination, value);
                    }
                }
            }
            return destination;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot map " + source.getClass() + " to " + destinationClass, e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (type == String.class && !(value instanceof Collection) && !(value instanceof Map)) {
            return String.valueOf(value);
        }
        if (value instanceof Number && (type == Long.class || type == long.class)) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number && (type == Integer.class || type == int.class)) {
            return ((Number) value).intValue();
        }
        return type.isPrimitive() ? value : null;
    }
}
