package com.calleria.rpgloot;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_19_R3.CraftServer;

/**
 * The stand-in server of this JVM (surefire forks one per test class), started with the named
 * plug-ins from the classpath and a fresh plugins folder.
 */
final class Harness {

    static CraftServer server;
    static File plugins;

    static CraftServer start(String folder, String... pluginNames) throws Exception {
        plugins = new File("target/test-servers/" + folder);
        if (plugins.exists()) {
            try (Stream<Path> files = Files.walk(plugins.toPath())) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        server = CraftServer.start(plugins, pluginNames);
        return server;
    }

    /** Runs console lines and returns what they printed. */
    static List<String> run(String... lines) {
        int from = server.getOutput().size();
        for (String line : lines) server.runLine(line);
        return new ArrayList<>(server.getOutput().subList(from, server.getOutput().size()));
    }

    /** Sets a value in a file of plugins/RPGLoot; it takes effect on the next reload. */
    static void edit(String file, String path, Object value) throws Exception {
        File f = new File(plugins, "RPGLoot/" + file);
        YamlConfiguration yml = new YamlConfiguration();
        yml.load(f);
        yml.set(path, value);
        yml.save(f);
    }

    static String read(String file) throws IOException {
        return new String(Files.readAllBytes(new File(plugins, "RPGLoot/" + file).toPath()), "UTF-8");
    }
}
