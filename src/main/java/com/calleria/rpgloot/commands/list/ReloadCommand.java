/*
 * Lets admins reload the plugin on demand, then sends the configured reload confirmation. Any
 * arguments are ignored.
 */
package com.calleria.rpgloot.commands.list;

import com.calleria.rpgloot.PermissionNodes;
import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.commands.JCmd;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class ReloadCommand extends JCmd<RPGLoot> {

    public ReloadCommand(@NotNull RPGLoot plugin) {
        super(plugin);
    }

    @NotNull
    @Override
    public String label() {
        return "reload";
    }

    @NotNull
    @Override
    public String usage() {
        return "";
    }

    @NotNull
    @Override
    public String description() {
        return plugin.lang().Core_Command_Reload_Desc.getMsg();
    }

    @Override
    public String getPermission() {
        return PermissionNodes.ADMIN;
    }

    @Override
    public boolean playersOnly() {
        return false;
    }

    @Override
    public void perform(@NotNull CommandSender sender, @NotNull String[] args) {
        // The reload runs first, so the confirmation is sent only after plugin.reload() returns.
        // If the reload throws, no message goes out.
        plugin.reload();
        plugin.lang().Core_Command_Reload_Done.send(sender, true);
    }
}
