// Stand-in for the ads SDK's ad view interface.
package client;

import android.view.View;

public interface AdView {
    View getView();
}
