/*
 * Robolectric tests for the launcher screen's clone check. Launching shows a fixed dialog that
 * can't be cancelled. checkPackageName accepts only the exact lowercase hex digest. The dialog's
 * button opens a store page or, when no store app can handle it, a web page. Both button tests
 * share the launch-and-click steps through two helpers.
 */
package com.evlavik.hdwallapaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Starts the app as its launcher does; the package check fails under the app's own package.
    private AlertDialog launch() throws Exception {
        // The launcher class comes from the package manager's launch intent rather than being
        // named, so the test follows the activity the manifest marks as launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the dialog is already showing when the latest
        // one is read.
        Robolectric.buildActivity(cls, launcher).setup();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private Uri clickOriginalApp() throws Exception {
        launch().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click may post work to the main looper, and idling it runs that work before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Both the store page and the web page must carry a non-empty id query parameter.
        assertFalse(started.getData().getQueryParameter("id").isEmpty());
        return started.getData();
    }

    @Test
    public void launcherShowsClonedDialog() throws Exception {
        AlertDialog dialog = launch();
        assertTrue(dialog.isShowing());
        assertEquals("Message Dialog", shadowOf(dialog).getTitle().toString());
        assertEquals("this application is cloned!", shadowOf(dialog).getMessage().toString());
        assertEquals(R.mipmap.ic_launcher, shadowOf(dialog).getIconId());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Original App", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void checkPackageNameComparesLowercaseMd5() {
        // md5sum of "com.evlavik.hdwallapaper"
        String md5 = "ef88dc0ddd81ae8aa3fd2c8e8db7a2c8";
        assertTrue(SplashActivity.checkPackageName(app, md5));
        // The comparison is case-sensitive, so the same digest in uppercase hex is rejected.
        assertFalse(SplashActivity.checkPackageName(app, md5.toUpperCase()));
        assertFalse(SplashActivity.checkPackageName(app, "5a96e3a1f97a2f55c065602d92439f28"));
    }

    @Test
    public void originalAppOpensStorePage() throws Exception {
        Uri page = clickOriginalApp();
        assertEquals("market", page.getScheme());
        assertEquals("details", page.getHost());
    }

    @Test
    public void originalAppFallsBackToBrowser() throws Exception {
        // With activity checking on, starting an intent that no registered activity matches fails,
        // so the market URI has no handler and the http browser registered below receives the
        // fallback.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        Uri page = clickOriginalApp();
        assertEquals("http", page.getScheme());
        assertTrue(page.getPath().endsWith("/details"));
    }
}
