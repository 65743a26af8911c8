// Stand-in for the ads SDK's flag definitions: no flags to load.
package app.webview;

import android.content.Context;

public final class ir {
    // Key of the "start up on a background thread" flag.
    public static final Object A8 = new Object();

    public static void c(Context context) {
    }
}
