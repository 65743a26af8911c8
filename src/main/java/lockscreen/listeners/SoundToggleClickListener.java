/*
 * With kind 0 the click flips the sound setting on the settings screen and swaps the on and off
 * icon to match. The setting is stored as the _Sound boolean in the default shared preferences.
 * Any other kind counts a key press on the PinLockView target and passes it key 9.
 */
package lockscreen.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.lockscreen.pager.PinLockView;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;

public final class SoundToggleClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;
    public SoundToggleClickListener(Object target,int kind){
        this.kind=kind;
        this.target=target;
    }

    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                LockSettingPreference lockSettingPreference=(LockSettingPreference)target;
                // The current value is read through LockStateHelper, and the opposite one is
                // written.
                if(!LockStateHelper.isSoundEnabled(lockSettingPreference)){
                    SharedPreferences.Editor editor =
                            PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).edit();
                    editor.putBoolean("_Sound", true);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a read from the same preferences right after the click
                    // already sees the new value.
                    editor.apply();
                    lockSettingPreference.soundIcon.setImageResource(R.drawable.on);
                }else{
                    SharedPreferences.Editor editor =
                            PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).edit();
                    editor.putBoolean("_Sound", false);
                    editor.apply();
                    lockSettingPreference.soundIcon.setImageResource(R.drawable.of);
                }
                break;
            default:
                PinLockView pinLockView=(PinLockView)target;
                pinLockView.enteredCount++;
                pinLockView.handleKey(9);
                break;
        }
    }
}
