package com.calleria.rpgloot.manager;

import com.calleria.rpgloot.RPGLoot;

import org.jetbrains.annotations.NotNull;

public class LootManager {

    private final RPGLoot plugin;

    public LootManager(@NotNull RPGLoot plugin) {
        this.plugin = plugin;
    }

    public void setup() {
    }

    public void shutdown() {
    }
}
