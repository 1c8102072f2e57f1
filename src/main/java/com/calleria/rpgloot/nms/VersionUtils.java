/*
 * Detects the running server's version from the Bukkit server class's package name and maps it to
 * a Version constant. setup() then loads a same-named NMS class from this package and creates it
 * through its public no-argument constructor. The result is logged and kept for getNMS(). The
 * detected version is cached in a static field.
 */
package com.calleria.rpgloot.nms;

import com.calleria.rpgloot.utils.Reflex;
import com.calleria.rpgloot.utils.logs.LogUtil;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class VersionUtils {

    /**
     * Each constant carries an increasing integer, and isLower/isHigher compare versions by that
     * integer, not by name.
     */
    public enum Version {
        V1_13_R2(15),
        V1_14_R1(16),
        V1_15_R1(17),
        V1_16_R1(18),
        V1_16_R2(19),
        V1_16_R3(20),
        V1_17_R1(21),
        V1_18_R2(22),
        V1_19_R3(23);
        @SuppressWarnings("FieldMayBeFinal")
        private final int value;
        @SuppressWarnings("FieldMayBeFinal")
        private static Version cur;
        Version(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Only a successful match is cached, so an unknown version is parsed again on every call.
         * For example, a package whose last segment is v1_19_R3 becomes V1_19_R3.
         */
        public static Version getCurrent() {
            if (cur != null) return cur;
            //noinspection ConstantConditions
            String[] split = Bukkit.getServer().getClass().getPackage().getName().split("\\.");
            String last = split[split.length - 1];
            try {
                cur = Version.valueOf(last.toUpperCase());
            } catch (IllegalArgumentException ex) {
                return null;
            }
            return cur;
        }
        public boolean isLower(Version version) {
            return this.getValue() < version.getValue();
        }
        public boolean isHigher(Version version) {
            return this.getValue() > version.getValue();
        }
        public boolean isCurrent() {
            return this == getCurrent();
        }
    }

    private NMS nms;

    public VersionUtils(@NotNull JavaPlugin plugin) {
    }

    public boolean setup() {
        // The && short-circuit keeps setNMS from running when the version is unknown, because it
        // calls name() on getCurrent().
        boolean status = Version.getCurrent() != null && setNMS();
        String version = status ? "&a" + Version.getCurrent().name() + " / OK!" : "&cUnknown / ERROR.";
        LogUtil.send("&7> &fServer version: " + version);
        return status;
    }

    private boolean setNMS() {
        String cur = Version.getCurrent().name();
        try {
            String pack = this.getClass().getPackage().getName();
            // The class is found from this class's package and the version name through Reflex; a
            // null result fails setup.
            Class<?> clazz = Reflex.getClass(pack, cur);
            if (clazz == null) return false;
            // The class must implement NMS and have a public no-argument constructor. Any
            // exception is printed, and the field then stays null, so the method returns false.
            nms = (NMS) clazz.getConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nms != null;
    }

    public @NotNull NMS getNMS() {
        return nms;
    }
}
