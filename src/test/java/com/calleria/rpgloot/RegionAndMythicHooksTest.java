/*
 * Loads RPGLoot with the MythicMobs and WorldGuard plug-ins, blacklists the SkeletonKing mob type
 * and the spawn region in config.yml, then reloads. Each test spawns an entity and has Steve kill
 * it. It expects a plain BONE drop where a blacklist matches and a PLAYER_HEAD block at the spawn
 * spot otherwise.
 */
package com.calleria.rpgloot;

import static com.calleria.rpgloot.Harness.edit;
import static com.calleria.rpgloot.Harness.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegionAndMythicHooksTest {

    @BeforeAll
    static void start() throws Exception {
        Harness.start("mythic-worldguard", "RPGLoot", "MythicMobs", "WorldGuard");
        edit("config.yml", "general.mythic-mobs-blacklist", Arrays.asList("SkeletonKing"));
        edit("config.yml", "general.world-guard-blacklist", Arrays.asList("spawn"));
        run("join Steve", "rpgloot reload");
    }

    /**
     * Uses the spawn command's first output line as the entity id, and returns the first output
     * line of the kill.
     */
    static String kill(String spawnLine) {
        String id = run(spawnLine).get(0);
        return run("kill " + id + " by Steve BONE").get(0);
    }

    @Test
    void blacklistedMythicMobDropsAsUsualAndOthersLeaveABox() {
        assertEquals("drop BONE x1 at world 1 64 1", kill("mm spawn SkeletonKing SKELETON world 1 64 1"));
        assertEquals("block world 2 64 2 -> PLAYER_HEAD", kill("mm spawn Grunt ZOMBIE world 2 64 2"));
    }

    @Test
    void deathInBlacklistedRegionDropsAsUsualAndElsewhereLeavesABox() {
        // Both regions span y 0 to 100, spawn covers x and z 100 to 110 and market covers 120 to
        // 130, so 105 lies in spawn, 125 in market and 140 in neither; only blacklisted spawn
        // keeps the plain drop.
        run("rg define spawn world 100 0 100 110 100 110", "rg define market world 120 0 120 130 100 130");
        assertEquals("drop BONE x1 at world 105 64 105", kill("spawn ZOMBIE world 105 64 105"));
        assertEquals("block world 125 64 125 -> PLAYER_HEAD", kill("spawn ZOMBIE world 125 64 125"));
        assertEquals("block world 140 64 140 -> PLAYER_HEAD", kill("spawn ZOMBIE world 140 64 140"));
    }
}
