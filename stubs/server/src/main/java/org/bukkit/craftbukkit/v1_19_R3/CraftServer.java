// Stand-in for a CraftBukkit 1.19 server (stubs/server): a plain host for plug-ins, not a game.
// It enables the plug-ins in ./plugins, then runs console lines from standard input (see shared/HOST.md).
package org.bukkit.craftbukkit.v1_19_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.mojang.authlib.properties.Property;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.SimplePluginManager;

public final class CraftServer implements Server {
    private static final long TICK = TimeUnit.MILLISECONDS.toNanos(50);

    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final SimplePluginManager pluginManager = new SimplePluginManager(this, commandMap);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<Integer, CraftEntity> entities = new HashMap<>();
    private final List<String> output = Collections.synchronizedList(new ArrayList<>());
    private int lastEntityId;
    private long nextTick = System.nanoTime() + TICK;

    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[console] " + ChatColor.stripColor(message));
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public CraftServer() {
        // Only these two worlds exist, and both are empty; a real server loads its worlds from
        // disk.
        for (String name : new String[]{"world", "world_nether"}) worlds.put(name, new CraftWorld(this, name));
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.pluginManager.loadPlugins(new File("plugins"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            String line = lines.poll(Math.max(0, server.nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
            if (line == null) server.tick();
            else if (!server.runLine(line)) break;
        }
        System.exit(0);
    }

    /** For tests: a server in this JVM with the plug-ins of the classpath named here, their folders under pluginsFolder. */
    public static CraftServer start(File pluginsFolder, String... pluginNames) throws Exception {
        CraftServer server = new CraftServer();
        List<URL> chosen = new ArrayList<>();
        for (URL url : Collections.list(CraftServer.class.getClassLoader().getResources("plugin.yml"))) {
            try (java.io.InputStream in = url.openStream()) {
                if (Arrays.asList(pluginNames).contains(new org.bukkit.plugin.PluginDescriptionFile(in).getName()))
                    chosen.add(url);
            }
        }
        server.pluginManager.loadPlugins(CraftServer.class.getClassLoader(), chosen, pluginsFolder);
        return server;
    }

    /** Runs one console line (see shared/HOST.md); false after stop. */
    public boolean runLine(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "":
                    return true;
                case "stop":
                    pluginManager.disablePlugins();
                    return false;
                case "join":
                    Location spawn = new Location(worlds.get("world"), 0, 64, 0);
                    // Joining fires no PlayerJoinEvent, and a second join under the same name
                    // replaces the player without a quit event; no console line removes a player.
                    players.put(a[1], new CraftPlayer(this, nextEntityId(), a[1], spawn,
                            new HashSet<>(Arrays.asList(a).subList(2, a.length))));
                    print(a[1] + " joined");
                    return true;
                case "as":
                    String cmd = line.trim().split("\\s+", 3)[2];
                    if (!commandMap.dispatch(player(a[1]), cmd.startsWith("/") ? cmd.substring(1) : cmd))
                        player(a[1]).sendMessage("Unknown command. Type \"/help\" for help.");
                    return true;
                case "tab":
                    String partial = line.replaceFirst("^\\s*tab\\s+\\S+\\s", "");
                    List<String> offered = commandMap.tabComplete(player(a[1]), partial.startsWith("/") ? partial.substring(1) : partial);
                    print("[" + a[1] + " tab] " + (offered == null ? "" : String.join(", ", offered)));
                    return true;
                case "spawn":
                    spawn(EntityType.valueOf(a[1]), location(a, 2), a.length > 6
                            ? CreatureSpawnEvent.SpawnReason.valueOf(a[6]) : CreatureSpawnEvent.SpawnReason.NATURAL);
                    return true;
                case "kill":
                    kill(a);
                    return true;
                case "click":
                    // The interact event is given null for the item, which a real click would
                    // supply.
                    callEvent(new PlayerInteractEvent(player(a[1]), Action.RIGHT_CLICK_BLOCK, null, location(a, 2).getBlock()));
                    return true;
                case "take":
                    Inventory top = player(a[1]).getOpenInventory().getTopInventory();
                    ItemStack taken = top.getItem(Integer.parseInt(a[2]));
                    top.setItem(Integer.parseInt(a[2]), null);
                    print(a[1] + " takes " + taken);
                    return true;
                case "close":
                    player(a[1]).closeInventory();
                    return true;
                case "break":
                    Block block = location(a, 2).getBlock();
                    BlockBreakEvent event = callEvent(new BlockBreakEvent(block, player(a[1])));
                    if (event.isCancelled()) print("break of " + block + " cancelled");
                    else block.setType(Material.AIR);
                    return true;
                case "block":
                    CraftBlock at = (CraftBlock) location(a, 1).getBlock();
                    String texture = "";
                    if (at.profile != null) for (Property p : at.profile.getProperties().get("textures")) texture += " texture " + p.getValue();
                    print("block " + at + ": " + at.getType() + texture);
                    return true;
                case "wait":
                    long until = System.nanoTime() + (long) (Double.parseDouble(a[1]) * 1e9);
                    while (nextTick <= until) {
                        TimeUnit.NANOSECONDS.sleep(Math.max(0, nextTick - System.nanoTime()));
                        tick();
                    }
                    return true;
                default:
                    if (!commandMap.dispatch(console, line.trim())) print("Unknown command: " + a[0]);
                    return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            print("error in '" + line + "': " + ex);
            return true;
        }
    }

    private void kill(String[] a) {
        CraftEntity target = a[1].startsWith("#") ? entities.get(Integer.parseInt(a[1].substring(1))) : player(a[1]);
        if (target == null) {
            print("no entity " + a[1]);
            return;
        }
        int i = 2;
        if (a.length > 3 && a[2].equals("by")) {
            target.killer = player(a[3]);
            i = 4;
        }
        List<ItemStack> drops = new ArrayList<>();
        for (; i < a.length; i++) {
            String[] item = a[i].split(":");
            drops.add(new ItemStack(Material.valueOf(item[0]), item.length > 1 ? Integer.parseInt(item[1]) : 1));
        }
        callEvent(new EntityDeathEvent(target, drops));
        for (ItemStack drop : drops) target.getWorld().dropItemNaturally(target.getLocation(), drop);
        entities.remove(target.id);
    }

    /** Fires CreatureSpawnEvent and, unless it is cancelled, adds the entity; prints and returns its id. */
    public int spawn(EntityType type, Location location, CreatureSpawnEvent.SpawnReason reason) {
        CraftEntity entity = new CraftEntity(this, nextEntityId(), type, location);
        // The id is printed and returned even when the event was cancelled; getEntity then gives
        // null for it.
        if (!callEvent(new CreatureSpawnEvent(entity, reason)).isCancelled()) entities.put(entity.id, entity);
        print("#" + entity.id);
        return entity.id;
    }

    public CraftEntity getEntity(int id) {
        return entities.get(id);
    }

    private <T extends Event> T callEvent(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    public Location location(String[] a, int from) {
        return new Location(getWorld(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]),
                Double.parseDouble(a[from + 3]));
    }

    int nextEntityId() {
        return ++lastEntityId;
    }

    void tick() {
        nextTick += TICK;
        // Ticks come every 50 ms of wall time, but only scheduled tasks advance; nothing else in
        // the world is simulated.
        scheduler.tick();
    }

    void print(String line) {
        output.add(line);
        System.out.println(line);
    }

    /** Every line this server printed, in order. */
    public List<String> getOutput() {
        return output;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public World getWorld(String name) {
        World world = worlds.get(name);
        // An unknown name throws here, where Bukkit's getWorld returns null.
        if (world == null) throw new IllegalArgumentException("no world " + name);
        return world;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(owner, size, title);
    }
}
