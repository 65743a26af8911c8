/*
 * Handles the result of SetPinCodeActivity for the settings screen. On RESULT_OK with the pin lock
 * off, it turns the pin lock on, switches the normal lock off and starts the lock screen service.
 * On RESULT_OK with the pin lock already on, it only reports that the code changed. Any other
 * result code shows a no-pin toast.
 */
package lockscreen.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.service.LockScreenService;

import androidx.core.content.ContextCompat;

public final class PinResultCallback implements ActivityResultCallback<ActivityResult> {
    public final LockSettingPreference activity;
    public PinResultCallback(LockSettingPreference activity){
        this.activity=activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode()== Activity.RESULT_OK){
            if(!LockStateHelper.isPinLockEnabled(activity)){
                LockStateHelper.setPinLockEnabled(activity,true);
                activity.pinLockIcon.setImageResource(R.drawable.on);
                // Pin lock and normal lock are kept exclusive, so enabling the pin lock clears the
                // normal lock and its icon.
                if(LockStateHelper.isNormalLockEnabled(activity)) {
                    LockStateHelper.setNormalLockEnabled(activity,false);
                    activity.normalLockIcon.setImageResource(R.drawable.of);
                }
                LockStateHelper.setServiceEnabled(activity,true);
                Intent startServiceIntent = new Intent(activity, LockScreenService.class);
                // From API 26 the service is started as a foreground service; earlier versions use
                // a plain startService call.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    ContextCompat.startForegroundService(activity, startServiceIntent);
                }else{
                    activity.startService(startServiceIntent);
                }
            }else{
                Toast.makeText(activity.getApplicationContext(), "You Pin Code Changed Now..", Toast.LENGTH_LONG).show();
            }
        }else {
            Toast.makeText(activity.getApplicationContext(), "No Pin Selected.", Toast.LENGTH_LONG).show();
        }
    }
}
