/*
 * A Bukkit Command that forwards execution and tab completion to a CommandExecutor and a
 * TabCompleter. Its static helpers add and remove commands in the server's command map, which they
 * reach by reflection. register builds an instance and registers it under the plugin's name.
 * unregister calls getAliases to expand each given name into every name of the matching command,
 * then removes each one and its plugin-prefixed form.
 */
package com.calleria.rpgloot.commands;

import com.calleria.rpgloot.utils.Reflex;
import com.calleria.rpgloot.utils.logs.LogUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginIdentifiableCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class CommandRegister extends Command implements PluginIdentifiableCommand {

    protected Plugin plugin;
    protected final CommandExecutor owner;

    protected TabCompleter tab;


    public CommandRegister(String[] aliases, String desc, String usage, CommandExecutor owner, Plugin plugin) {
        // The aliases array must hold at least one entry. The first entry becomes the label, and
        // the whole array, label included, becomes the alias list.
        super(aliases[0], desc, usage, Arrays.asList(aliases));

        this.owner = owner;
        this.plugin = plugin;
    }


    @Override
    public @NotNull Plugin getPlugin() {
        return this.plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        return this.owner.onCommand(sender, this, label, args);
    }

    public void setTabCompleter(@NotNull TabCompleter tab) {
        this.tab = tab;
    }


    @Override
    public @NotNull List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // Either a missing completer or a null result from it gives an empty list.
        if (tab != null) {
            List<String> list = tab.onTabComplete(sender, this, alias, args);
            if (list != null) return list;
        }
        return Collections.emptyList();
    }


    public static void register(Plugin plugin, CommandExecutor executor, TabCompleter tab, String[] aliases, String desc, String usage) {
        CommandRegister reg = new CommandRegister(aliases, desc, usage, executor, plugin);
        reg.setTabCompleter(tab);

        Server s = plugin.getServer();
        // The command map is read from the server's "commandMap" field by reflection. If that read
        // gives null, the command is silently not registered.
        CommandMap map = (CommandMap) Reflex.getFieldValue(s, "commandMap");
        if (map == null) return;
        // The plugin name is the fallback prefix used by the command map.
        map.register(plugin.getDescription().getName(), reg);
    }


    public static void unregister(Plugin plugin, String[] aliases) {
        // This map is read from the plugin manager's "commandMap" field, while register reads the
        // server's field.
        SimpleCommandMap map = (SimpleCommandMap) Reflex.getFieldValue(Bukkit.getServer().getPluginManager(),
                "commandMap");
        if (map == null) return;

        HashMap<String, Command> knownCommands = (HashMap<String, Command>) Reflex.getFieldValue(map, "knownCommands");
        if (knownCommands == null) return;

        for (String s : aliases) {
            // Each given name expands to the full alias set and label of its command, so every
            // name of that command is removed, with its "<pluginname>:" prefixed form.
            for (String name : getAliases(s)) {
                Command cmd = map.getCommand(name);
                if (cmd == null) continue;

                // A failed unregister is only logged. The name is still removed from
                // knownCommands.
                if (!cmd.unregister(map)) {
                    LogUtil.send("Unable to unregister command: " + name);
                }
                knownCommands.remove(name);
                // For a plugin named "RPGLoot" and the name "loot", this removes "rpgloot:loot".
                knownCommands.remove(plugin.getDescription().getName().toLowerCase(Locale.ENGLISH) + ":" + name);
            }
        }
    }

    public static @NotNull Set<String> getAliases(@NotNull String cmd) {
        SimpleCommandMap map = (SimpleCommandMap) Reflex.getFieldValue(Bukkit.getServer().getPluginManager(),
                "commandMap");
        if (map == null) return Collections.emptySet();

        for (Command candidate : map.getCommands()) {
            // The label is matched ignoring case, but aliases must match exactly. The first
            // matching command wins, and its aliases plus its label are returned. For example,
            // "Loot" matches a command labelled "loot", while "L" does not match the alias "l".
            if (candidate.getLabel().equalsIgnoreCase(cmd) || candidate.getAliases().contains(cmd)) {
                Set<String> result = new HashSet<>(candidate.getAliases());
                result.add(candidate.getLabel());
                return result;
            }
        }
        return Collections.emptySet();
    }
}
