// Stand-in for the MythicMobs 5 plug-in (stubs/mythicmobs): only the API members RPGLoot calls.
package io.lumine.mythic.core.mobs;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class MobExecutor {
    private final Map<UUID, ActiveMob> activeMobs = new HashMap<>();

    public void register(UUID uuid, String mobType) {
        activeMobs.put(uuid, new ActiveMob(uuid, mobType));
    }

    public Optional<ActiveMob> getActiveMob(UUID uuid) {
        return Optional.ofNullable(activeMobs.get(uuid));
    }
}
