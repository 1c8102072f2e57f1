// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
