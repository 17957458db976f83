/*
 * Robolectric tests that check the pixel width JsonUtils reports and that MainActivity takes its
 * theme from the shared static Constant.theme.
 */
package com.evlavik.hdwallapaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.util.Constant;
import com.example.util.JsonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Constant.theme is static and outlives each test, so its starting value is saved here and put
     * back after every test.
     */
    private final int defaultTheme = Constant.theme;

    @After
    public void restoreTheme() {
        Constant.theme = defaultTheme;
    }

    @Test
    @Config(qualifiers = "w360dp-xxhdpi")
    public void screenWidthIsInPixels() {
        // At xxhdpi the density is 3, so 360dp gives 360 × 3 = 1080 pixels.
        assertEquals(1080, new JsonUtils(RuntimeEnvironment.getApplication()).getScreenWidth());
    }

    @Test
    public void opensWithConstantTheme() {
        // This AppCompat theme has an action bar, so the support action bar exists and shows.
        Constant.theme = android.support.v7.appcompat.R.style.Theme_AppCompat;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Constant.theme, (int) shadowOf(activity).callGetThemeResId());
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
