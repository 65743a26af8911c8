/*
 * Robolectric tests for the start-up path. Splash's button goes to the first missing permission,
 * the overlay screen first and then the notification-listener screen, and otherwise to the
 * settings screen; stored flags count as already granted. Each permission screen opens its system
 * settings page and watches for the grant. On a grant it stores its flag, stops watching, and
 * relaunches itself with "ScreenNxt"; that new instance moves on after 450 ms. The instrumentation
 * monitor and the static shadow listener map let the tests see starts and registrations the
 * shadows do not expose.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import java.time.Duration;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    private final SharedPreferences prefs = app.getSharedPreferences("PermissionPreference", 0);
    private static final String LISTENERS = "enabled_notification_listeners";
    /**
     * One-slot holder written by the monitor below, so relaunchGoesOn can read the most recent
     * start that went through instrumentation.
     */
    private final Intent[] stack = new Intent[1];

    /** TaskStackBuilder's starts skip Robolectric's record; a monitor sees them as on a device. */
    @Before
    public void seeStackStarts() {
        // The monitor is added before each test, so it is in place when a permission screen
        // relaunches itself.
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent i) {
                // Returning null lets the start go on normally instead of being blocked, so the
                // started activity still reaches Robolectric's own queue.
                stack[0] = i;
                return null;
            }
        });
    }

    @Test
    public void launcherShowsSplashWhoseButtonAsksForTheOverlayFirst() throws Exception {
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // With no flags stored and no overlay permission, the button picks the overlay screen.
        assertEquals(PermissionScreen1.class, splashGoesTo(launch));

        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(PermissionScreen2.class, splashGoesTo(launch));
        // Any enabled listener whose package part equals ours counts as granted; the class name
        // after the slash need not exist.
        listeners(pkg + "/x.L");
        assertEquals(LockSettingPreference.class, splashGoesTo(launch));
        // The stored flags skip the checks.
        ShadowSettings.setCanDrawOverlays(false);
        // Taking both grants away shows that the answers from 532 and 534 come from the stored
        // flags alone.
        listeners("other/x.L");
        prefs.edit().putBoolean("_first_Perm1", true).commit();
        assertEquals(PermissionScreen2.class, splashGoesTo(launch));
        prefs.edit().putBoolean("second_Perm2", true).commit();
        assertEquals(LockSettingPreference.class, splashGoesTo(launch));
    }

    @Test
    public void overlayScreenOpensSettingsAndMovesOnOnceAllowed() throws Exception {
        ActivityController<PermissionScreen1> gone = Robolectric.buildActivity(PermissionScreen1.class).setup();
        AppOpsManager.OnOpChangedListener l = gone.get().opChangedListener;
        // The app-op listener is registered during setup and must be gone after destroy, or it
        // would keep the destroyed screen alive.
        assertTrue(watched().containsKey(l));
        gone.destroy();
        assertFalse(watched().containsKey(l));

        PermissionScreen1 a = Robolectric.buildActivity(PermissionScreen1.class).setup().get();
        a.findViewById(R.id.getStartedBtn).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, i.getAction());
        assertEquals("package:" + pkg, i.getDataString());

        l = a.opChangedListener;
        // Switching the overlay op to allowed fires the listener, which must store the flag,
        // unregister itself and relaunch the screen.
        shadowOf(a.appOpsManager).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), pkg,
                AppOpsManager.MODE_ALLOWED);
        assertTrue(prefs.getBoolean("_first_Perm1", false));
        assertFalse(watched().containsKey(l));
        assertEquals(PermissionScreen2.class, relaunchGoesOn(PermissionScreen1.class));
    }

    @Test
    public void notificationScreenOpensSettingsAndMovesOnOnceListed() throws Exception {
        ActivityController<PermissionScreen2> c = Robolectric.buildActivity(PermissionScreen2.class).setup();
        PermissionScreen2 a = c.get();
        a.findViewById(R.id.getStartedBtn2).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(a).getNextStartedActivity().getAction());

        // A list naming only another package must leave the flag unset.
        listeners("other/x.L");
        assertFalse(prefs.getBoolean("second_Perm2", false));
        // Entries are colon-separated; ours only needs to appear somewhere in the list.
        listeners("other/x.L:" + pkg + "/x.L");
        assertTrue(prefs.getBoolean("second_Perm2", false));
        assertEquals(LockSettingPreference.class, relaunchGoesOn(PermissionScreen2.class));

        c.destroy();
        // After destroy no observer may stay on the listener setting's URI.
        assertTrue(shadowOf(a.getContentResolver()).getContentObservers(a.notificationListenersUri).isEmpty());
    }

    private Class<?> splashGoesTo(Intent launch) throws Exception {
        Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        splash.findViewById(R.id.startBtn).performClick();
        assertTrue(splash.isFinishing());
        return started(splash);
    }

    /** The screen relaunches itself with "ScreenNxt"; that instance goes on after 450 ms. */
    private Class<?> relaunchGoesOn(Class<? extends Activity> screen) throws Exception {
        Intent next = stack[0];
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ScreenNxt", false));
        // Only create is run, as in the screen's own relaunch, and the delayed step is then timed
        // against the main looper.
        Activity b = Robolectric.buildActivity(screen, next).create().get();
        // 449 ms pass with nothing started, then 1 ms more makes 450 ms and the screen starts its
        // next step and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(449));
        assertNull(shadowOf(b).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(b.isFinishing());
        return started(b);
    }

    private static Class<?> started(Activity a) throws Exception {
        // Reads the component name of the next activity the given activity started and turns it
        // into a class.
        return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sets the enabled listeners and, as the system does, tells the observers. */
    private void listeners(String value) {
        Settings.Secure.putString(app.getContentResolver(), LISTENERS, value);
        // Writing the setting alone does not notify anyone, so the change is announced and the
        // looper idled to run the observers.
        app.getContentResolver().notifyChange(Settings.Secure.getUriFor(LISTENERS), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<?, ?> watched() {
        // The shadow keeps registered op listeners in a static map that has no accessor, so it is
        // read by reflection.
        return ReflectionHelpers.getStaticField(ShadowAppOpsManager.class, "appOpListeners");
    }
}
