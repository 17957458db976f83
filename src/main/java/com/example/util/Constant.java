package com.example.util;

import com.evlavik.hdwallapaper.R;

// Values that SplashActivity loads from the "setting" preferences and later screens read.
public class Constant {
    // The app's default theme until a saved one is loaded.
    public static int theme = R.style.AppTheme_orange;
    public static boolean isToggle;
    public static int color;
    public static int drawable;
    public static int columnWidth;
}
