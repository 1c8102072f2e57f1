// Stand-in for the DecentHolograms plug-in (stubs/decentholograms): only the API members RPGLoot calls.
package eu.decentsoftware.holograms.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class DecentHologramsPlugin extends JavaPlugin {
}
