/*
 * Drives SimpleLockScreen through one slide-away under Robolectric and checks when it finishes.
 * slideAway stores the _Sound choice, builds and resumes the activity, checks its starting state,
 * then moves the pager to page 0. Each test then advances the paused main looper in two steps, one
 * just before and one just after the expected end, so the activity must still be open after the
 * first step and finishing after the second.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.lockscreen.pager.LockPagerAdapter;
import app.lockscreen.pager.SlideView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SimpleLockScreenTest {
    Application app = RuntimeEnvironment.getApplication();

    SimpleLockScreen slideAway(boolean sound) {
        // Stored before the activity is built, so anything the activity reads from preferences
        // during setup already sees this choice.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("_Sound", sound).apply();
        SimpleLockScreen lock = Robolectric.buildActivity(SimpleLockScreen.class).setup().get();
        ViewPager pager = lock.findViewById(R.id.myViewPager);
        SlideView slider = ((LockPagerAdapter) pager.getAdapter()).slider;
        assertSame(pager, slider.getParent());
        assertTrue(slider.timeText.getText().length() > 0);
        assertEquals(1, pager.getCurrentItem());
        // Back is pressed while still locked and must not close the screen.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());

        // Page 1 is the start, so page 0 is the slide-away; after it the lock state stays 0 until
        // the animation or sound ends.
        pager.setCurrentItem(0);
        assertEquals(View.GONE, pager.getVisibility());
        assertTrue(lock.lockAnimation.isRunning());
        assertEquals(0, lock.lockState);
        return lock;
    }

    @Test
    public void slidingAwayWithSoundFinishesWhenTheLighterSoundEnds() {
        // Gives the shadow player the clip's 2000 ms length and a 0 ms preparation delay, so its
        // completion falls between the two idle steps below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.lighter_sound), new ShadowMediaPlayer.MediaInfo(2000, 0));
        SimpleLockScreen lock = slideAway(true);
        assertTrue(lock.lighterPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(lock.isFinishing());
        // 1900 plus 200 is 2100 ms, past the 2000 ms clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, lock.lockState);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void slidingAwayWithoutSoundFinishesAfterTheLastFrame() {
        // Frames come at vsync: slowed to 400 ms, the last shows at 800 ms, after two polls.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(400));
        SimpleLockScreen lock = slideAway(false);
        assertNull(lock.lighterPlayer);
        // 700 ms is short of the 800 ms last frame; the next step reaches 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(lock.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, lock.lockState);
        assertTrue(lock.isFinishing());
    }
}
