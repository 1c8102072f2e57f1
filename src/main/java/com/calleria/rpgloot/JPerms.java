/*
 * Holds the permission node strings, each built by appending a suffix to the shared "rpgloot."
 * prefix.
 */
package com.calleria.rpgloot;

public class JPerms {

	private static final String PREFIX = "rpgloot.";

	public static final String USER = PREFIX + "user";
	public static final String ADMIN = PREFIX + "admin";

	public static final String BYPASS_DEATH = PREFIX + "bypass.death";
	public static final String BYPASS_OWNER = PREFIX + "bypass.owner";

}
