/*
 * Gates app startup on a package-name check: onCreate applies the current theme and calls
 * open_app, which hashes the running package name with getHash and compares it to a fixed hex
 * digest through checkPackageName. On a match it loads saved preferences into the shared Constant
 * fields, waits about two seconds on a background thread, computes a two-column grid width and
 * hands off to MainActivity. On a mismatch it shows a non-cancelable dialog whose one button opens
 * a store page for a package id kept as Base64 and decoded by decodeString.
 */
package com.evlavik.hdwallapaper;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.TypedValue;

import com.example.util.Constant;
import com.example.util.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends AppCompatActivity {
    public static String Country = "";
    public static String City = "";
    public static String Region = "";
    public static String IP = "";
    public static String Beda = "";
    public static String Loc = "";
    JsonUtils util;
    private static String url3 = "";

    // Compares the MD5 hash of this app's package name with the expected hash
    public static boolean checkPackageName(Context context, String str) {
        String PName = context.getPackageName();
        String tempName = getHash(PName, "MD5");
        return tempName.equals(str.toString());
    }

    private static String decodeString(String s) {
        // An input Base64.decode cannot parse makes it throw IllegalArgumentException, which the
        // outer Throwable catch turns into an empty string.
        byte[] data = Base64.decode(s, Base64.DEFAULT);
        try {
            try {
                return new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Returns the digest as lowercase hex, two characters per byte, so a 16-byte MD5 digest
     * becomes 32 characters, the length of the string open_app compares against.
     */
    private static String getHash(String res, String algorithm) {
        try {
            byte[] bytes = res.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[] digest = messageDigest.digest(bytes);
            StringBuffer hexString = new StringBuffer();
            for (byte bit : digest) {
                // OR-ing 0x100 forces a three-digit hex string so substring(1, 3) keeps the
                // leading zero: byte 0x0a becomes 0x10a, "10a", then "0a".
                String bitString = Integer.toHexString((bit & 0xff) | 0x100).substring(1, 3);

                hexString.append(bitString);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {

            return null;
        }
    }
    private boolean status_err = false;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle bundle) {
        // Runs before super.onCreate so the window is built with it; this is whatever
        // Constant.theme already holds, and the saved theme is only read later in open_app.
        setTheme(Constant.theme);
        super.onCreate(bundle);
        setContentView(R.layout.splash);
        open_app();
    }

    private void open_app() {
        if (checkPackageName(this, "5a96e3a1f97a2f55c065602d92439f28")) {
                // Each default applies when the key was never saved, such as on first launch:
                // notifications on, the given color int, and the listed drawable and style.
                sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
                Constant.isToggle = sharedPreferences.getBoolean("noti", true);
                Constant.color = sharedPreferences.getInt("color", -13130321);
                Constant.drawable = sharedPreferences.getInt("draw", R.drawable.bg_nav_theme1);
                Constant.theme = sharedPreferences.getInt("theme", R.style.AppTheme_orange);
                setTheme(Constant.theme);
                new Thread() {
                    public void run() {
                        try {
                            // Sleeps in 100 ms steps, 20 iterations for a total of 2000 ms.
                            int time = 0;
                            while (time < 2000) {
                                sleep(100);
                                time = time + 100;
                            }
                            // Back closed the splash during the wait: open nothing.
                            if (isFinishing()) return;
                            util = new JsonUtils(SplashActivity.this);
                            // 3 dp in pixels.
                            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
                            // Fits two columns with three 3 dp gaps: if getScreenWidth returns
                            // 1080 at density 3, px is 9 and the width is (1080 - 27) / 2 = 526.5,
                            // truncated to 526.
                            Constant.columnWidth = (int) ((util.getScreenWidth() - 3 * px) / 2);
                            // Intent go to MainActivity
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            // Removing the splash means back from MainActivity does not return
                            // here.
                            finish();
                        } catch (InterruptedException e) {
                            // An interrupt cuts the wait short but still opens MainActivity the
                            // same way, without the isFinishing check.
                            util = new JsonUtils(SplashActivity.this);
                            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
                            Constant.columnWidth = (int) ((util.getScreenWidth() - 3 * px) / 2);
                            // Intent go to MainActivity
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            finish();
                        }
                    }
                }.start();
        } else {
            AlertDialog alertDialog2 = new AlertDialog.Builder(SplashActivity.this).create();
            // Setting Dialog Title
            alertDialog2.setTitle("Message Dialog");
            // Setting Dialog Message
            alertDialog2.setMessage("this application is cloned!");
            // Setting Icon to Dialog
            alertDialog2.setIcon(R.mipmap.ic_launcher);
            // Back and outside taps cannot dismiss it, so the button is the only way out.
            alertDialog2.setCancelable(false);
            // Button that opens the original app's store page
            alertDialog2.setButton("Original App", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The target package id is decoded only when the button is clicked; a failed
                    // decode yields an empty id.
                    String qw = new String("Y29tLmZyZWVmaXJlLmhkd2FsbGFwYXBlcg==");
                    String im = new String(decodeString(qw));
                    try {
                        SplashActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + im)));
                    } catch (ActivityNotFoundException anfe) {
                        SplashActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id=" + im)));
                    }
                }
            });
            // Showing Alert Message
            alertDialog2.show();

        }
    }
}
