/*
 * Opens the privacy policy page with an ACTION_VIEW intent from the settings screen. If no app can
 * handle the link, the ActivityNotFoundException is caught and only its stack trace is printed, so
 * the user sees nothing.
 */
package lockscreen.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;

public final class PrivacyPolicyClickListener implements View.OnClickListener{
    public final LockSettingPreference activity;
    public PrivacyPolicyClickListener(LockSettingPreference activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        try {
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://policy.example/privacypolicy"));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
