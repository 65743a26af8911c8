/*
 * On Android M and later, opens the system draw-over-other-apps permission screen for this package
 * from the first permission screen. On older versions the click does nothing.
 */
package lockscreen.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.PermissionScreen1;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final PermissionScreen1 activity;

    public OverlayPermissionClickListener(PermissionScreen1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            // setFlags resets the flags to NEW_TASK, and the two addFlags calls then combine
            // CLEAR_TOP and NO_HISTORY with it, so all three are set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivity(intent);
        }
    }
}
