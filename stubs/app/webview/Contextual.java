// Stand-in for the ads SDK's interface for an ad tied to a context.
package app.webview;

import android.app.Activity;
import android.content.Context;

public interface Contextual {
    Context getContext();

    Activity getActivity();
}
