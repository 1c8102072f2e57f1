// Stand-in for the MythicMobs 5 plug-in (stubs/mythicmobs): only the API members RPGLoot calls.
// Its console command "mm spawn <mobName> <TYPE> <world> <x> <y> <z>" spawns an entity recorded as an active mob.
package io.lumine.mythic.bukkit;

import java.util.Collections;

import io.lumine.mythic.core.mobs.MobExecutor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_19_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MythicBukkit extends JavaPlugin {
    private static MythicBukkit plugin;
    private final MobExecutor mobManager = new MobExecutor();

    public static MythicBukkit inst() {
        return plugin;
    }

    public MobExecutor getMobManager() {
        return mobManager;
    }

    @Override
    public void onEnable() {
        plugin = this;
        CraftServer server = (CraftServer) getServer();
        // Only the mob name is recorded, against a plain entity of the given type; MythicMobs
        // itself would build the mob from its configured type.
        server.getCommandMap().register("mythicmobs", new Command("mm", "", "", Collections.emptyList()) {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                if (args.length != 7 || !args[0].equals("spawn")) {
                    sender.sendMessage("Usage: mm spawn <mobName> <TYPE> <world> <x> <y> <z>");
                    return true;
                }
                int id = server.spawn(EntityType.valueOf(args[2]), server.location(args, 3),
                        CreatureSpawnEvent.SpawnReason.CUSTOM);
                if (server.getEntity(id) != null) mobManager.register(server.getEntity(id).getUniqueId(), args[1]);
                return true;
            }
        });
    }
}
