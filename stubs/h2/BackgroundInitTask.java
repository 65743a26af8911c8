// Stand-in for the ads SDK's background start-up task: finishes start-up when run.
package h2;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    private final InitManager manager;
    private final Context context;

    public BackgroundInitTask(InitManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
