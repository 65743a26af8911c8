// Stand-in for the ads SDK's background executors (threads start only when used).
package app.webview;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor secondBackground = Executors.newSingleThreadExecutor();
}
