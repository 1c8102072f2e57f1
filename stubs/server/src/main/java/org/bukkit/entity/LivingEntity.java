// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    Player getKiller();
}
