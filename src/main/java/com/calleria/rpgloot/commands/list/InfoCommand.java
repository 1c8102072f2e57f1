/*
 * Shows an admin an about panel. The panel has a header with the plugin name, the first listed
 * author, the version from the plugin description, and a hint naming the help subcommand under the
 * first configured alias. It ends with fixed footer lines.
 */
package com.calleria.rpgloot.commands.list;

import com.calleria.rpgloot.PermissionNodes;
import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.commands.JCmd;
import com.calleria.rpgloot.config.Config;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class InfoCommand extends JCmd<RPGLoot> {

    public InfoCommand(@NotNull RPGLoot plugin) {
        super(plugin);
    }

    @NotNull
    @Override
    public String label() {
        return "info";
    }

    @NotNull
    @Override
    public String usage() {
        return "";
    }

    @NotNull
    @Override
    public String description() {
        return plugin.lang().Core_Command_Info_Desc.getMsg();
    }

    @Override
    public String getPermission() {
        // This needs the admin node, while the help command only needs the user node.
        return PermissionNodes.ADMIN;
    }

    @Override
    public boolean playersOnly() {
        return false;
    }

    @Override
    public void perform(@NotNull CommandSender sender, @NotNull String[] args) {
        // Takes the first author, so the plugin description must list at least one. An empty
        // author list makes get(0) throw IndexOutOfBoundsException, and no lines are sent.
        String author = plugin.getDescription().getAuthors().get(0);

        // The header and rule lines are prebuilt strings with inline formatting codes. Only the
        // plugin name is inserted into them.
        sender.sendMessage("\u00a78\u00a7m\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u00a78\u00a7l[ \u00a7f" +plugin.getName() + " - Info \u00a78\u00a7l]\u00a78\u00a7m\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
        sender.sendMessage("\u00a7r");
        sender.sendMessage("\u00a78\u00a7l[\u00a7aAbout\u00a78\u00a7l]");
        sender.sendMessage("\u00a7a\u00bb \u00a77Created by: \u00a7a" + author);
        sender.sendMessage("\u00a7a\u00bb \u00a77Version: \u00a7a" + plugin.getDescription().getVersion());
        // Uses the first alias: with core.command-aliases set to "rpgloot,loot", the hint reads
        // /rpgloot help.
        sender.sendMessage("\u00a7a\u00bb \u00a77Type \u00a7a/" + Config.CORE_ALIASES[0] + " help \u00a77for help.");
        sender.sendMessage("\u00a7r");
        sender.sendMessage("\u00a7f \u00a9 2020 Example Author");
        sender.sendMessage("\u00a78\u00a7m\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
    }
}
