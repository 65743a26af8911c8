// Stand-in for the ads SDK's second background start-up task: finishes start-up when run.
package h2;

import android.content.Context;

public final class SecondBackgroundInitTask extends BackgroundInitTask {

    // variant picks the task variant in the real SDK; there is only one here.
    public SecondBackgroundInitTask(InitManager manager, Context context, int variant) {
        super(manager, context);
    }
}
