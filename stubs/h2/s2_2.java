// Stand-in for the ads SDK's background start-up task: finishes start-up when run.
package h2;

import android.content.Context;

public final class s2_2 implements Runnable {
    private final u2_2 a;
    private final Context b;

    // c picks the task variant in the real SDK; there is only one here.
    public s2_2(u2_2 a, Context b, int c) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
