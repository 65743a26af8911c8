// Stand-in for the ads SDK's background executors (threads start only when used).
package app.webview;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ma0 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
