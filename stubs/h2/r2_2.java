// Stand-in for the ads SDK's background start-up task: finishes start-up when run.
package h2;

import android.content.Context;

public class r2_2 implements Runnable {
    private final u2_2 a;
    private final Context b;

    public r2_2(u2_2 a, Context b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
