package com.evlavik.hdwallapaper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.util.Constant;

// The screen that SplashActivity opens; it reads the shared Constant values.
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        setTheme(Constant.theme);
        super.onCreate(bundle);
    }
}
