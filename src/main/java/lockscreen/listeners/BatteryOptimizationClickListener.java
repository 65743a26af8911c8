/*
 * Click handler that hides the battery tips panel and, on Android M and later, opens the system
 * battery optimization settings through the activity's result launcher. When the user comes back,
 * BatteryResultCallback handles the result.
 */
package lockscreen.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;

public final class BatteryOptimizationClickListener implements View.OnClickListener{
    public final LockSettingPreference activity;
    public BatteryOptimizationClickListener(LockSettingPreference activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.batteryInfoTips.getVisibility() == View.VISIBLE) {
            activity.batteryInfoTips.setVisibility(View.GONE);
        }
        // Cleared before launching so that the result callback refreshes the optimization state
        // only if the flag is set true again while settings are open.
        activity.whitelistChanged = false;
        // Below API 23 the click only hides the tips.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                activity.settingsResultLauncher.launch(intent,null);
            } catch (ActivityNotFoundException e) {
                // Retries without the package data URI when no activity handles the
                // package-specific intent.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                activity.settingsResultLauncher.launch(intent,null);
            }
        }
    }
}
