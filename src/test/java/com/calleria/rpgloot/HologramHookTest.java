/*
 * A shared hologram test that runs once for each hologram plugin. Each subclass starts the server
 * with RPGLoot and its plugin, cuts the box life time to 4 seconds, reloads, and supplies the name
 * that plugin reports. The test checks placement, the countdown in the time-left line, deletion
 * when the box expires, and the owner text for a box with no killer.
 */
package com.calleria.rpgloot;

import static com.calleria.rpgloot.Harness.edit;
import static com.calleria.rpgloot.Harness.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The same job with each hologram plug-in; surefire starts each class in its own JVM.
 */
abstract class HologramHookTest {

    /** The name the plug-in gives the first hologram of a box at world 10 64 10. */
    abstract String name();

    static void start(String plugin) throws Exception {
        Harness.start(plugin, "RPGLoot", plugin);
        edit("config.yml", "loot-box.life-time", 4);
        // The reload applies the edited life time before any box is made.
        run("join Steve", "rpgloot reload");
    }

    @Test
    void boxHologramShowsEntityOwnerAndTimeLeftUntilDeleted() {
        String id = run("spawn ZOMBIE world 10 64 10").get(0);
        List<String> out = run("kill " + id + " by Steve BONE", "wait 2.2");
        // The hologram sits 1.5 above the block and centered in x and z, so block 10 64 10 gives
        // 10.5 65.5 10.5.
        assertTrue(out.contains("[console] hologram " + name() + " created at world 10.5 65.5 10.5"));
        String shown = "[console] hologram " + name() + " lines: Zombie | Owner: Steve | Time left: ";
        List<Integer> seconds = out.stream().filter(line -> line.startsWith(shown))
                .map(line -> Integer.parseInt(line.substring(shown.length()).replace(" sec.", "")))
                .collect(Collectors.toList());
        // Over 2.2 seconds the task rewrites the lines at least twice, and the second rewrite
        // shows fewer seconds than the first.
        assertTrue(seconds.size() >= 2 && seconds.get(0) > seconds.get(1), "counts down: " + out);
        // Three more seconds pass the 4-second life time, so the task deletes the hologram.
        assertTrue(run("wait 3").contains("[console] hologram " + name() + " deleted"));

        id = run("spawn ZOMBIE world 10 64 10").get(0);
        // A death with no killer fills %owner% with the language's empty-owner text, Free.
        assertTrue(run("kill " + id + " BONE", "wait 0.1").stream()
                .anyMatch(line -> line.startsWith("[console] hologram ") && line.contains(" lines: Zombie | Owner: Free | ")));
    }
}

class HolographicDisplaysHookTest extends HologramHookTest {
    @BeforeAll
    static void start() throws Exception {
        start("HolographicDisplays");
    }

    @Override
    String name() {
        return "#1";
    }
}

class DecentHologramsHookTest extends HologramHookTest {
    @BeforeAll
    static void start() throws Exception {
        start("DecentHolograms");
    }

    @Override
    String name() {
        // DecentHolograms keeps the name built from the world and block coordinates, while
        // HolographicDisplays reports its own numbering.
        return "rpgloot_world_10_64_10";
    }
}
