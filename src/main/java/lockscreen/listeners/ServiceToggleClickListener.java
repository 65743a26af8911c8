/*
 * With kind 0 the click toggles the normal lock on the settings screen and keeps the lock screen
 * service running while it is on. Any other kind counts a key press on the PinLockView target and
 * passes it key 7.
 */
package lockscreen.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.lockscreen.pager.PinLockView;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.service.LockScreenService;

import androidx.core.content.ContextCompat;

public final class ServiceToggleClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;
    public ServiceToggleClickListener(Object target,int kind){
        this.kind=kind;
        this.target=target;
    }

    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                LockSettingPreference lockSettingPreference=(LockSettingPreference)target;
                // Turning the normal lock on also sets the pin lock off, even when it was already
                // off, so at most one of the two is enabled after this branch.
                if(!LockStateHelper.isNormalLockEnabled(lockSettingPreference)){
                    LockStateHelper.setNormalLockEnabled(lockSettingPreference,true);
                    lockSettingPreference.normalLockIcon.setImageResource(R.drawable.on);
                    LockStateHelper.setPinLockEnabled(lockSettingPreference,false);
                    lockSettingPreference.pinLockIcon.setImageResource(R.drawable.of);
                    LockStateHelper.setServiceEnabled(lockSettingPreference,true);
                    Intent startServiceIntent = new Intent(lockSettingPreference, LockScreenService.class);
                    // From API 26 the service is started through
                    // ContextCompat.startForegroundService; earlier versions use startService.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                        ContextCompat.startForegroundService(lockSettingPreference, startServiceIntent);
                    }else{
                        lockSettingPreference.startService(startServiceIntent);
                    }
                }else{
                    // Turning the normal lock off stops the service without checking the pin lock,
                    // which this branch leaves unchanged.
                    LockStateHelper.setNormalLockEnabled(lockSettingPreference,false);
                    lockSettingPreference.normalLockIcon.setImageResource(R.drawable.of);
                    LockStateHelper.setServiceEnabled(lockSettingPreference,false);
                    lockSettingPreference.stopService(new Intent(lockSettingPreference, LockScreenService.class));
                }
                break;
            default:
                // The cast fails with ClassCastException if the target is not a PinLockView.
                PinLockView pinLockView=(PinLockView)target;
                pinLockView.enteredCount++;
                pinLockView.handleKey(7);
                break;
        }
    }
}
