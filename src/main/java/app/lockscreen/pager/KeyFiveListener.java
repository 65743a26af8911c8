/*
 * Handles a tap on the 5 key: it raises the view's enteredCount before handleKey, so 5 goes into
 * the box that matches the new count.
 */
package app.lockscreen.pager;

import android.view.View;

public final class KeyFiveListener implements View.OnClickListener {
    public final PinLockView lockView;

    public KeyFiveListener(PinLockView pinLockView) {
        this.lockView = pinLockView;
    }

    @Override
    public final void onClick(View view) {
        lockView.enteredCount++;
        lockView.handleKey(5);
    }
}
