// Stand-in for the ads SDK's banner view: shows no ad and makes no network call.
package a2;

import android.content.Context;
import android.widget.FrameLayout;

public final class h_2 extends FrameLayout {
    public h_2(Context context) {
        super(context);
    }

    // Nothing is loaded, so the size and unit id are not kept.
    public void setAdSize(f_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // Load: no ad to fetch.
    public void b(e_2 request) {
    }

    // Destroy.
    public void a() {
    }

    // Pause.
    public void c() {
    }

    // Resume.
    public void d() {
    }
}
