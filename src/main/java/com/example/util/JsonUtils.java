/*
 * Wraps a Context so that callers can read display values such as the screen width in pixels.
 */
package com.example.util;

import android.content.Context;

public class JsonUtils {
    private Context context;

    public JsonUtils(Context context) {
        this.context = context;
    }

    // The screen's width in pixels.
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
