/*
 * Permission node strings, each built as "rpgloot." plus a suffix, for example ADMIN is
 * "rpgloot.admin".
 */
package com.calleria.rpgloot;

public class PermissionNodes {

    private static final String PREFIX = "rpgloot.";

    public static final String USER = PREFIX + "user";
    public static final String ADMIN = PREFIX + "admin";

    public static final String BYPASS_DEATH = PREFIX+"bypass.death";
    public static final String BYPASS_OWNER = PREFIX+"bypass.owner";
}
