/*
 * Moves from the first permission screen to the second. It starts PermissionScreen2, applies the
 * slide-in and slide-out animations and finishes the current screen so it leaves the back stack.
 */
package lockscreen.listeners;

import android.content.Intent;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.PermissionScreen1;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.PermissionScreen2;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;

public final class PermissionNavigateRunnable implements Runnable {
    public final PermissionScreen1 activity;
    public PermissionNavigateRunnable(PermissionScreen1 activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, PermissionScreen2.class));
        activity.overridePendingTransition(R.anim.screen_slide_in,
                R.anim.screen_slide_out);
        activity.finish();
    }
}
