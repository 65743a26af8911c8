package com.galtedex.cigarette.smoking.lock.screen.live.locker.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import lockscreen.listeners.LockStateHelper;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.PinLockScreenActivity;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.SimpleLockScreen;

/**
 * Shows the chosen lock screen each time the screen turns off.
 */
public class LockScreenService extends Service {

    /**
     * True while the service runs, so callers do not start it twice.
     */
    public static boolean isRunning;

    /**
     * Registered in onCreate and unregistered in onDestroy, so a screen-off after destroy starts
     * nothing.
     */
    public BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The PIN lock wins when both flags are on; with both off nothing is shown.
            Class<?> lockScreen = null;
            if (LockStateHelper.isPinLockEnabled(context)) {
                lockScreen = PinLockScreenActivity.class;
            } else if (LockStateHelper.isNormalLockEnabled(context)) {
                lockScreen = SimpleLockScreen.class;
            }
            if (lockScreen != null) {
                // The service is not an activity, so the start needs NEW_TASK.
                startActivity(new Intent(context, lockScreen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // From O on a started service must go to the foreground, which takes a notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("lock_service",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            Notification notification = new Notification.Builder(this, channel.getId())
                    .setSmallIcon(R.drawable.on)
                    .setContentTitle(getString(R.string.app_name))
                    .build();
            // The id must not be 0, or startForeground throws.
            startForeground(1, notification);
        }
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service it recreates it, and onCreate registers the receiver
        // again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        // Cleared only after unregistering, so the flag is never false while the receiver still
        // fires.
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
