// Stand-in for the Play Store review library's connection to the store's service.
package playcore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.ResultSource;

/**
 * Keeps pending sources under lock and a main-looper handler; binds to nothing.
 */
public final class ServiceConnector {
    public final Object lock = new Object();
    public final List<ResultSource> pendingTasks = new ArrayList<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final PlayLogger logger;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnector(PlayLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }
}
