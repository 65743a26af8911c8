// Stand-in for the ads SDK's second background start-up task: finishes start-up when run.
package h2;

import android.content.Context;

public final class s2_2 extends r2_2 {

    // c picks the task variant in the real SDK; there is only one here.
    public s2_2(u2_2 a, Context b, int c) {
        super(a, b);
    }
}
