/*
 * Handles the splash screen's click by sending the user to the first setup step still needed. The
 * order is the overlay permission screen, then the notification-listener screen, and otherwise the
 * lock settings. Each branch starts its activity with the same slide transition and then finishes
 * the splash.
 */
package lockscreen.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.PermissionScreen1;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.PermissionScreen2;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.Splash;

public final class SplashClickListener implements View.OnClickListener {
  public final Splash splash;
  
  public SplashClickListener(final Splash splash) {
    this.splash = splash;
  }
  
  @Override
  public final void onClick(final View view) {
    // Once _first_Perm1 is true, the overlay check is skipped. This listener sets that flag only
    // below Android M, where no overlay permission is asked for at runtime.
    if (!splash.prefs.getBoolean("_first_Perm1", false)) {
      boolean needsOverlayPermission;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        final SharedPreferences.Editor edit = this.splash.prefs.edit();
        edit.putBoolean("_first_Perm1", true);
        edit.apply();
        needsOverlayPermission = false;
      }
      else {
        // On M and later the flag is left unset, so the permission is checked again on every click
        // while the flag stays false.
        needsOverlayPermission = !Settings.canDrawOverlays(this.splash);
      }
      if (needsOverlayPermission) {
        final Intent intent = new Intent(this.splash.getApplicationContext(), PermissionScreen1.class);
        this.splash.startActivity(intent);
        this.splash.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
        this.splash.finish();
        return;
      }
    }
    if (!splash.prefs.getBoolean("second_Perm2", false)) {
        // The secure setting holds the enabled notification listeners as one string. A null value,
        // or one that does not contain this package name as a substring, leads to
        // PermissionScreen2.
        final String string = Settings.Secure.getString(splash.getContentResolver(), "enabled_notification_listeners");
        final String packageName = splash.getPackageName();
        if (!(string != null && string.contains(packageName))) {
          final Intent intent3 = new Intent(this.splash.getApplicationContext(), PermissionScreen2.class);
          this.splash.startActivity(intent3);
          this.splash.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
          this.splash.finish();
          return;
        }
    }
    // Reached only when neither permission screen was chosen.
    final Intent intent2 = new Intent(this.splash.getApplicationContext(), LockSettingPreference.class);
    this.splash.startActivity(intent2);
    this.splash.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
    this.splash.finish();
  }
}
