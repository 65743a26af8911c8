package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.lockscreen.pager.LockPagerAdapter;
import app.lockscreen.pager.SlideView;

import lockscreen.listeners.FrameAnimationWaiter;
import lockscreen.listeners.SimpleLockCompletionListener;
import lockscreen.listeners.LockStateHelper;

import receivers.ClockReceiver;

/**
 * The normal lock, without a PIN: the clock slider is slid away to unlock.
 */
public class SimpleLockScreen extends AppCompatActivity {

    /**
     * Lock state, raised once the screen is unlocked, before it finishes.
     */
    public int lockState = 0;
    /**
     * Started by unlock() and never stopped here; onCreate binds it to the "move" background of
     * zipImageView1.
     */
    public AnimationDrawable lockAnimation;
    public MediaPlayer lighterPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImageView lockAnim = findViewById(R.id.zipImageView1);
        lockAnim.setBackgroundResource(R.drawable.move);
        lockAnimation = (AnimationDrawable) lockAnim.getBackground();
        if (LockStateHelper.isSoundEnabled(this)) {
            // Stays null while sound is off, and unlock() then waits on the animation instead of
            // the player.
            lighterPlayer = MediaPlayer.create(this, R.raw.lighter_sound);
        }

        // Page 0 holds the PIN pad on the PIN lock; here it is left empty, so sliding the clock
        // away selects it.
        LockPagerAdapter lockPager = new LockPagerAdapter(this, null);
        lockPager.pages.set(0, new RelativeLayout(this));
        SlideView slider = lockPager.slider;
        // The slider unregisters the receiver itself once it leaves the window; the first call
        // shows the time at once instead of at the next tick.
        slider.clockReceiver = new ClockReceiver(slider.timeText, slider.dateText);
        registerReceiver(slider.clockReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        slider.clockReceiver.onReceive(this, null);

        ViewPager pager = findViewById(R.id.myViewPager);
        pager.setAdapter(lockPager);
        // Opens on page 1, the clock slider, so page 0 is reached only by sliding.
        pager.setCurrentItem(1);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    pager.setVisibility(View.GONE);
                    unlock();
                }
            }
        });
    }

    /**
     * Plays the unlock animation, then finishes after the sound or, without sound, after the
     * animation's last frame.
     */
    public void unlock() {
        lockAnimation.start();
        if (lighterPlayer != null) {
            lighterPlayer.setOnCompletionListener(new SimpleLockCompletionListener(this));
            lighterPlayer.start();
        } else {
            // Without a player there is no completion callback, so the waiter takes over
            // finishing.
            new Handler().postDelayed(new FrameAnimationWaiter(this, lockAnimation), 300);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the lock screen.
    }

    @Override
    public void onDestroy() {
        // Null when sound was off at creation.
        if (lighterPlayer != null) {
            lighterPlayer.release();
        }
        super.onDestroy();
    }
}
