/*
 * Hosts the lock settings screen, where each row toggles a lock mode, sound or battery
 * optimization, or opens PIN setup, sharing or the privacy policy, all through listener classes
 * given this activity. onCreate wires those rows, loads a banner ad into the ad layout, and on M
 * and later listens for power-save whitelist changes, which update the battery checkbox. It also
 * restarts LockScreenService when the saved state says it is enabled but it is not running, then
 * draws each toggle icon from LockStateHelper. The ad view and the whitelist receiver are torn
 * down in onDestroy, and the ad is paused and resumed with the activity.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import a2.AdRequest;
import a2.AdSize;
import a2.BannerView;

import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import lockscreen.listeners.BatteryOptimizationClickListener;
import lockscreen.listeners.BatteryResultCallback;
import lockscreen.listeners.DismissDialogClickListener;
import lockscreen.listeners.LockStateHelper;
import lockscreen.listeners.PinResultCallback;
import lockscreen.listeners.PinReviewClickListener;
import lockscreen.listeners.PinSetupClickListener;
import lockscreen.listeners.PrivacyPolicyClickListener;
import lockscreen.listeners.ServiceToggleClickListener;
import lockscreen.listeners.SetPasswordClickListener;
import listeners.ShareAppClickListener;
import lockscreen.listeners.ShowOptionsClickListener;
import lockscreen.listeners.SoundToggleClickListener;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.service.LockScreenService;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import common.HideTipsClickListener;
import keypad.KeySixListener;

public class LockSettingPreference extends AppCompatActivity {

    public static final int UNUSED_RESULT_CODE = 0;
    /**
     * Toggle icons drawn from LockStateHelper in onCreate; the listeners get this activity, so
     * they can reach these public fields.
     */
    public ImageView normalLockIcon, pinLockIcon, soundIcon;
    public Context context;
    public BannerView adView;
    /**
     * Assigned only on M and later, so it stays null on older releases.
     */
    public ImageView optimizeCheckBox;
    public LinearLayout batteryInfoTips;
    /**
     * Set to true by whitelistReceiver when a whitelist change leaves the app still under battery
     * optimization.
     */
    public boolean whitelistChanged;

    /**
     * Back does not call super, so it never closes the screen directly; it opens a confirm dialog
     * that can only be left through one of its two buttons.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.back_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.findViewById(R.id.unSaveYes).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.findViewById(R.id.unSaveNo).setOnClickListener(new KeySixListener(dialog, 1));
        // The window size is set after setContentView so the dialog spans the full width and wraps
        // its content height.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.lock_prefs);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

        // Banner ad
        adView = new BannerView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        // The banner is built in code and added to the layout before loadAd, so the request fills
        // a view that is already on screen.
        LinearLayout layBAd = findViewById(R.id.adLayoutSetting);
        layBAd.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);

        RelativeLayout normalLockBar = findViewById(R.id.normalScreenLockBar);
        normalLockIcon = findViewById(R.id.lock_off_on_normal);
        normalLockBar.setOnClickListener(new ServiceToggleClickListener(this, 0));

        RelativeLayout screenPinLockBar = findViewById(R.id.screenLockPinBar);
        pinLockIcon = findViewById(R.id.lock_off_on_pin);
        screenPinLockBar.setOnClickListener(new PinReviewClickListener(this, 0));

        RelativeLayout sound_bar = findViewById(R.id.soundBar);
        soundIcon = findViewById(R.id.sound_off_on);
        sound_bar.setOnClickListener(new SoundToggleClickListener(this, 0));
        LinearLayoutCompat changePinkey_bar = findViewById(R.id.changePinKeyBar);
        changePinkey_bar.setOnClickListener(new PinSetupClickListener(this, 0));
        LinearLayoutCompat defLockLayout = findViewById(R.id.default_lock);
        defLockLayout.setOnClickListener(new SetPasswordClickListener(this));
        LinearLayoutCompat shareAppBar = findViewById(R.id.shareApp);
        shareAppBar.setOnClickListener(new ShareAppClickListener(this));
        LinearLayoutCompat privacyBar = findViewById(R.id.privacy);
        privacyBar.setOnClickListener(new PrivacyPolicyClickListener(this));

        // Battery optimization is a per-app setting only from M on, so older releases hide the
        // whole battery row and never register the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            batteryInfoTips = findViewById(R.id.batteryInfoTips);
            optimizeCheckBox = findViewById(R.id.optimizeCheckBox);
            Button denyBtn = findViewById(R.id.denyBtn);
            Button allowBtn = findViewById(R.id.allowBtn);
            denyBtn.setOnClickListener(new HideTipsClickListener(this, 1));
            allowBtn.setOnClickListener(new BatteryOptimizationClickListener(this));
            RelativeLayout batteryBar = findViewById(R.id.batteryOptiBar);
            batteryBar.setOnClickListener(new ShowOptionsClickListener(this));

            // The receiver is registered only on M and later, the same branch where
            // whitelistReceiver can fire, and it is unregistered in onDestroy.
            IntentFilter intentFilter = new IntentFilter(PowerManager.ACTION_POWER_SAVE_WHITELIST_CHANGED);
            registerReceiver(whitelistReceiver, intentFilter);

            // Syncs the checkbox with the current system state once at start; after that the
            // receiver and the launcher callbacks take over.
            updateBatteryOptimizeState();
        } else {
            ((RelativeLayout) findViewById(R.id.batteryOptiBar)).setVisibility(View.GONE);
        }

        // The service is restarted only when the saved state says it should run and its static
        // flag says it is not running, so reopening settings does not start a second copy.
        if (LockStateHelper.isServiceEnabled(this) && !LockScreenService.isRunning) {
            Intent serviceIntent = new Intent(this, LockScreenService.class);
            // From O on, a service started from the app must use startForegroundService, and it
            // must then call startForeground itself soon after starting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }

        // Update lock toggle images
        if (LockStateHelper.isNormalLockEnabled(this)) {
            normalLockIcon.setImageResource(R.drawable.on);
        } else {
            normalLockIcon.setImageResource(R.drawable.of);
        }

        if (LockStateHelper.isPinLockEnabled(this)) {
            pinLockIcon.setImageResource(R.drawable.on);
        } else {
            pinLockIcon.setImageResource(R.drawable.of);
        }

        if (LockStateHelper.isSoundEnabled(this)) {
            soundIcon.setImageResource(R.drawable.on);
        } else {
            soundIcon.setImageResource(R.drawable.of);
        }
    }

    /**
     * Copies the system's ignore-battery-optimization state into the "batteryStu" preference and
     * the checkbox image, with true meaning the app is exempt. The SDK guard keeps older releases
     * away from optimizeCheckBox, which is null there, so the call does nothing on them.
     */
    public final void updateBatteryOptimizeState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check battery optimization state
            PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            boolean isIgnoring = pm.isIgnoringBatteryOptimizations(getPackageName());
            if (!isIgnoring) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putBoolean("batteryStu", false);
                editor.apply();
                optimizeCheckBox.setBackgroundResource(R.drawable.uncheck_box);
            } else {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putBoolean("batteryStu", true);
                editor.apply();
                optimizeCheckBox.setBackgroundResource(R.drawable.check_box);
            }
        }
    }

    /**
     * Fires on every change to the power-save whitelist. If the app is now exempt, it relaunches
     * this activity's own intent with the "ScreenNxt" extra and its parent stack; if not, it only
     * records whitelistChanged.
     */
    public BroadcastReceiver whitelistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With the single action in the filter the check only rejects an unexpected action.
            String action = intent.getAction();
            if (action.equalsIgnoreCase(PowerManager.ACTION_POWER_SAVE_WHITELIST_CHANGED)) {
                PowerManager pwrm = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
                if (pwrm.isIgnoringBatteryOptimizations(getPackageName())) {
                    Intent intent_ = getIntent();
                    intent_.putExtra("ScreenNxt", true);
                    TaskStackBuilder.create(LockSettingPreference.this).addNextIntentWithParentStack(intent_)
                            .startActivities();
                } else {
                    whitelistChanged = true;
                }
            }
        }
    };

    /**
     * Both launchers are created in field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> pinResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new PinResultCallback(this));

    public ActivityResultLauncher<Intent> settingsResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new BatteryResultCallback(this));

    /**
     * The receiver is unregistered under the same SDK condition used to register it, since
     * unregistering one that was never registered throws.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            unregisterReceiver(whitelistReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
