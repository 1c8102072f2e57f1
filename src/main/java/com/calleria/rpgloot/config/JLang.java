/*
 * Loads the language YAML named by Config.CORE_LANG and binds every JLangMsg field to a key
 * derived from its field name by reflection. Underscores become dots, so Core_Command_Usage maps
 * to "Core.Command.Usage". Keys missing from the file are written back with the field's default
 * text and the file is saved. A message may begin with an output tag such as [ACTION_BAR] that
 * decides how send delivers it; the tag is stripped from the stored text. Config must be set up
 * first, since the file name uses CORE_LANG.
 */
package com.calleria.rpgloot.config;

import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.utils.StringUT;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class JLang {
	
     protected RPGLoot plugin;
     protected JYML config;
     
	 public static enum OutputType {
	        CHAT,
	        ACTION_BAR,
	        TITLES,
	        NONE;

	        @NotNull
	        public static String clearPrefix(@NotNull String msg) {
	            // Strips every "[NAME]" tag wherever it appears, not only at the start, then
	            // trims, so "[ACTION_BAR] Hi" becomes "Hi".
	            for (OutputType type : values()) {
	                String name = type.name();
	                msg = msg.replace("[" + name + "]", "").trim();
	            }
	            return msg;
	        }

	        @NotNull
	        public static OutputType getType(@NotNull String msg) {
	            // An empty message maps to NONE, which makes send and broadcast do nothing.
	            if (msg.isEmpty()) return NONE;

	            // Only a leading tag counts; an unknown one like "[FOO] x" falls through to CHAT.
	            if (msg.startsWith("[")) {
	                for (OutputType type : values()) {
	                    String name = type.name();
	                    if (msg.startsWith("[" + name + "]")) return type;
	                }
	            }
	            return CHAT;
	        }
	    }
	 
	public JLang(@NotNull RPGLoot plugin) {
		this.plugin = plugin;
	}

	public void setup() {
		// With CORE_LANG "en" this loads "/lang/messages_en.yml".
		this.config = JYML.loadOrExtract(plugin, "/lang/messages_" + Config.CORE_LANG + ".yml");
		
        this.load();

        this.setupEnum(EntityType.class);
	}
	
    /**
     * Adds one key per enum constant, e.g. "EntityType.ZOMBIE", with the constant name
     * (underscores turned to spaces) passed through StringUT.capitalizeFully as its default, then
     * saves once after the loop.
     */
    protected void setupEnum(@NotNull Class<? extends Enum<?>> clazz) {
        if (!clazz.isEnum()) return;

        for (Object constant : clazz.getEnumConstants()) {
            if (constant == null) continue;

            String name = constant.toString();
            String path = clazz.getSimpleName() + "." + name;
            String val = StringUT.capitalizeFully(name.replace("_", " "));

            this.config.addMissing(path, val);
        }

        this.config.save();
    }
    
	// Core
    public JLangMsg Prefix = new JLangMsg("&eRPGLoot &8\u00bb &7");
    public JLangMsg Core_Command_Usage = new JLangMsg("&c* Usage: &f/%label% %cmd% %usage%");
    public JLangMsg Core_Command_Help_Format = new JLangMsg("&6\u00bb &e/%label% %cmd% %usage% &7- %description%");
    /**
     * Holds a real newline, so load writes this default to the file as a two-item YAML list.
     */
    public JLangMsg Core_Command_Help_List = new JLangMsg("&8&m\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501&8&l[ &e&lRPGLoot &7- &6&lHelp &8&l]&8&m\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n%cmds%");
    public JLangMsg Core_Command_Help_Desc = new JLangMsg("Show help page.");
    public JLangMsg Core_Command_Info_Desc = new JLangMsg("Some info about the plugin.");
    public JLangMsg Core_Command_Reload_Desc = new JLangMsg("Reload the plugin.");
    public JLangMsg Core_Command_Reload_Done = new JLangMsg("Reloaded!");

    public JLangMsg Time_Day = new JLangMsg("d.");
    public JLangMsg Time_Hour = new JLangMsg("h.");
    public JLangMsg Time_Min = new JLangMsg("min.");
    public JLangMsg Time_Sec = new JLangMsg("sec.");

    public JLangMsg Other_Yes = new JLangMsg("&aYes");
    public JLangMsg Other_No = new JLangMsg("&cNo");

    // Loot
	public JLangMsg Loot_Owner_Empty = new JLangMsg("&fFree");
	public JLangMsg Loot_Open_Error_NotOwner = new JLangMsg("&cYou do not own this loot box!");
	public JLangMsg Loot_Open_Error_InLoot = new JLangMsg("&cSomeone's already looting this!");
	
	// Errors
	public JLangMsg Error_Number = new JLangMsg("&7%num% &cis not a valid number.");
	public JLangMsg Error_NoPerm = new JLangMsg("&cYou don't have permissions to do that!");
    public JLangMsg Error_Self = new JLangMsg("Can not be used on yourself.");
    public JLangMsg Error_Sender = new JLangMsg("This command is for players only.");
	
    @NotNull
    public String getEnum(@NotNull Enum<?> e) {
        // Uses the same "SimpleName.CONSTANT" key format that setupEnum writes, and returns the
        // literal "&c???" when the key is absent.
        String path = e.getClass().getSimpleName() + "." + e.name();
        String locEnum = config.getString(path);
        if (locEnum == null) return "&c???";

        return StringUT.color(locEnum);
    }

    @NotNull
    public String getBoolean(boolean b) {
        if (b) return this.Other_Yes.getMsg();
        else return this.Other_No.getMsg();
    }

    @NotNull
    public String getCustom(@NotNull String path) {
        // Returns an empty string for a missing path, so callers never receive null.
        String s = this.config.getString(path);
        if (s == null) return "";
        else return StringUT.color(s);
    }
	
    @NotNull
    private List<Field> getFields(@NotNull Class<?> type) {
        // Walks up to Object collecting declared fields, with superclass fields placed first, so a
        // subclass's messages are bound after the base ones.
        List<Field> result = new ArrayList<>();
        Class<?> i = type;
        while (i != null && i != Object.class) {
            // Superclass fields go before the ones already collected
            if (!result.isEmpty()) {
                result.addAll(0, Arrays.asList(i.getDeclaredFields()));
            } else {
                Collections.addAll(result, i.getDeclaredFields());
            }
            i = i.getSuperclass();
        }
        return result;
    }
    
    private void load() {
        for (Field field : getFields(this.getClass())) {
            // Skips fields that are not messages, such as plugin and config.
            if (!JLangMsg.class.isAssignableFrom(field.getType()))
                continue;
            
            JLangMsg jmsg;
            try {
                jmsg = (JLangMsg) field.get(this);
            } catch (IllegalArgumentException | IllegalAccessException e1) {
                e1.printStackTrace();
                continue;
            }
            
            // E.g. "Loot_Open_Error_NotOwner" becomes the key "Loot.Open.Error.NotOwner".
            jmsg.setPath(field.getName());
            String path = jmsg.getPath();
    		String msg;
    		// When the key is absent the default is written to the file, as a list when it spans
    		// several real lines and as a plain string otherwise.
    		if (config.getString(path) == null) {
    			msg = jmsg.getDefaultMsg();
            	String[] lines = msg.split("\n");
    			if (lines.length > 1) {
            		config.set(path, Arrays.asList(lines));
            	}
            	else {
	                config.set(path, msg);
            	}
                jmsg.setMsg(StringUT.color(msg));
            }
            
            // List values are joined with a literal backslash-n (two characters, not a newline),
            // the separator asList splits on; a default just stored as a list also passes through
            // here, so it ends up in that same form.
            List<String> cList = config.getStringList(path);
            if (!cList.isEmpty()) {
                msg = "";
                for (String sd : cList) {
                    if (msg.isEmpty()) {
                        msg += sd;
                    } else {
                        msg += "\\n" + sd;
                    }
                }

                jmsg.setMsg(StringUT.color(msg));
            } else {
                String cStr = config.getString(path);
                if (cStr != null) {
                    jmsg.setMsg(StringUT.color(cStr));
                }
            }
        }

        // Saving persists any defaults added during the loop.
        this.config.save();
    }

    /**
     * Inner, non-static class, so each message can reach the enclosing plugin and the Prefix
     * message when sending.
     */
    public class JLangMsg {

        /**
         * Uncoloured default text as written in the field initialiser.
         */
        private String msg_def;
        /**
         * Current coloured text with any output tag removed.
         */
        private String msg_color;
        private String path;
        private OutputType out = OutputType.CHAT;

        /**
         * Colours the default but does not parse a tag, so out stays CHAT until setMsg runs.
         */
        public JLangMsg(@NotNull String msg) {
            this.msg_def = msg;
            this.msg_color = StringUT.color(msg);
        }

        /**
         * Used by replace so that substitutions act on a copy and leave the shared field
         * untouched.
         */
        public JLangMsg(@NotNull JLangMsg from) {
            this.msg_def = from.getDefaultMsg();
            this.msg_color = from.getMsg();
            this.path = from.getPath();
            this.out = from.out;
        }

        public void setPath(@NotNull String path) {
            this.path = path.replace("_", ".");
        }

        @NotNull
        public String getPath() {
            return this.path;
        }

        public void setMsg(@NotNull String msg) {
            // Colours first, then reads the output tag, then strips it; the tag must be detected
            // before clearPrefix removes it.
            msg = StringUT.color(msg);
            this.out = OutputType.getType(msg);
            this.msg_color = OutputType.clearPrefix(msg);
        }

        @NotNull
        public String getDefaultMsg() {
            return this.msg_def;
        }

        @NotNull
        public String getMsg() {
            return this.msg_color;
        }
        
        @NotNull
        public JLangMsg replace(@NotNull String var, @NotNull Object replacer) {
            JLangMsg msgCopy = new JLangMsg(this);
            msgCopy.msg_color = msgCopy.getMsg().replace(var, StringUT.color(String.valueOf(replacer)));
            return msgCopy;
        }

        public void broadcast(boolean prefix) {
            if (this.out == OutputType.NONE || getMsg().isEmpty()) return;

            for (Player p : plugin.getServer().getOnlinePlayers()) {
                if (p == null) continue;

                this.send(p, prefix);
            }
            // The console also receives it, though only CHAT messages reach it, because send
            // returns early for non-player senders.
            this.send(plugin.getServer().getConsoleSender(), prefix);
        }

        public void send(@NotNull CommandSender p) {
            this.send(p, false);
        }

        public void send(@NotNull CommandSender p, boolean prefix) {
            if (this.out == OutputType.NONE || getMsg().isEmpty()) return;

            if (this.out == OutputType.CHAT) {
                // Each line from asList is sent as a separate message, with the prefix repeated on
                // every line.
                for (String line : this.asList()) {
                    if (prefix) {
                        line = Prefix.getMsg() + line;
                    }
                    p.sendMessage(line);
                }
                return;
            }

            // Non-player senders, such as the console, only ever get CHAT output.
            if (!(p instanceof Player)) return;

            if (this.out == OutputType.ACTION_BAR) {
                ((Player) p).spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(this.getMsg()));
            } else if (this.out == OutputType.TITLES) {
                // Fade-in, stay and fade-out are given in ticks: 10, 40 and 10.
                this.title((Player) p, 10, 40, 10);
            }
        }

        public void title(@NotNull Player p, int in, int stay, int out) {
            // The first line becomes the title and the second the subtitle; any further lines are
            // ignored. send reaches this only after checking the message is not empty, which keeps
            // get(0) from running on an empty list.
            List<String> list = this.asList();
            String up = list.get(0);
            String down = list.size() > 1 ? list.get(1) : "";

            p.sendTitle(up, down, in, stay, out);
        }

        @NotNull
        public List<String> asList() {
            String msg = this.getMsg();
            if (msg.isEmpty()) return Collections.emptyList();

            List<String> list = new ArrayList<>();
            // The regex matches a literal backslash followed by n, the separator written by load;
            // real newline characters are not split here.
            for (String line : msg.split("\\\\n")) {
                list.add(line.trim());
            }

            return list;
        }
        
        @NotNull
        public String normalizeLines() {
            StringBuilder sb = new StringBuilder();
            for (String line : this.asList()) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(line);
            }

            return sb.toString();
        }

    }
}
