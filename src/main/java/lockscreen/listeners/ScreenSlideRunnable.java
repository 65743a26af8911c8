/*
 * Moves from the second permission screen to the settings screen. It starts LockSettingPreference,
 * applies the slide animations and finishes PermissionScreen2, the same step
 * PermissionNavigateRunnable takes one screen earlier.
 */
package lockscreen.listeners;

import android.content.Intent;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.PermissionScreen2;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;

public final class ScreenSlideRunnable implements Runnable {
    public final PermissionScreen2 activity;
    public ScreenSlideRunnable(PermissionScreen2 activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.startActivity(new Intent(activity, LockSettingPreference.class));
        activity.overridePendingTransition(R.anim.screen_slide_in,
                R.anim.screen_slide_out);
        activity.finish();
    }
}
