/*
 * Provides a shared singleton initialization listener whose callback ignores the reported status
 * and does nothing.
 */
package lockscreen.listeners;

import init.InitListener;
import init.InitStatus;

public final class AppInitListener implements InitListener {
    public static final AppInitListener INSTANCE;

    static {
        INSTANCE = new AppInitListener();
    }

    public AppInitListener() {

    }

    @Override
    public final void onInitialized(InitStatus status) {
    }
}
