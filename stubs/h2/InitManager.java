// Stand-in for the ads SDK's start-up manager: runs start-up once and tells the queued listeners.
package h2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import init.InitListener;
import init.InitStatus;

public final class InitManager {
    private static InitManager instance;

    // lock guards the state below; setupLock is held while starting up.
    public final Object lock = new Object();
    public final List<InitListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public final Object setupLock = new Object();
    public final SettingManager settingManager = new SettingManager();
    private final InitStatus status = new InitStatus();

    public static synchronized InitManager getInstance() {
        if (instance == null) {
            instance = new InitManager();
        }
        return instance;
    }

    // Connects to the settings manager; the stand-in has nothing to connect to.
    public void connect(Context context) {
    }

    public InitStatus getInitStatus() {
        return status;
    }

    // Finishes start-up and hands the status to each queued listener.
    public void initialize(Context context) {
        List<InitListener> queued;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : queued) {
            listener.onInitialized(status);
        }
    }
}
