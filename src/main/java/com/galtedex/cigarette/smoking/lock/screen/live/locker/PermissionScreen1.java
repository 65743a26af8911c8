/*
 * Asks for the draw-over-other-apps permission, and the intent's "ScreenNxt" extra decides which
 * of two modes it runs in. Without the extra, the screen shows a button that leads to the
 * permission and watches the overlay app-op. Once the op is allowed, it saves "_first_Perm1" and
 * relaunches its own intent with the extra set. With the extra, it only posts checkPermissionTask
 * after 450 ms. onDestroy stops the watcher and removes that pending task, whichever mode ran.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.widget.Button;

import lockscreen.listeners.OverlayPermissionClickListener;
import lockscreen.listeners.PermissionNavigateRunnable;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionScreen1 extends AppCompatActivity {

    public SharedPreferences prefs;
    public static final int UNUSED_RESULT_CODE = 0;
    public AppOpsManager appOpsManager;
    public Handler handler;

    /**
     * Only registered in the mode without the extra, and that mode also sets prefs, so prefs is
     * never null when this runs.
     */
    public AppOpsManager.OnOpChangedListener opChangedListener = new AppOpsManager.OnOpChangedListener() {
        @Override
        public void onOpChanged(String op, String packageName) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    int mode = appOpsManager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), getApplicationContext().getPackageName());
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        // Stops watching before it relaunches, so the allowed state is acted on
                        // only once by this listener.
                        appOpsManager.stopWatchingMode(this);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("_first_Perm1", true);
                        editor.apply();

                        Intent intent = getIntent();
                        intent.putExtra("ScreenNxt", true);
                        TaskStackBuilder.create(PermissionScreen1.this).addNextIntentWithParentStack(intent)
                                .startActivities();
                    }
                } catch (RuntimeException e) {
                    Log.d("FirstPermissionScreen", e.toString());
                }
            }
        }
    };

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_view1);
        Bundle extras = getIntent().getExtras();
        // A missing bundle is treated like a false extra, so a plain launch always shows the
        // permission button.
        if (extras != null && extras.getBoolean("ScreenNxt", false)) {
            handler = new Handler();
            // The 450 ms delay runs checkPermissionTask after onCreate has returned rather than
            // during it.
            handler.postDelayed(checkPermissionTask, 450);
        } else {
            prefs = getSharedPreferences("PermissionPreference", MODE_PRIVATE);

            Button getStartedBtn = findViewById(R.id.getStartedBtn);
            appOpsManager = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, this.getPackageName(), opChangedListener);
            }
            getStartedBtn.setOnClickListener(new OverlayPermissionClickListener(this));
        }
    }

    public Runnable checkPermissionTask = new PermissionNavigateRunnable(this);

    @Override
    public void onDestroy() {
        // In the "ScreenNxt" mode appOpsManager is never set, so this block is skipped. Otherwise,
        // the fields are cleared so a second call cannot stop watching again.
        if (opChangedListener != null && appOpsManager != null) {
            appOpsManager.stopWatchingMode(opChangedListener);
            opChangedListener = null;
            appOpsManager = null;
        }
        // handler exists only in the "ScreenNxt" mode; removing the task stops it from running
        // after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(checkPermissionTask);
        }
        super.onDestroy();
    }
}
