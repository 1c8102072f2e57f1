/*
 * Main plugin class that wires up the managers at startup and holds them. onEnable logs a banner,
 * sets up the version layer, and then loads the hooks, config, language, commands, loot and tasks,
 * in that order. reload and onDisable shut down the task, loot and command managers. The getters
 * give other code access to these shared objects once onEnable has run.
 */
package com.calleria.rpgloot;

import com.calleria.rpgloot.commands.CommandManager;
import com.calleria.rpgloot.config.Config;
import com.calleria.rpgloot.config.JLang;
import com.calleria.rpgloot.hooks.HookEnum;
import com.calleria.rpgloot.manager.LootManager;
import com.calleria.rpgloot.nms.NMS;
import com.calleria.rpgloot.nms.VersionUtils;
import com.calleria.rpgloot.tasks.TaskManager;
import com.calleria.rpgloot.utils.logs.LogUtil;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class RPGLoot extends JavaPlugin {

  public static RPGLoot instance;
  private PluginManager pm;
  private VersionUtils vu;

  private JLang lang;
  private CommandManager cmdManager;
  private LootManager lootManager;
  private TaskManager taskManager;

  public RPGLoot() {
    // The static instance is set in the constructor, so it exists before onEnable runs.
    instance = this;
  }

  @Override public void onEnable() {
    pm = this.getServer().getPluginManager();

    sendStatus();

    vu = new VersionUtils(this);
    // If version setup fails, the plugin disables itself and returns before any manager is
    // created, so the getters other than getPluginManager return null.
    if (!vu.setup()) {
      pm.disablePlugin(this);
      return;
    }

    loadManagers();
  }

  @Override public void onDisable() {
    unloadManagers();
  }

  private void loadManagers() {
    // SETUP
    HookEnum.setup();
    Config.setup(this);

    lang = new JLang(this);
    lang.setup();

    cmdManager = new CommandManager(this);
    cmdManager.setup();

    taskManager = new TaskManager(this);

    // LootManager is built after TaskManager is created but before taskManager.setup runs, so loot
    // setup can reach the task manager before its tasks start.
    lootManager = new LootManager(this);
    lootManager.setup();

    // !!!!!! KEEP SETUP TASKS AT THE END !!!!!
    taskManager.setup();
  }

  private void unloadManagers() {
    // Each manager is null-checked and cleared, so this is harmless after a failed startup or a
    // repeated call. Tasks stop first.
    if (taskManager != null) {
      taskManager.shutdown();
      taskManager = null;
    }
    if (lootManager != null) {
      lootManager.shutdown();
      lootManager = null;
    }
    if (cmdManager != null) {
      cmdManager.shutdown();
      cmdManager = null;
    }
  }

  /**
   * Only the task, loot and command managers are shut down, but loadManagers then re-runs every
   * setup step, including hooks, config and language.
   */
  public void reload() {
    unloadManagers();
    loadManagers();
  }

  private void sendStatus() {
    LogUtil.send("&2-=-=-=-=-=-=-[ &a  Plugin Startup   &2]-=-=-=-=-=-=-");
    LogUtil.send("&7> &fPlugin: &a" + this.getDescription().getName());
    LogUtil.send("&7> &fAuthor: &a" + this.getDescription().getAuthors().get(0));
    LogUtil.send("&7> &fVersion: &a" + this.getDescription().getVersion());
  }

  // ======== Getters ========
  public @NotNull JLang lang() {
    return lang;
  }

  public @NotNull NMS getNMS() {
    return vu.getNMS();
  }

  public @NotNull CommandManager getCommandManager() {
    return cmdManager;
  }

  public @NotNull PluginManager getPluginManager() {
    return pm;
  }

  public @NotNull LootManager getLootManager() {
    return lootManager;
  }

  public @NotNull TaskManager getTaskManager() {
    return taskManager;
  }
}
