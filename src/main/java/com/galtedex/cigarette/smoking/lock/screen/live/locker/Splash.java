package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lockscreen.listeners.SplashClickListener;

/**
 * Launcher screen: its start button goes to the first permission still missing, or else to the
 * settings screen.
 */
public class Splash extends AppCompatActivity {

    /**
     * The preferences in which the permission screens record that their step is done.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The same file the permission screens and LauncherTest use, so "_first_Perm1" and
        // "second_Perm2" written there decide where the button goes.
        prefs = getSharedPreferences("PermissionPreference", MODE_PRIVATE);
        findViewById(R.id.startBtn).setOnClickListener(new SplashClickListener(this));
    }
}
