// Stand-in for the Play Store review library's review service client.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import playcore.PlayLogger;
import playcore.ServiceConnector;

public final class ReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    // Null when the Play Store app is not installed.
    public final ServiceConnector connector;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        ServiceConnector found;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            found = new ServiceConnector(logger);
        } catch (PackageManager.NameNotFoundException e) {
            found = null;
        }
        connector = found;
    }
}
