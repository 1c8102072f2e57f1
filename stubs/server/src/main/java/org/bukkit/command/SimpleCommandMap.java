// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();

    /** Registers the label and each alias, and each again as "prefix:name"; a name another command holds stays its. */
    @Override
    public boolean register(String fallbackPrefix, Command command) {
        String prefix = fallbackPrefix.toLowerCase(Locale.ENGLISH).trim();
        List<String> names = new ArrayList<>();
        names.add(command.getLabel());
        names.addAll(command.getAliases());
        // Any taken alias also makes this false, and nothing is relabelled or dropped as Bukkit
        // does.
        boolean registered = true;
        for (String name : names) {
            name = name.toLowerCase(Locale.ENGLISH).trim();
            knownCommands.put(prefix + ":" + name, command);
            Command held = knownCommands.get(name);
            if (held != null && held != command) registered = false;
            else knownCommands.put(name, command);
        }
        command.register(this);
        return registered;
    }

    /**
     * An exception from execute escapes as is, not wrapped in a CommandException as in Bukkit.
     */
    @Override
    public boolean dispatch(CommandSender sender, String cmdLine) {
        String[] args = cmdLine.split(" ");
        Command target = getCommand(args[0]);
        if (target == null) return false;
        target.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        return true;
    }

    @Override
    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase(Locale.ENGLISH));
    }

    public Collection<Command> getCommands() {
        return Collections.unmodifiableCollection(knownCommands.values());
    }

    /**
     * Gives null when only a command name is typed, whereas Bukkit lists the matching command
     * names.
     */
    @Override
    public List<String> tabComplete(CommandSender sender, String cmdLine) {
        String[] args = cmdLine.split(" ", -1);
        Command target = getCommand(args[0]);
        if (target == null || args.length == 1) return null;
        return target.tabComplete(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
    }
}
