/*
 * Reads a field by name through reflection, returning null instead of throwing.
 */
package net.calridex.createmoremachines.utils;

import java.lang.reflect.Field;

public class ReflectionUtil {
    public static <T> T getPrivateField(String name, Class<T> type, Object owner, Class<?> declaringClass) {
        try {
            // getDeclaredField searches only declaringClass, not its superclasses. A missing
            // field, a failed access or a wrong type all end in null.
            Field field = declaringClass.getDeclaredField(name);
            field.setAccessible(true);
            return type.cast(field.get(owner));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
