/*
 * Click handler that opens the system screen for setting a new device screen lock password. It
 * starts the DevicePolicyManager ACTION_SET_NEW_PASSWORD intent from the settings activity.
 */
package lockscreen.listeners;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;

public final class SetPasswordClickListener implements View.OnClickListener{
    public final LockSettingPreference activity;

    public SetPasswordClickListener(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD));
    }
}
