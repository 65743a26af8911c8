/*
 * Robolectric tests for the background parts. The lock service, once created, must run in the
 * foreground. On each screen-off broadcast it picks the PIN lock over the normal lock and starts
 * it in a new task, and after destroy it reacts to nothing. The notification listener must be
 * declared so the system can bind it.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.notification.NotificationListenerService;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.service.LockNotificationListening;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.service.LockScreenService;

import java.util.List;

import lockscreen.listeners.LockStateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets both lock flags, sends a screen-off broadcast, idles the main looper so the receiver
     * runs, and returns the activity started, or null if none was.
     */
    Intent lockAfterScreenOff(boolean pin, boolean normal) {
        LockStateHelper.setPinLockEnabled(app, pin);
        LockStateHelper.setNormalLockEnabled(app, normal);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void serviceShowsTheChosenLockInANewTaskEachTimeTheScreenTurnsOff() {
        ServiceController<LockScreenService> controller =
                Robolectric.buildService(LockScreenService.class).create();
        assertTrue(LockScreenService.isRunning);
        // A foreground notification must exist, which the service posts on O and later.
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        // With both flags on, the PIN lock wins.
        Intent pin = lockAfterScreenOff(true, true);
        assertEquals(PinLockScreenActivity.class.getName(), pin.getComponent().getClassName());
        // The flag is needed because the start comes from a service context, not an activity.
        assertTrue((pin.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent normal = lockAfterScreenOff(false, true);
        assertEquals(SimpleLockScreen.class.getName(), normal.getComponent().getClassName());
        assertTrue((normal.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // With both flags off, nothing starts.
        assertNull(lockAfterScreenOff(false, false));

        controller.destroy();
        assertFalse(LockScreenService.isRunning);
        // Once destroyed, the receiver is unregistered, so even with both flags on no lock screen
        // appears.
        assertNull(lockAfterScreenOff(true, true));
    }

    @Test
    public void notificationListenerIsDeclaredForTheSystemToBind() {
        // Asks the package manager for services in this package that handle the listener
        // interface, which is how the system finds them.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        assertEquals(LockNotificationListening.class.getName(), found.get(0).serviceInfo.name);
        // Only holders of this permission, in practice the system, may bind the listener.
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, found.get(0).serviceInfo.permission);
        // The static flag starts false, so the PIN screen treats the device as locked.
        assertFalse(LockNotificationListening.isUnlocked);
    }
}
