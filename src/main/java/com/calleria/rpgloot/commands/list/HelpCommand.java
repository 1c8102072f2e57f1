/*
 * Sends the configured help lines to the sender, replacing any line equal to %cmds% with one
 * formatted entry for each registered command the sender has permission for. Each entry is built
 * from that command's label, usage and description, plus the first configured alias.
 */
package com.calleria.rpgloot.commands.list;

import com.calleria.rpgloot.PermissionNodes;
import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.commands.JCmd;
import com.calleria.rpgloot.config.Config;
import com.calleria.rpgloot.utils.StringUtils;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class HelpCommand extends JCmd<RPGLoot> {

    public HelpCommand(@NotNull RPGLoot plugin) {
        super(plugin);
    }

    @Override
    public String getPermission() {
        return PermissionNodes.USER;
    }

    @Override
    public boolean playersOnly() {
        return false;
    }

    @NotNull
    @Override
    public String label() {
        return "help";
    }

    @NotNull
    @Override
    public String usage() {
        return "";
    }

    @NotNull
    @Override
    public String description() {
        return plugin.lang().Core_Command_Help_Desc.getMsg();
    }

    @Override
    public void perform(@NotNull final CommandSender sender, @NotNull final String[] args) {
        // Only runs with zero or one argument. With more arguments, nothing is sent.
        if (args.length <= 1) {
            for (String s : plugin.lang().Core_Command_Help_List.asList()) {
                // The placeholder must be the whole line, matched ignoring case, so a line such as
                // "Cmds: %cmds%" is sent unchanged.
                if (s.equalsIgnoreCase("%cmds%")) {
                    for (JCmd<?> cmd : plugin.getCommandManager().getCommands()) {
                        if (!cmd.hasPerm(sender)) continue;

                        // %label% takes Config.CORE_ALIASES[0], and the filled line passes through
                        // StringUtils.oneSpace before it is sent.
                        String f = plugin.lang().Core_Command_Help_Format
                                .replace("%description%", cmd.description())
                                .replace("%usage%", cmd.usage())
                                .replace("%cmd%", cmd.label())
                                .replace("%label%", Config.CORE_ALIASES[0])
                                .getMsg();

                        sender.sendMessage(StringUtils.oneSpace(f));
                    }
                }
                else {
                    sender.sendMessage(s);
                }
            }
        }
    }
}
