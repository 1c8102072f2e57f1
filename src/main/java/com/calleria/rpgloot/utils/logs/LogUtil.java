/*
 * Sends '&'-coloured messages to the server console through the plugin instance, read once when
 * the class loads.
 */
package com.calleria.rpgloot.utils.logs;

import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

public class LogUtil {
    private static RPGLoot plugin = RPGLoot.instance;


    public static void send(@NotNull String msg, @NotNull LogType type){
        String plName = plugin.getName();
        // With plugin name RPGLoot and type WARN this builds type.color() + "[RPGLoot/WARN] &7" +
        // msg.
        String out = type.color() +  "["+ plName + "/" + type.name()+"]" +" &7" + msg;
        out =  StringUtils.color(out);

        plugin.getServer().getConsoleSender().sendMessage(out);
    }

    public static void send(@NotNull String msg){
        plugin.getServer().getConsoleSender().sendMessage(StringUtils.color(msg));
    }

}
