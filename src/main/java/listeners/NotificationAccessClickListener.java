/*
 * Starts the system settings screen from the hosting PermissionScreen2 with plain startActivity,
 * so it opens on top of that screen and no result comes back to this listener.
 */
package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.PermissionScreen2;

public final class NotificationAccessClickListener implements View.OnClickListener {
    public final PermissionScreen2 activity;

    public NotificationAccessClickListener(PermissionScreen2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the system list of notification listeners, where access is granted.
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
