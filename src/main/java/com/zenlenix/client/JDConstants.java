/*
 * Exposes this class's package name, read once when the class loads.
 */
package com.zenlenix.client;

public class JDConstants {

    public final static String packageName = JDConstants.class.getPackage().getName();
}
