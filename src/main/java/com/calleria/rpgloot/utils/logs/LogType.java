/*
 * Three log levels, each paired with a color-code string that color() returns.
 */
package com.calleria.rpgloot.utils.logs;

import org.jetbrains.annotations.NotNull;

public enum LogType {
    INFO("&a"),
    WARN("&e"),
    ERROR("&c");

    private final String color;

    LogType(@NotNull String color) {
        this.color = color;
    }

    @NotNull
    public String color() {
        return color;
    }
}
