/*
 * With kind 0 the click opens SetPinCodeActivity through the settings activity's pin launcher,
 * whatever the pin state. A returning RESULT_OK with the pin lock already on therefore ends in
 * PinResultCallback's code-changed toast. Any other kind counts a key press on the PinLockView
 * target and passes it key 0.
 */
package lockscreen.listeners;

import android.content.Intent;
import android.view.View;

import app.lockscreen.pager.PinLockView;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.SetPinCodeActivity;

public final class PinSetupClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;
    public PinSetupClickListener(Object target,int kind){
        this.kind=kind;
        this.target=target;
    }
    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                LockSettingPreference lockSettingPreference=(LockSettingPreference)target;
                Intent pinScreenIntent =
                        new Intent(lockSettingPreference, SetPinCodeActivity.class);
                lockSettingPreference.pinResultLauncher.launch(pinScreenIntent,null);
                break;
            default:
                PinLockView pinLockView=(PinLockView)target;
                pinLockView.enteredCount++;
                pinLockView.handleKey(0);
                break;
        }
    }
}
