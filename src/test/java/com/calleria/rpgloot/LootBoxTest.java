/*
 * Drives loot boxes through simulated deaths, clicks, closes, breaks and waits on a fresh server
 * with two plain players and one holding rpgloot.bypass.owner. Each test uses its own block spot
 * so that boxes from different tests do not collide. After each test the config is restored and a
 * reload clears leftover boxes. The tests check creation and texture, the ownership and
 * single-looter rules, removal when a box is emptied or expires along with its particles, break
 * protection, the blacklists and occupied spots, player deaths, and that reload and stop clear
 * boxes, which runs last.
 */
package com.calleria.rpgloot;

import static com.calleria.rpgloot.Harness.edit;
import static com.calleria.rpgloot.Harness.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LootBoxTest {

    @BeforeAll
    static void start() throws Exception {
        Harness.start("loot", "RPGLoot");
        run("join Steve", "join Alex", "join Admin rpgloot.bypass.owner");
    }

    /** Puts the config back as shipped; the reload also removes what boxes a test left. */
    @AfterEach
    void restore() throws Exception {
        edit("config.yml", "loot-box.life-time", 360);
        edit("config.yml", "loot-box.protection.enabled", true);
        edit("config.yml", "loot-box.protection.allow-break", false);
        for (String list : new String[]{"entity", "world", "spawn-reason"}) {
            edit("config.yml", "general." + list + "-blacklist", Collections.emptyList());
        }
        run("rpgloot reload");
    }

    /** Spawns the entity at "world x y z" and kills it ("by Steve" or ""), with those drops. */
    static List<String> death(String type, String at, String by, String drops) {
        // The spawn command's first output line is the new entity's id, which kill needs.
        String id = run("spawn " + type + " " + at).get(0);
        return run("kill " + id + " " + by + " " + drops);
    }

    static String block(String at) {
        return run("block " + at).get(0);
    }

    @Test
    void zombieKilledByPlayerLeavesTexturedBoxHoldingTheDrops() throws Exception {
        List<String> out = death("ZOMBIE", "world 10 64 10", "by Steve", "DIAMOND:2 BONE");
        // Creating a box prints only the block change, so the drops made no ground items.
        assertEquals(Arrays.asList("block world 10 64 10 -> PLAYER_HEAD"), out);
        // The texture value is read straight from the written config, so the test follows whatever
        // texture ships.
        String texture = Harness.read("config.yml").split("texture: ")[1].split("\n")[0];
        assertEquals("block world 10 64 10: PLAYER_HEAD texture " + texture, block("world 10 64 10"));
        // The inventory lists slots in order with their amounts, and the title uses the entity's
        // language name.
        assertEquals(Arrays.asList("Steve opens 'Loot [Zombie]': 0 DIAMOND x2, 1 BONE x1"), run("click Steve world 10 64 10"));
    }

    @Test
    void onlyTheOwnerOrABypassOpensAndOneLooterAtATime() {
        death("ZOMBIE", "world 11 64 10", "by Steve", "DIAMOND:2 BONE");
        assertEquals(Arrays.asList("[Alex] RPGLoot \u00bb You do not own this loot box!"), run("click Alex world 11 64 10"));
        run("click Steve world 11 64 10");
        // While the owner is viewing the box, even a bypassing player is refused.
        assertEquals(Arrays.asList("[Admin] RPGLoot \u00bb Someone's already looting this!"), run("click Admin world 11 64 10"));
        run("close Steve");
        assertEquals(Arrays.asList("Admin opens 'Loot [Zombie]': 0 DIAMOND x2, 1 BONE x1"), run("click Admin world 11 64 10"));

        // A death with no killer makes an ownerless box that anyone may open.
        death("SKELETON", "world 12 64 10", "", "ARROW:3");
        assertEquals(Arrays.asList("Alex opens 'Loot [Skeleton]': 0 ARROW x3"), run("click Alex world 12 64 10"));
    }

    @Test
    void boxClosedEmptyDisappearsAndOneClosedWithItemsStays() {
        death("ZOMBIE", "world 13 64 10", "by Steve", "DIAMOND:2 BONE");
        // Taking slot 0 leaves the bone behind, so the box is not empty on close and the head
        // stays.
        run("click Steve world 13 64 10", "take Steve 0", "close Steve");
        assertEquals("block world 13 64 10: PLAYER_HEAD", block("world 13 64 10").split(" texture")[0]);
        run("click Steve world 13 64 10", "take Steve 1");
        // Emptying the box completely makes close remove it: the block turns to air and 30 CLOUD
        // particles play at the block center, 0.5 added to x, y and z.
        assertEquals(Arrays.asList("block world 13 64 10 -> AIR", "particle CLOUD x30 at world 13.5 64.5 10.5"),
                run("close Steve"));
    }

    @Test
    void boxShowsParticlesUntilItsLifeTimeEnds() throws Exception {
        // A 2-second life time lets the test see one indicator tick before the box expires.
        edit("config.yml", "loot-box.life-time", 2);
        run("rpgloot reload");
        death("ZOMBIE", "world 14 64 10", "by Steve", "DIAMOND");
        // Within 1.2 seconds the once-a-second task shows 12 witch particles at the box, which is
        // still standing.
        assertTrue(run("wait 1.2").contains("particle SPELL_WITCH x12 at world 14.5 64.5 10.5"));
        // Two more seconds pass the 2-second end, so the task removes the box and plays its
        // removal particles.
        List<String> out = run("wait 2");
        assertTrue(out.contains("block world 14 64 10 -> AIR"));
        assertTrue(out.contains("particle CLOUD x30 at world 14.5 64.5 10.5"));
    }

    @Test
    void breakingFollowsProtection() throws Exception {
        death("SKELETON", "world 15 64 10", "by Steve", "ARROW:3");
        // With the default protection, breaking is forbidden even for the owner.
        assertEquals(Arrays.asList("break of world 15 64 10 cancelled"), run("break Steve world 15 64 10"));

        edit("config.yml", "loot-box.protection.allow-break", true);
        run("rpgloot reload");
        death("SKELETON", "world 15 64 10", "by Steve", "ARROW:3");
        // With breaking allowed, a non-owner is told off and the break is cancelled, while the
        // owner's break spills the 3 arrows and clears the block.
        assertEquals(Arrays.asList("[Alex] RPGLoot \u00bb You do not own this loot box!", "break of world 15 64 10 cancelled"),
                run("break Alex world 15 64 10"));
        List<String> out = run("break Steve world 15 64 10");
        assertTrue(out.contains("drop ARROW x3 at world 15 64 10"));
        assertTrue(out.contains("block world 15 64 10 -> AIR"));

        // With protection off, anyone may break the box, whatever allow-break says.
        edit("config.yml", "loot-box.protection.enabled", false);
        edit("config.yml", "loot-box.protection.allow-break", false);
        run("rpgloot reload");
        death("SKELETON", "world 15 64 10", "by Steve", "ARROW:3");
        assertTrue(run("break Alex world 15 64 10").contains("drop ARROW x3 at world 15 64 10"));
    }

    @Test
    void blacklistedOrBlockedDeathsDropAsUsual() throws Exception {
        edit("config.yml", "general.entity-blacklist", Arrays.asList("CREEPER"));
        edit("config.yml", "general.world-blacklist", Arrays.asList("world_nether"));
        edit("config.yml", "general.spawn-reason-blacklist", Arrays.asList("SPAWNER"));
        run("rpgloot reload");
        // Each blacklisted case drops its items normally instead of making a box.
        assertEquals(Arrays.asList("drop GUNPOWDER x1 at world 16 64 10"), death("CREEPER", "world 16 64 10", "by Steve", "GUNPOWDER"));
        assertEquals(Arrays.asList("drop BONE x1 at world_nether 16 64 10"), death("SKELETON", "world_nether 16 64 10", "by Steve", "BONE"));
        assertEquals(Arrays.asList("drop BONE x1 at world 17 64 10"), death("ZOMBIE", "world 17 64 10 SPAWNER", "by Steve", "BONE"));
        // Not the spawn reason: a box.
        assertEquals(Arrays.asList("block world 18 64 10 -> PLAYER_HEAD"), death("ZOMBIE", "world 18 64 10 SPAWNER_EGG", "by Steve", "BONE"));
        // The spot is taken by the box above.
        assertEquals(Arrays.asList("drop BONE x1 at world 18 64 10"), death("ZOMBIE", "world 18 64 10", "by Steve", "BONE"));
        // Cave air holds no block: a box.
        Harness.server.getWorld("world").getBlockAt(19, 40, 10).setType(Material.CAVE_AIR);
        // Cave air counts as an empty block, so the head can replace it.
        assertEquals(Arrays.asList("block world 19 40 10 -> PLAYER_HEAD"), death("ZOMBIE", "world 19 40 10", "by Steve", "BONE"));
        // No drops: no box.
        assertEquals(Collections.emptyList(), death("ZOMBIE", "world 19 64 10", "by Steve", ""));
    }

    @Test
    void playerDeathLeavesBoxOwnedByTheKillerUnlessBypassed() {
        run("join Keeper rpgloot.bypass.death", "join Bob");
        // The bypass-death permission keeps a dying player's drops normal; without it, the killer
        // owns the player's box.
        assertEquals(Arrays.asList("drop DIAMOND x1 at world 0 64 0"), run("kill Keeper by Steve DIAMOND"));
        assertEquals(Arrays.asList("block world 0 64 0 -> PLAYER_HEAD"), run("kill Bob by Steve DIAMOND"));
        assertEquals(Arrays.asList("[Alex] RPGLoot \u00bb You do not own this loot box!"), run("click Alex world 0 64 0"));
        // A player entity appears as Player in the box title.
        assertEquals(Arrays.asList("Steve opens 'Loot [Player]': 0 DIAMOND x1"), run("click Steve world 0 64 0"));
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void reloadAndStopRemoveStandingBoxes() {
        death("ZOMBIE", "world 20 64 10", "by Steve", "BONE");
        // Reload turns the standing box back to air.
        assertTrue(run("rpgloot reload").contains("block world 20 64 10 -> AIR"));
        death("ZOMBIE", "world 20 64 10", "by Steve", "BONE");
        List<String> out = run("stop");
        assertTrue(out.contains("block world 20 64 10 -> AIR"));
        // No particles follow the stop, because no box is left for the loot task to show.
        assertFalse(run("wait 1.2").stream().anyMatch(line -> line.startsWith("particle")));
    }
}
