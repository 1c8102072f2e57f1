// Stand-in for a CraftBukkit 1.19 server (stubs/server): a plain host for plug-ins, not a game.
package org.bukkit.craftbukkit.v1_19_R3;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class CraftEntity implements LivingEntity {
    protected final CraftServer server;
    final int id;
    private final EntityType type;
    private final UUID uuid = UUID.randomUUID();
    Location location;
    Player killer;

    CraftEntity(CraftServer server, int id, EntityType type, Location location) {
        this.server = server;
        this.id = id;
        this.type = type;
        this.location = location;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public String getName() {
        // Gives the enum constant's name, such as ZOMBIE, where CraftBukkit gives the entity's
        // display name.
        return type.name();
    }

    @Override
    public void sendMessage(String message) {
    }

    @Override
    public boolean hasPermission(String name) {
        return false;
    }
}
