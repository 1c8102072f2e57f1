package com.calleria.rpgloot.utils;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Reflex {

    /**
     * Reads the field of that name declared on the object's class or the nearest superclass that
     * declares it, or null when none does.
     */
    @Nullable
    public static Object getFieldValue(@NotNull Object from, @NotNull String name) {
        for (Class<?> type = from.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(from);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Nullable
    public static Class<?> getClass(@NotNull String pack, @NotNull String name) {
        try {
            return Class.forName(pack + "." + name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
