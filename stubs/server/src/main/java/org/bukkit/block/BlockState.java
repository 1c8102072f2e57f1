// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface BlockState {
    Material getType();

    boolean update(boolean force);
}
