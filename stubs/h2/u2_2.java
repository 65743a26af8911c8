// Stand-in for the ads SDK's start-up manager: runs start-up once and tells the queued listeners.
package h2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import init.InitListener;
import init.InitStatus;

public final class u2_2 {
    private static u2_2 instance;

    // a: lock for the state below; e: lock held while starting up.
    public final Object a = new Object();
    public final List<InitListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final SettingManager f = new SettingManager();
    public final Object g = new Object();
    private final InitStatus status = new InitStatus();

    public static synchronized u2_2 c() {
        if (instance == null) {
            instance = new u2_2();
        }
        return instance;
    }

    // Connects to the settings manager; the stand-in has nothing to connect to.
    public void a(Context context) {
    }

    public InitStatus b() {
        return status;
    }

    // Finishes start-up and hands the status to each queued listener.
    public void e(Context context) {
        List<InitListener> queued;
        synchronized (a) {
            c = false;
            d = true;
            queued = new ArrayList<>(b);
            b.clear();
        }
        for (InitListener listener : queued) {
            listener.onInitialized(status);
        }
    }
}
