/*
 * Robolectric tests for the PIN pad. Setting a PIN takes two equal entries and stores it. The
 * pad's keys, cancel, and mismatch handling are checked. The PIN lock screen is added to the
 * window manager with a ticking clock, ignores Back, and removes everything on destroy. A correct
 * PIN unlocks it either when the lighter sound ends or, if the sound is off or already playing,
 * after the animation's last frame. Static flags and preferences are shared across tests, so each
 * helper sets the ones it relies on.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import app.lockscreen.pager.SinglePageAdapter;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.service.LockNotificationListening;

@RunWith(RobolectricTestRunner.class)
public class PinTest {
    /**
     * Indexed by digit, so KEYS[7] is the id of the 7 key.
     */
    static final int[] KEYS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void type(View pad, String digits) {
        // Subtracting '0' turns a character into its digit, so '5' clicks KEYS[5].
        for (char c : digits.toCharArray()) pad.findViewById(KEYS[c - '0']).performClick();
    }

    static String text(View v, int... ids) {
        String s = "";
        for (int id : ids) s += ((TextView) v.findViewById(id)).getText();
        return s;
    }

    static String boxes(View pad) {
        return text(pad, R.id.password01, R.id.password02, R.id.password03, R.id.password04);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static View setPin() {
        // The flag is static and outlives each test, so it is set before the activity reads it.
        Constant.isLockScreen = true;
        SetPinCodeActivity a = Robolectric.buildActivity(SetPinCodeActivity.class).setup().get();
        // Page 0 of the single-page adapter is the pad itself; its context is the activity.
        return ((SinglePageAdapter) ((ViewPager) a.findViewById(R.id.myViewPager)).getAdapter()).pages.get(0);
    }

    @Test
    public void setPinTwiceStoresItAndFinishes() {
        View pad = setPin();
        Activity a = (Activity) pad.getContext();
        type(pad, "2580");
        // After the fourth digit the pad clears itself on a delayed task, and 350 ms lets that
        // task run.
        idle(350);
        assertEquals("Enter Passcode Again", text(pad, R.id.tv_passcode));
        assertEquals("", boxes(pad));
        type(pad, "2580");
        // Two equal entries store the PIN under "_PinCode", return RESULT_OK and finish the
        // activity.
        assertEquals("2580", PreferenceManager.getDefaultSharedPreferences(a).getString("_PinCode", null));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void keysTypeTheirDigitsCancelRemovesLastAndMismatchStartsOver() {
        View pad = setPin();
        // Each digit key must type its own digit, and cancel must clear that one digit again.
        for (int d = 0; d < 10; d++) {
            type(pad, "" + d);
            assertEquals("" + d, boxes(pad));
            pad.findViewById(R.id.cancel).performClick();
            assertEquals("", boxes(pad));
        }
        type(pad, "123");
        // Cancel removes only the last digit, so 123, then cancel, then 45 gives 1245.
        pad.findViewById(R.id.cancel).performClick();
        type(pad, "45");
        assertEquals("1245", boxes(pad));
        idle(350);
        // A second entry that differs makes the pad ask again from the start.
        type(pad, "1246");
        idle(350);
        assertEquals("Wrong passcode try again", text(pad, R.id.tv_passcode));
        assertEquals("", boxes(pad));
        type(pad, "1111");
        idle(350);
        assertEquals("Enter Passcode Again", text(pad, R.id.tv_passcode));
        type(pad, "1111");
        assertTrue(((Activity) pad.getContext()).isFinishing());
    }

    static ActivityController<PinLockScreenActivity> lock(boolean sound) {
        Constant.isLockScreen = false;
        LockNotificationListening.isUnlocked = false;
        // Gives the shadow player the sound resource with an 800 ms duration and no preparation
        // delay, so playback ends 800 ms after it starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName()
                + "/" + R.raw.lighter_sound), new ShadowMediaPlayer.MediaInfo(800, 0));
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("_Sound", sound).commit();
        ActivityController<PinLockScreenActivity> c = Robolectric.buildActivity(PinLockScreenActivity.class).setup();
        // Runs the tasks the activity posted during setup before the test goes on.
        idle(0);
        return c;
    }

    static int ticks() {
        // Counts the receivers registered for TIME_TICK, which shows whether the clock receiver is
        // registered once, twice, or not at all.
        return shadowOf(app()).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).size();
    }

    static String clock() {
        Date now = new Date();
        return new SimpleDateFormat("HH:mm").format(now) + new SimpleDateFormat("EEE, dd MMM").format(now);
    }

    static void assertClock(String before, View slider) {
        String s = text(slider, R.id.tvTime, R.id.tvDate);
        // Accepts the time from before or after the call, so a minute that ends during the test
        // does not fail it.
        assertTrue(s, s.equals(before) || s.equals(clock()));
    }

    @Test
    public void lockOpensOnTheTickingClockIgnoresBackAndCleansUp() {
        String before = clock();
        ActivityController<PinLockScreenActivity> c = lock(true);
        PinLockScreenActivity a = c.get();
        ShadowWindowManagerImpl wm = (ShadowWindowManagerImpl) shadowOf((WindowManager) app().getSystemService(Activity.WINDOW_SERVICE));
        // The PIN lock shows its view through the window manager, not as the activity's content.
        assertTrue(wm.getViews().contains(a.lockView));
        // Page 1 is the clock slider, so the screen opens on the clock and not on the pad.
        assertEquals(1, ((ViewPager) a.lockView.findViewById(R.id.myViewPager)).getCurrentItem());
        assertClock(before, a.lockPager.slider);
        // The texts are blanked so that the check after the tick proves the receiver wrote them
        // again.
        a.lockPager.slider.timeText.setText("");
        a.lockPager.slider.dateText.setText("");
        before = clock();
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertClock(before, a.lockPager.slider);

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());

        c.pause().resume();
        // Pausing and resuming must not register a second receiver.
        assertEquals(1, ticks());
        c.pause().stop().destroy();
        idle(0);
        assertEquals(0, ticks());
        assertFalse(wm.getViews().contains(a.lockView));
        // a second unregister would throw in onDestroy before the player is released
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.lighterPlayer).getState());
    }

    static PinLockScreenActivity unlock(boolean sound, String pin) {
        PinLockScreenActivity a = lock(sound).get();
        View pad = a.lockPager.pages.get(0);
        // A wrong PIN clears the boxes without unlocking.
        type(pad, "9999");
        assertEquals("", boxes(pad));
        type(pad, pin);
        // A correct PIN hides the number layout and starts the unlock animation.
        assertEquals(View.GONE, pad.findViewById(R.id.numberlayout).getVisibility());
        assertTrue(a.lockAnimation.isRunning());
        return a;
    }

    @Test
    public void defaultPinUnlocksOnceTheSoundHasPlayed() {
        // With no PIN stored, 1234 unlocks.
        PinLockScreenActivity a = unlock(true, "1234");
        // The sound lasts 800 ms, so at 700 ms the screen is still open and by 900 ms it has
        // finished.
        idle(700);
        assertFalse(a.isFinishing());
        idle(200);
        assertEquals(1, a.lockState);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pinEnteredWhileTheSoundPlaysUnlocksAfterTheLastFrame() {
        PinLockScreenActivity a = lock(true).get();
        // With the sound already playing, the unlock does not wait for its end but finishes within
        // 350 ms, after the last frame.
        a.lighterPlayer.start();
        type(a.lockPager.pages.get(0), "1234");
        idle(350);
        assertEquals(1, a.lockState);
        assertTrue(a.isFinishing());
    }

    @Test
    public void withSoundOffStoredPinUnlocksAfterTheLastFrame() {
        // A stored PIN replaces the default, so 9070 must unlock.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("_PinCode", "9070").commit();
        PinLockScreenActivity a = unlock(false, "9070");
        // With sound off the screen is still open at 250 ms and finished by 350 ms.
        idle(250);
        assertFalse(a.isFinishing());
        idle(100);
        assertEquals(1, a.lockState);
        assertTrue(a.isFinishing());
    }
}
