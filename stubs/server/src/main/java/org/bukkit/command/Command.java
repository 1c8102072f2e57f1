// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.command;

import java.util.Collections;
import java.util.List;

public abstract class Command {
    private final String name;
    private String label;
    private List<String> aliases;
    protected String description;
    protected String usageMessage;
    private CommandMap commandMap;

    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.label = name;
        this.description = description;
        this.usageMessage = usageMessage;
        this.aliases = aliases;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    /**
     * Always empty, whereas Bukkit's default offers the names of online players that match the
     * last argument.
     */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return Collections.emptyList();
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public boolean register(CommandMap commandMap) {
        if (this.commandMap != null && this.commandMap != commandMap) return false;
        this.commandMap = commandMap;
        return true;
    }

    public boolean unregister(CommandMap commandMap) {
        if (this.commandMap != null && this.commandMap != commandMap) return false;
        this.commandMap = null;
        return true;
    }
}
