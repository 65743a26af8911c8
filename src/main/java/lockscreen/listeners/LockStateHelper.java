/*
 * Reads and writes lock-screen switches stored as booleans in the app's default SharedPreferences,
 * with each getter and setter sharing one key. Every flag defaults to false when unset, except the
 * sound flag. The sound flag defaults to true and has no setter here.
 */
package lockscreen.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LockStateHelper {

    /**
     * getBoolean returns a primitive, so the boxed result is never null.
     */
    public static Boolean isServiceEnabled(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return shared.getBoolean("LockScreenUnlock", false);
    }

    public static Boolean isNormalLockEnabled(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return shared.getBoolean("LockScreen1", false);
    }

    public static Boolean isPinLockEnabled(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return shared.getBoolean("PinCodeLockScreen", false);
    }

    public static Boolean isSoundEnabled(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return shared.getBoolean("_Sound", true);
    }

    public static void setServiceEnabled(Context context, Boolean value) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shared.edit();
        // value must be non-null, because putBoolean takes a primitive and a null Boolean throws
        // NullPointerException on unboxing.
        editor.putBoolean("LockScreenUnlock", value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getter already sees the new value.
        editor.apply();
    }

    public static void setNormalLockEnabled(Context context, Boolean value) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("LockScreen1", value);
        editor.apply();
    }

    public static void setPinLockEnabled(Context context, Boolean value) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("PinCodeLockScreen", value);
        editor.apply();
    }
}
