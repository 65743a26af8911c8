/*
 * Holds the settings activity and a kind value. On click it sets that activity's battery tips view
 * to GONE, so the view stays in the layout and the battery bar can show it again.
 */
package common;

import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;

public final class HideTipsClickListener implements View.OnClickListener {
    public final LockSettingPreference activity;
    public final int kind;

    public HideTipsClickListener(LockSettingPreference activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The Deny button: hides the battery tips and changes nothing else.
        activity.batteryInfoTips.setVisibility(View.GONE);
    }
}
