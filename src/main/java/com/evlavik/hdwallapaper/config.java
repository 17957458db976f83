/*
 * Holds static switches and settings shared across the app: mutable booleans for optional
 * features, and final flags and values for ad networks plus the app's package name.
 */
package com.evlavik.hdwallapaper;

public class config {
    /**
     * These non-final flags can be reassigned at runtime, unlike the final constants below, which
     * are fixed at build time.
     */
    public static boolean Setting = true;
    public static boolean About = false;
    public static boolean policy = true;
    public static boolean Messages = false;
    public static boolean GIF = false;
    public static boolean Lates = true;
    public static boolean More = true;
    public static boolean Rate = true;
    public static boolean Category = true;
    public static boolean Favourite = true;
    public static final String APP = "com.evlavik.hdwallapaper";

    public static final boolean ENABLE_ADMOB_AWAL = false;
    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ADS = true;
    public static final int ADMOB_INTERSTITIAL_ADS_INTERVAL = 2;

    public static final boolean ENABLE_UNITY_ADS_INTERSTITIAL = true;

    public static boolean ENABLE_MONITOR = true;

    public static final boolean ENABLE_STARTAPP_SPLASH = false;
    public static final boolean ENABLE_STARTAPP = false;
    public static final boolean ENABLE_STARTAPP_EXIT = false;

}
