/*
 * Routes the plugin's root command to named subcommands. setup registers the root command under
 * the configured core aliases, then adds the help, reload and info subcommands to an
 * insertion-ordered map keyed by label. A call picks the subcommand named by the first argument,
 * or falls back to help. Tab completion suggests permitted labels, or hands deeper arguments to
 * the chosen subcommand.
 */
package com.calleria.rpgloot.commands;

import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.commands.list.HelpCommand;
import com.calleria.rpgloot.commands.list.InfoCommand;
import com.calleria.rpgloot.commands.list.ReloadCommand;
import com.calleria.rpgloot.config.Config;
import com.calleria.rpgloot.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class CommandManager implements CommandExecutor, TabExecutor {

    private RPGLoot plugin;

    private Map<String, JCmd<? extends RPGLoot>> commands;
    private HelpCommand help;

    public CommandManager(@NotNull RPGLoot plugin) {
        this.plugin = plugin;
    }

    public void setup() {
        commands = new LinkedHashMap<>();
        // Core aliases: the first one is the command label, all of them are registered as aliases.
        String[] globalAliases = Config.CORE_ALIASES;
        // With no core aliases, no root command is registered and no subcommands are added, so the
        // map stays empty.
        if (globalAliases == null || globalAliases.length == 0) return;
        CommandRegister.register(plugin, this, this, globalAliases, "", "");


        // The help command is kept in its own field as well, because onCommand falls back to it.
        register(help = new HelpCommand(plugin));
        register(new ReloadCommand(plugin));
        register(new InfoCommand(plugin));

    }

    public void shutdown() {
        commands.clear();
        String[] globalAliases = Config.CORE_ALIASES;
        if (globalAliases == null || globalAliases.length == 0) return;
        CommandRegister.unregister(plugin, globalAliases);
    }

    /**
     * Register a subcommand manually.
     *
     * @param cmd The command.
     */
    public void register(@NotNull JCmd<?> cmd) {
        // A second command with the same label replaces the first one but keeps the first one's
        // position in the order.
        commands.put(cmd.label(), cmd);
    }

    /**
     * Get commands in their registration order.
     *
     * @return Commands.
     */
    @NotNull
    public Collection<JCmd<?>> getCommands() {
        return (Collection) commands.values();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // A call with no arguments, such as "/<alias>", or with an unknown first argument, such as
        // "/<alias> foo", runs help and receives all of the arguments.
        JCmd<?> command = help;
        if (args.length > 0 && commands.containsKey(args[0])) command = commands.get(args[0]);

        command.execute(sender, args);
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        // A null return here is turned into an empty list by CommandRegister.tabComplete.
        if (!(sender instanceof Player) || args.length == 0) return null;

        if (args.length == 1) {
            List<String> sugg = new ArrayList<>(commands.keySet());

            for (JCmd<?> j : commands.values()) {
                if (!j.hasPerm(sender)) sugg.remove(j.label());
            }
            return StringUtils.getByFirstLetters(args[0], sugg);
        }

        JCmd<?> cb = commands.get(args[0]);
        if (cb == null) return Collections.emptyList();

        // The index passed is relative to the subcommand. For args ["give","Steve"], the
        // subcommand gets 1, and its suggestions are filtered by the prefix "Steve".
        List<String> list = cb.getTab((Player) sender, args.length - 1, args);
        return StringUtils.getByFirstLetters(args[args.length - 1], list);
    }
}
