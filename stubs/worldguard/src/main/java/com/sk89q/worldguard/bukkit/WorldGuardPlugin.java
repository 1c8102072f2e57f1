// Stand-in for the WorldGuard 7 plug-in (stubs/worldguard): only the API members RPGLoot calls.
// Its console command "rg define <id> <world> <x1> <y1> <z1> <x2> <y2> <z2>" adds a cuboid region.
package com.sk89q.worldguard.bukkit;

import java.util.Collections;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_19_R3.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        ((CraftServer) getServer()).getCommandMap().register("worldguard", new Command("rg", "", "", Collections.emptyList()) {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                if (args.length != 9 || !args[0].equals("define")) {
                    sender.sendMessage("Usage: rg define <id> <world> <x1> <y1> <z1> <x2> <y2> <z2>");
                    return true;
                }
                int[] c = new int[6];
                for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(args[3 + i]);
                WorldGuard.getInstance().getPlatform().getRegionContainer().add(getServer().getWorld(args[2]),
                        new ProtectedRegion(args[1], c));
                sender.sendMessage("Region " + args[1] + " defined.");
                return true;
            }
        });
    }
}
