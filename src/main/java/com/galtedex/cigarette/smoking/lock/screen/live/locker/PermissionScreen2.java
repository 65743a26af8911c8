/*
 * Asks for notification access and works like the overlay screen, with two modes chosen by the
 * "ScreenNxt" extra. Without the extra, a button opens the access setting, and a ContentObserver
 * on the secure "enabled_notification_listeners" setting watches for changes. When the package
 * name shows up in that setting, it saves "second_Perm2" and relaunches its own intent with the
 * extra set. With the extra, it only posts checkPermissionTask after 450 ms.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;

import listeners.NotificationAccessClickListener;
import lockscreen.listeners.ScreenSlideRunnable;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionScreen2 extends AppCompatActivity {

    public SharedPreferences prefs;
    public static final int UNUSED_RESULT_CODE = 0;
    public ContentResolver contentResolver;
    public final Uri notificationListenersUri = Settings.Secure.getUriFor(
            "enabled_notification_listeners");
    public Handler handler;
    /**
     * The Handler is created during construction on the main thread, so onChange runs on the main
     * thread.
     */
    public final ContentObserver notificationObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Log.d("SecondPermissionScreen", "" + selfChange);
            Activity activity = PermissionScreen2.this;
            final String flat = Settings.Secure.getString(activity.getContentResolver(),
                    "enabled_notification_listeners");
            // The setting is a flat list of component names, so a substring test on the package
            // name finds any listener of this app. A null value, meaning no listeners are enabled,
            // counts as not granted.
            boolean isAccessEnabled = flat != null && flat.contains(activity.getPackageName());

            if (isAccessEnabled) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("second_Perm2", true);
                editor.apply();

                Intent intent = getIntent();
                intent.putExtra("ScreenNxt", true);
                TaskStackBuilder.create(PermissionScreen2.this).addNextIntentWithParentStack(intent).startActivities();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_view2);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("ScreenNxt", false)) {
            handler = new Handler();
            handler.postDelayed(checkPermissionTask, 450);
        } else {
            prefs = getSharedPreferences("PermissionPreference", MODE_PRIVATE);

            Button getStarted = findViewById(R.id.getStartedBtn2);
            getStarted.setOnClickListener(new NotificationAccessClickListener(this));

            contentResolver = getContentResolver();
            // With notifyForDescendants false, only changes to this exact setting URI are
            // reported.
            contentResolver.registerContentObserver(notificationListenersUri,
                    false, notificationObserver);
        }
    }

    public Runnable checkPermissionTask = new ScreenSlideRunnable(this);

    @Override
    public void onDestroy() {
        // notificationObserver is final and never null, so the check reduces to whether the mode
        // without the extra set contentResolver.
        if (contentResolver != null && notificationObserver != null) {
            contentResolver.unregisterContentObserver(notificationObserver);
        }
        if (handler != null) {
            handler.removeCallbacks(checkPermissionTask);
        }
        super.onDestroy();
    }
}
