/*
 * Shows the lock screen as a full-screen overlay window added through WindowManager, instead of
 * through the activity's own content view. onCreate picks the overlay type by OS level, inflates
 * the layout into lockView and attaches it, then sets a view pager with LockHost as the unlock
 * callback. onResume registers a minute-tick receiver on the pager's SlideView and fills in the
 * time and date, and onPause unregisters it. onPause also moves this task back to the front unless
 * LockNotificationListening reports an unlock. The static foregroundActivity,
 * Constant.isLockScreen and MyApplication.lockScreenShown share state with other classes.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import lockscreen.listeners.LockStateHelper;
import lockscreen.listeners.PinLockHost;

import app.lockscreen.pager.LockPagerAdapter;
import app.lockscreen.pager.SlideView;

import receivers.ClockReceiver;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.service.LockNotificationListening;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PinLockScreenActivity extends AppCompatActivity {

    @SuppressLint("StaticFieldLeak")
    public static Activity foregroundActivity;
    public WindowManager mWindowManager;
    public RelativeLayout lockView;
    /**
     * Starts at 0; onDestroy reads it to decide whether lockScreenShown stays true.
     */
    public int lockState = 0;
    public LockPagerAdapter lockPager;
    @SuppressLint("StaticFieldLeak")
    public AnimationDrawable lockAnimation;
    public MediaPlayer lighterPlayer;
    public PinLockHost lockHost = new LockHost();

    /**
     * The pager's host: the PIN pad reaches this screen through it to play the unlock.
     */
    public class LockHost implements PinLockHost {
        public final PinLockScreenActivity activity = PinLockScreenActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = null;
        // The window type depends on the OS level: M–N use TYPE_TOAST, O and later must use
        // TYPE_APPLICATION_OVERLAY, and older releases use TYPE_SYSTEM_ERROR. From O_MR1 the
        // keyguard and show-when-locked flags are no longer passed here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        }
        // From P on, the overlay also draws into the short-edge display cutout, so the lock covers
        // the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode |= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        // lockView lives in a window owned by the application's WindowManager, not this
        // activity's, so it must be removed by hand in onDestroy.
        lockView = new RelativeLayout(getBaseContext());
        getWindow().setAttributes(params);
        getWindow().setNavigationBarColor(Color.BLACK);
        View.inflate(this, R.layout.activity_main, lockView);
        // The layout is inflated before addView, so findViewById on lockView works right after the
        // window is attached.
        mWindowManager.addView(lockView, params);
        // Set to true here and to false by SetPinCodeActivity, so shared code can tell the lock
        // screen from PIN setup.
        Constant.isLockScreen = true;
        ImageView lockAnim = lockView.findViewById(R.id.zipImageView1);
        lockAnim.setBackgroundResource(R.drawable.move);
        lockAnimation = (AnimationDrawable) lockAnim.getBackground();

        foregroundActivity = this;
        lockState = 0;
        lockPager = new LockPagerAdapter(this, lockHost);
        ViewPager myViewPager = lockView.findViewById(R.id.myViewPager);
        myViewPager.setAdapter(lockPager);
        // The pager opens on page index 1 rather than the first page.
        myViewPager.setCurrentItem(1);
        if (LockStateHelper.isSoundEnabled(this)) {
            // The player exists only when sound is on; otherwise it stays null, which is why
            // onDestroy checks it before release.
            lighterPlayer = MediaPlayer.create(this, R.raw.lighter_sound);
        }
        lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // If lockState is still the 0 set in onCreate, the screen is still marked as shown;
            // any other value clears the flag.
            if (lockState == 0) {
                MyApplication.lockScreenShown = true;
            } else {
                MyApplication.lockScreenShown = false;
            }

            // Any exception here, such as removeView on a view that is not attached, is caught and
            // printed so onDestroy can finish.
            mWindowManager.removeView(lockView);
            lockView.removeAllViews();

            if (lighterPlayer != null) {
                lighterPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.lockScreenShown = true;
        SlideView slider = lockPager.slider;
        // The null check and reset pair with onResume, which registers a fresh receiver each time,
        // so each pause unregisters at most once.
        if (slider.clockReceiver != null) {
            slider.getContext().unregisterReceiver(slider.clockReceiver);
            slider.clockReceiver = null;
        }
        // Unless the unlock flag is set, leaving the screen brings this task straight back to the
        // front.
        if (!LockNotificationListening.isUnlocked) {
            ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(getTaskId(), 0);
        }
    }

    @Override
    public void onResume() {
        MyApplication.lockScreenShown = true;
        SlideView slider = lockPager.slider;
        IntentFilter filter = new IntentFilter();
        // TIME_TICK arrives only once a minute, so the text is also set right away below instead
        // of waiting for the first tick.
        filter.addAction("android.intent.action.TIME_TICK");
        ClockReceiver clockReceiver = slider.clockReceiver = new ClockReceiver(slider.timeText, slider.dateText);
        slider.context.registerReceiver(clockReceiver, filter);
        TextView timeText = slider.timeText;
        TextView dateText = slider.dateText;
        Log.d("anim", "anim");
        if (timeText != null && dateText != null) {
            Calendar calendar = Calendar.getInstance();
            // The time uses 24-hour "HH:mm", so 9:05 PM shows as 21:05, and the date line joins
            // the short weekday to "dd MMM" with ", ".
            timeText.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
            String date = new SimpleDateFormat("dd MMM").format(new Date());
            dateText.setText(new SimpleDateFormat("EEE").format(Calendar.getInstance().getTime()) + ", " + date);
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for back, so the default back handling never runs and back cannot
        // dismiss the lock screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
