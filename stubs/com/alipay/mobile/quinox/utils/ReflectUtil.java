// Stand-in for com.alipay.mobile.quinox.utils.ReflectUtil (mPaaS): reads a declared field up the class chain.
package com.alipay.mobile.quinox.utils;

import java.lang.reflect.Field;

public final class ReflectUtil {
    private ReflectUtil() {}

    public static Object getFieldValue(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
