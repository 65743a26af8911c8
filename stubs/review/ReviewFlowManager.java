// Stand-in for the Play Store review library's review manager.
package review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewFlowManager {
    public final ReviewService service;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewFlowManager(ReviewService service) {
        this.service = service;
    }
}
