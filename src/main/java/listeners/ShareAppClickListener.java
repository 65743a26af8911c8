/*
 * Builds a send intent whose text is the store page address for the package name read from the
 * settings activity at click time, then opens it through a chooser so the user picks the target
 * app.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;

public final class ShareAppClickListener implements View.OnClickListener {
    public final LockSettingPreference activity;

    public ShareAppClickListener(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shares the app's store link as plain text through the system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A null title leaves the chooser's heading to the system.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
