// Stand-in for the MythicMobs 5 plug-in (stubs/mythicmobs): only the API members RPGLoot calls.
package io.lumine.mythic.core.mobs;

import java.util.UUID;

public class ActiveMob {
    private final UUID uuid;
    private final String mobType;

    public ActiveMob(UUID uuid, String mobType) {
        this.uuid = uuid;
        this.mobType = mobType;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getMobType() {
        return mobType;
    }
}
