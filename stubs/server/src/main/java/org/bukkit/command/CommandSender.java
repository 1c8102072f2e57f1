// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);
}
