// Stand-in for the Play Store review library's review info.
package review;

import android.app.PendingIntent;

/**
 * Pairs the review PendingIntent with a no-op flag.
 */
public final class ReviewDetails {
    private final PendingIntent pendingIntent;
    private final boolean noOp;

    public ReviewDetails(PendingIntent pendingIntent, boolean noOp) {
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }

    public boolean isNoOp() {
        return noOp;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
