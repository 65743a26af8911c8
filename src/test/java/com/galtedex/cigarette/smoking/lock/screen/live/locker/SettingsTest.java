/*
 * Robolectric tests for the settings screen. The normal lock and PIN bars each turn their own lock
 * on and the other off, and start or stop the lock service to match. The PIN bar and the
 * change-PIN bar go through SetPinCodeActivity and act on its result. The sound, default lock,
 * privacy, share, battery and back controls are checked. Service creation depends on the stored
 * flag and on the service's running flag. The battery test uses a custom instrumentation shadow so
 * that the screen's self-relaunch is recorded.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.admin.DevicePolicyManager;
import android.content.*;
import android.os.*;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.service.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final String SVC = LockScreenService.class.getName();
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    LockSettingPreference a;

    /**
     * Stores the new activity in the field so click and launched work on it.
     */
    LockSettingPreference start() {
        return a = Robolectric.buildActivity(LockSettingPreference.class).setup().get();
    }

    void click(int id) {
        a.findViewById(id).performClick();
    }

    static int icon(ImageView v) {
        // Reads which drawable resource the icon was loaded from, which tells on from off.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    boolean pref(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Takes the next stopped service when the flag is true and the next started one otherwise, and
     * returns its class name.
     */
    String service(boolean stopped) {
        ShadowApplication s = shadowOf(app);
        return (stopped ? s.getNextStoppedService() : s.getNextStartedService()).getComponent().getClassName();
    }

    Intent launched() {
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    @Test
    public void normalLockBarTurnsLockAndServiceOnAndOff() {
        // PIN lock is on beforehand, so the click must also turn it off.
        prefs.edit().putBoolean("PinCodeLockScreen", true).commit();
        start();
        click(R.id.normalScreenLockBar);
        // "LockScreenUnlock" is the shared "some lock is on" flag that goes with whichever lock is
        // chosen.
        assertTrue(pref("LockScreen1") && pref("LockScreenUnlock") && !pref("PinCodeLockScreen"));
        assertEquals(R.drawable.on, icon(a.normalLockIcon));
        assertEquals(R.drawable.of, icon(a.pinLockIcon));
        assertEquals(SVC, service(false));

        // A second click turns the normal lock off and stops the service.
        click(R.id.normalScreenLockBar);
        assertFalse(pref("LockScreen1") || pref("LockScreenUnlock"));
        assertEquals(R.drawable.of, icon(a.normalLockIcon));
        assertEquals(SVC, service(true));
    }

    @Test
    public void pinBarAndChangePinBarOpenPinSetupAndResultsApply() {
        prefs.edit().putBoolean("LockScreen1", true).commit();
        // Marked as running, so starting the activity's service again would show up as an extra
        // start.
        LockScreenService.isRunning = true;
        start();
        click(R.id.screenLockPinBar);
        Intent pin = launched();
        assertEquals(SetPinCodeActivity.class.getName(), pin.getComponent().getClassName());
        // Tapping the PIN bar also asks for an in-app review, which appears in the PlayCore log.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").get(0).msg.contains("requestInAppReview"));
        // The PIN lock turns on only after SetPinCodeActivity returns RESULT_OK.
        shadowOf(a).receiveResult(pin, Activity.RESULT_OK, null);
        assertTrue(pref("PinCodeLockScreen") && pref("LockScreenUnlock") && !pref("LockScreen1"));
        assertEquals(R.drawable.on, icon(a.pinLockIcon));
        assertEquals(R.drawable.of, icon(a.normalLockIcon));
        assertEquals(SVC, service(false));

        click(R.id.changePinKeyBar);
        pin = launched();
        assertEquals(SetPinCodeActivity.class.getName(), pin.getComponent().getClassName());
        shadowOf(a).receiveResult(pin, Activity.RESULT_OK, null);
        assertEquals("You Pin Code Changed Now..", ShadowToast.getTextOfLatestToast());
        click(R.id.changePinKeyBar);
        // A cancelled change-PIN result only shows a toast.
        shadowOf(a).receiveResult(launched(), Activity.RESULT_CANCELED, null);
        assertEquals("No Pin Selected.", ShadowToast.getTextOfLatestToast());

        // With the PIN lock on, the bar turns it off directly without opening the PIN setup.
        click(R.id.screenLockPinBar);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertFalse(pref("PinCodeLockScreen") || pref("LockScreenUnlock"));
        assertEquals(R.drawable.of, icon(a.pinLockIcon));
        assertEquals(SVC, service(true));
    }

    @Test
    public void soundBarFlipsSoundWhichDefaultsOn() {
        start();
        // With no "_Sound" stored, the icon shows on, so sound defaults to on.
        assertEquals(R.drawable.on, icon(a.soundIcon));
        click(R.id.soundBar);
        assertFalse(prefs.getBoolean("_Sound", true));
        assertEquals(R.drawable.of, icon(a.soundIcon));
        click(R.id.soundBar);
        assertTrue(pref("_Sound"));
        assertEquals(R.drawable.on, icon(a.soundIcon));
    }

    @Test
    public void defaultLockPrivacyAndShareBarsOpenTheirScreens() {
        start();
        click(R.id.default_lock);
        assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, shadowOf(a).getNextStartedActivity().getAction());
        click(R.id.privacy);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().startsWith("http"));
        click(R.id.shareApp);
        // The chooser carries the send intent in EXTRA_INTENT.
        i = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
    }

    // Robolectric records startActivities only without a user; TaskStackBuilder passes one.
    @Implements(Instrumentation.class)
    public static class StartsAsUser extends ShadowInstrumentation {
        @Implementation
        protected int execStartActivitiesAsUser(Context c, IBinder t, IBinder k, Activity a,
                Intent[] intents, Bundle o, int user) {
            // Passes the multi-intent start to the form without a user, which Robolectric records,
            // so TaskStackBuilder's starts can be seen.
            execStartActivities(c, t, k, a, intents, o);
            return 0;
        }
    }

    void exempt(boolean on, boolean broadcast) {
        // Sets the battery-optimization exemption. The broadcast tells the screen about it, and
        // idling delivers that broadcast.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), on);
        if (broadcast) app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_WHITELIST_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    int box() {
        return shadowOf(a.optimizeCheckBox.getBackground()).getCreatedFromResId();
    }

    @Test
    @Config(shadows = StartsAsUser.class)
    public void batteryTipsButtonsAndStateFollowPowerManager() {
        // Exempt before the screen starts, so the checkbox and "batteryStu" show the state read on
        // create.
        exempt(true, false);
        start();
        View tips = a.batteryInfoTips;
        assertEquals(R.drawable.check_box, box());
        assertTrue(pref("batteryStu"));
        assertEquals(View.GONE, tips.getVisibility());
        click(R.id.batteryOptiBar);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // Deny hides the tips and opens no settings.
        click(R.id.denyBtn);
        assertEquals(View.GONE, tips.getVisibility());
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        click(R.id.batteryOptiBar);
        // Allow hides the tips and opens the battery settings for a result.
        click(R.id.allowBtn);
        assertEquals(View.GONE, tips.getVisibility());
        Intent settings = launched();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, settings.getAction());
        // Drains the plain start queue so the next check sees only starts made after the exemption
        // change.
        shadowOf(a).getNextStartedActivity();
        // Losing the exemption does not relaunch the screen.
        exempt(false, true);
        assertNull(shadowOf(a).getNextStartedActivity());
        // A cancelled settings result re-reads the exemption, now off, and unchecks the box.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.uncheck_box, box());
        assertFalse(prefs.getBoolean("batteryStu", true));

        // Getting the exemption with the broadcast makes the screen relaunch itself with
        // "ScreenNxt".
        exempt(true, true);
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(LockSettingPreference.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("ScreenNxt", false));
    }

    @Test
    public void backAsksToConfirmNoDismissesYesFinishes() {
        // Back does not leave directly; it shows a dialog that cannot be cancelled.
        start().onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(d).isCancelable());
        d.findViewById(R.id.unSaveNo).performClick();
        // No only closes the dialog and keeps the screen open.
        assertFalse(d.isShowing() || a.isFinishing());

        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.unSaveYes).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void createStartsServiceOnlyWhenEnabledAndNotRunningAndHostsBanner() {
        LockScreenService.isRunning = false;
        assertEquals(R.drawable.of, icon(start().normalLockIcon));
        // With no lock flag stored, no service is started.
        assertNull(shadowOf(app).getNextStartedService());
        prefs.edit().putBoolean("LockScreenUnlock", true).commit();
        LockScreenService.isRunning = true;
        start();
        // The flag is on, but the service is marked running, so it is not started again.
        assertNull(shadowOf(app).getNextStartedService());
        LockScreenService.isRunning = false;
        ActivityController<LockSettingPreference> c =
                Robolectric.buildActivity(LockSettingPreference.class).setup();
        assertEquals(SVC, service(false));
        // The banner view is put inside the settings screen's ad layout.
        assertSame(c.get().findViewById(R.id.adLayoutSetting), c.get().adView.getParent());
        // Runs the full lifecycle so that pausing, resuming and destroying the screen with its
        // banner run without error.
        c.pause().resume().pause().stop().destroy();
    }
}
