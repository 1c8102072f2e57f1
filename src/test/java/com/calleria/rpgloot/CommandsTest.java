/*
 * Runs the plugin's commands on a fresh test server and checks their console and player output. It
 * covers the startup status and written files, the help and info pages, the permission refusal,
 * tab completion filtered by permission, and a reload that rereads edited language and alias
 * settings. One player has only rpgloot.user and the other also has rpgloot.admin; both join once
 * before all tests. The order annotations run the reload test first and the stop test last,
 * because stop disables the plugin for everything after it.
 */
package com.calleria.rpgloot;

import static com.calleria.rpgloot.Harness.edit;
import static com.calleria.rpgloot.Harness.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CommandsTest {

    static final String HELP_HEADER = "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501[ RPGLoot - Help ]"
            + "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501";

    @BeforeAll
    static void start() throws Exception {
        Harness.start("commands", "RPGLoot");
        // Each join line gives the player the listed permissions; the admin permission decides
        // which subcommands appear and run.
        run("join Steve rpgloot.user", "join Alex rpgloot.user rpgloot.admin");
    }

    @Test
    void startPrintsStatusAndWritesConfigAndLanguage() throws Exception {
        assertTrue(Harness.server.getOutput().containsAll(Arrays.asList("[console] > Plugin: RPGLoot",
                "[console] > Author: Calleria", "[console] > Version: 1.0.0", "[console] > Server version: V1_19_R3 / OK!")));
        assertTrue(Harness.read("config.yml").contains("command-aliases: rpgloot"));
        String lang = Harness.read("lang/messages_en.yml");
        assertTrue(lang.contains("NotOwner: '&cYou do not own this loot box!'"));
        assertTrue(lang.contains("CAVE_SPIDER: Cave Spider"));
        assertNotNull(Harness.server.getCommandMap().getCommand("rpgloot"));
    }

    @Test
    void helpListsTheSubcommandsTheSenderMayUse() {
        List<String> console = Arrays.asList("[console] " + HELP_HEADER, "[console] \u00bb /rpgloot help - Show help page.",
                "[console] \u00bb /rpgloot reload - Reload the plugin.",
                "[console] \u00bb /rpgloot info - Some info about the plugin.");
        assertEquals(console, run("rpgloot help"));
        // No argument and an unknown argument both fall back to the same help page.
        assertEquals(console, run("rpgloot"));
        assertEquals(console, run("rpgloot nothing"));
        // A player without the admin permission sees only the help entry.
        assertEquals(Arrays.asList("[Steve] " + HELP_HEADER, "[Steve] \u00bb /rpgloot help - Show help page."),
                run("as Steve /rpgloot help"));
    }

    @Test
    void infoShowsNameAuthorVersionAndRootCommand() {
        List<String> out = run("rpgloot info");
        assertEquals("[console] \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501[ RPGLoot - Info ]"
                + "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", out.get(0));
        assertTrue(out.containsAll(Arrays.asList("[console] \u00bb Created by: Calleria", "[console] \u00bb Version: 1.0.0",
                "[console] \u00bb Type /rpgloot help for help.", "[console]  \u00a9 2020 Example Author")));
        assertFalse(String.join("", out).contains("\u00c2"));
    }

    @Test
    void playerWithoutAdminIsRefused() {
        assertEquals(Arrays.asList("[Steve] RPGLoot \u00bb You don't have permissions to do that!"),
                run("as Steve rpgloot info"));
        assertEquals(Arrays.asList("[Steve] RPGLoot \u00bb You don't have permissions to do that!"),
                run("as Steve rpgloot reload"));
    }

    @Test
    void tabCompletionOffersOnlyPermittedSubcommands() {
        // With nothing matching, the tab line is empty after its tag.
        assertEquals(Arrays.asList("[Steve tab] "), run("tab Steve rpgloot re"));
        assertEquals(Arrays.asList("[Alex tab] reload"), run("tab Alex rpgloot re"));
        // An empty partial argument lists every subcommand the sender may use, joined by commas.
        assertEquals(Arrays.asList("[Alex tab] help, info, reload"), run("tab Alex rpgloot "));
    }

    @Test
    @Order(1)
    void reloadRereadsLanguageAndAliasesWithOutputTags() throws Exception {
        // The [ACTION_BAR] and [TITLES] prefixes send a message to the action bar or the title;
        // the escaped newline splits the title into two parts, which the output shows joined by a
        // bar.
        edit("lang/messages_en.yml", "Core.Command.Reload.Done", "[ACTION_BAR]&aReloaded again");
        edit("lang/messages_en.yml", "Error.NoPerm", "[TITLES]Denied\\nAsk an admin");
        // Adding a second alias lets the next command check that aliases are registered again on
        // reload.
        edit("config.yml", "core.command-aliases", "rpgloot,rl");
        assertEquals(Arrays.asList("[Alex action bar] Reloaded again"), run("as Alex rpgloot reload"));
        assertEquals(Arrays.asList("[Steve title] Denied | Ask an admin"), run("as Steve rl info"));

        // Every edited value is put back before the final reload, because later tests expect the
        // shipped texts and only the rpgloot alias.
        edit("lang/messages_en.yml", "Core.Command.Reload.Done", "Reloaded!");
        edit("lang/messages_en.yml", "Error.NoPerm", "&cYou don't have permissions to do that!");
        edit("config.yml", "core.command-aliases", "rpgloot");
        assertEquals(Arrays.asList("[console] RPGLoot \u00bb Reloaded!"), run("rpgloot reload"));
        // Dropping rl from the aliases unregisters it; it is not simply left in place.
        assertNull(Harness.server.getCommandMap().getCommand("rl"));
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopUnregistersTheCommand() {
        // This runs last through the maximum order value, because after stop both the command and
        // the plugin are gone.
        run("stop");
        assertNull(Harness.server.getCommandMap().getCommand("rpgloot"));
        assertFalse(Harness.server.getPluginManager().isPluginEnabled("RPGLoot"));
    }
}
