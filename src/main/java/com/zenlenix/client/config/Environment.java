/*
 * Process-wide settings kept in mutable statics that other code reads and may change at run time.
 */
package com.zenlenix.client.config;

public class Environment {
    public static boolean enabled = true;
    public static boolean debug = false;

    /**
     * Copied once when the class initializes, so it keeps debug's starting value even after debug
     * is reassigned.
     */
    public static boolean debugDefault = debug;

    public static String scheme = "http";

    public static int port = 80;
}
