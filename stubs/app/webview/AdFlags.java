// Stand-in for the ads SDK's flag definitions: no flags to load.
package app.webview;

import android.content.Context;

public final class AdFlags {
    // Key of the "start up on a background thread" flag.
    public static final Object INIT_IN_BACKGROUND = new Object();

    public static void load(Context context) {
    }
}
