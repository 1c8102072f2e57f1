package com.calleria.rpgloot.commands;

import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.config.Config;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for subcommands. Subclasses supply the metadata and perform; execute runs the checks.
 */
public abstract class JCmd<P extends RPGLoot> {

    protected @NotNull P plugin;

    // +++++ USER +++++ //

    /**
     * Main identifier for this subcommand.
     * @return Subcommand label.
     */
    public abstract @NotNull String label();

    /**
     * Required permission to use this subcommand.
     * @return Required permission or null.
     */
    public abstract @Nullable String getPermission();

    /**
     * True if only players can use it, otherwise false.
     * @return True if only players can use it, otherwise false.
     */
    public abstract boolean playersOnly();

    /**
     * Syntax of the command to display the 'Usage' message.
     */
    public abstract @NotNull String usage();

    /**
     * Description of this command to be shown on the help menu.
     * @return Description of this command.
     */
    public abstract @NotNull String description();

    /**
     * Default offers no suggestions. arg is the index of the word being completed, and args[0] is
     * the subcommand label.
     */
    public List<String> getTab(Player player, int arg, String[] args) {
        return Collections.emptyList();
    }

    // +++++ USER +++++ //


    public abstract void perform(@NotNull CommandSender sender, @NotNull String[] args);


    public JCmd(@NotNull P plugin) {
        this.plugin = plugin;
    }

    /**
     * The sender type is checked before the permission, so a non-player only gets the sender
     * error. perform runs only when both checks pass.
     */
    public final void execute(@NotNull CommandSender sender, @NotNull String[] args){
        if (playersOnly() && !(sender instanceof Player)){
            errSender(sender);
            return;
        }

        if (!hasPerm(sender)){
            errPerm(sender);
            return;
        }

        perform(sender, args);
    }

    public boolean hasPerm(@NotNull CommandSender sender){
        // A null permission lets everyone use the command and see it in suggestions.
        if (getPermission() == null) return true;
        return sender.hasPermission(getPermission());
    }

    protected void printUsage(@NotNull CommandSender sender){
        // The first core alias fills %label%, so CORE_ALIASES must be non-empty.
        String alias = Config.CORE_ALIASES[0];
        plugin.lang().Core_Command_Usage
                .replace("%usage%", usage())
                .replace("%cmd%", label())
                .replace("%label%", alias)
                .send(sender, true);
    }

    protected void errPerm(@NotNull CommandSender sender){
        plugin.lang().Error_NoPerm.send(sender, true);
    }

    protected void errSender(@NotNull CommandSender sender){
        plugin.lang().Error_Sender.send(sender, true);
    }

    /**
     * Parse a string to a number.
     *
     * If the number is invalid (not a number or negative) the default value is returned and an error message sent
     * to the sender. Zero is allowed.
     *
     * @param input Number in String format.
     * @param def default value in case of failure
     * @return Parsed input or default value if unsuccessful.
     */
    protected double getNumD(@NotNull CommandSender sender, @NotNull String input, double def) {
        return getNumD(sender, input, def, false);
    }

    protected double getNumD(@NotNull CommandSender sender, @NotNull String input, double def, boolean negative) {
        try {
            double d = Double.parseDouble(input);
            // Negatives go through the same catch as bad input: one error message, then def.
            // "NaN", "Infinity" and "-0" parse and are not below zero, so they pass.
            if (d < 0 && !negative) {
                throw new NumberFormatException();
            }
            return d;
        } catch (NumberFormatException ex) {
            plugin.lang().Error_Number.replace("%num%", input).send(sender, true);
            return def;
        }
    }

    protected int getNumI(@NotNull CommandSender sender, @NotNull String input, int def) {
        return getNumI(sender, input, def, false);
    }

    protected int getNumI(@NotNull CommandSender sender, @NotNull String input, int def, boolean negative) {
        // The cast truncates toward zero: "2.9" gives 2, and "-2.9" gives -2 when negatives are
        // allowed. Values outside the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN
        // gives 0.
        return (int) getNumD(sender, input, def, negative);
    }
}
