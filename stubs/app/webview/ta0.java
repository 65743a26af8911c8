// Stand-in for the ads SDK's logger: writes to android.util.Log.
package app.webview;

import android.util.Log;

public final class ta0 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
