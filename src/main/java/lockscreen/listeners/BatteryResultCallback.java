/*
 * Runs when the battery optimization settings screen returns. It ignores the result itself and
 * recomputes the activity's battery optimization state only when whitelistChanged is true, a flag
 * BatteryOptimizationClickListener resets to false before launching.
 */
package lockscreen.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;

public final class BatteryResultCallback implements ActivityResultCallback<ActivityResult> {
    public final LockSettingPreference activity;
    public BatteryResultCallback(LockSettingPreference activity){
        this.activity=activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (activity.whitelistChanged) {
            activity.updateBatteryOptimizeState();
        }
    }
}
