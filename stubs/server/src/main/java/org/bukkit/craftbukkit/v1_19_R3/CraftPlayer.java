// Stand-in for a CraftBukkit 1.19 server (stubs/server): a plain host for plug-ins, not a game.
package org.bukkit.craftbukkit.v1_19_R3;

import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftPlayer extends CraftEntity implements Player {
    private final String name;
    private final Set<String> permissions;
    private InventoryView view;

    CraftPlayer(CraftServer server, int id, String name, Location location, Set<String> permissions) {
        super(server, id, EntityType.PLAYER, location);
        this.name = name;
        this.permissions = permissions;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String node) {
        // Only nodes listed at join count, so permission defaults and operator status are ignored,
        // unlike Bukkit.
        return permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        // Chat, titles and action-bar text are printed without colour codes instead of reaching a
        // client.
        server.print("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        server.print("[" + name + " title] " + ChatColor.stripColor(title) + " | " + ChatColor.stripColor(subtitle));
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent component) {
                String text = ChatColor.stripColor(component.toPlainText());
                server.print("[" + name + (position == ChatMessageType.ACTION_BAR ? " action bar] " : "] ") + text);
            }
        };
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent is fired here, unlike CraftBukkit.
        closeInventory();
        CraftInventory top = (CraftInventory) inventory;
        view = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return top;
            }

            @Override
            public HumanEntity getPlayer() {
                return CraftPlayer.this;
            }
        };
        top.getViewers().add(this);
        server.print(name + " opens " + ChatColor.stripColor(top.describe()));
        return view;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    /** Fires InventoryCloseEvent, then leaves the inventory's viewers; a close from inside that event does nothing. */
    @Override
    public void closeInventory() {
        InventoryView closing = view;
        if (closing == null) return;
        view = null;
        server.getPluginManager().callEvent(new InventoryCloseEvent(closing));
        closing.getTopInventory().getViewers().remove(this);
    }
}
