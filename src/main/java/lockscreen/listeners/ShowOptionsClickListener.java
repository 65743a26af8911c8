/*
 * Shows the battery tips panel when it is GONE, and leaves an INVISIBLE or already visible panel
 * as it is. BatteryOptimizationClickListener hides the panel again.
 */
package lockscreen.listeners;

import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;

public final class ShowOptionsClickListener implements View.OnClickListener{
    public final LockSettingPreference activity;

    public ShowOptionsClickListener(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.batteryInfoTips.getVisibility() == View.GONE) {
            activity.batteryInfoTips.setVisibility(View.VISIBLE);
        }
    }
}
