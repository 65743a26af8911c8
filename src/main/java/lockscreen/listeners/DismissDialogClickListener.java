/*
 * Click handler that closes the settings activity and the given dialog together, calling finish()
 * on the activity first and then dismiss() on the dialog.
 */
package lockscreen.listeners;

import android.app.Dialog;
import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;

public final class DismissDialogClickListener implements View.OnClickListener{
    public final Dialog dialog;
    public final LockSettingPreference activity;
    public DismissDialogClickListener(LockSettingPreference lockSettingPreference,Dialog dialog){
        this.activity=lockSettingPreference;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}
