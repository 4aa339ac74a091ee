/*
 * Shared static values: a mutable connectivity flag, two Android broadcast action names, and a
 * splash delay.
 */
package com.dalneria.mygps.utils;

public class Common {
    /**
     * Starts false.
     */
    public static boolean internetConnectivityStatus = false;
    public static String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static String WIFI_STATE_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";

    public static long splashTimeOut = 3*1000;
}
