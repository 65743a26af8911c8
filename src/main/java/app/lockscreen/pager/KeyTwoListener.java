/*
 * Handles a tap on the 2 key: enteredCount goes up before handleKey, so the digit lands in box one
 * through four by count.
 */
package app.lockscreen.pager;

import android.view.View;

public final class KeyTwoListener implements View.OnClickListener {
    public final PinLockView lockView;

    public KeyTwoListener(PinLockView pinLockView) {
        this.lockView = pinLockView;
    }

    @Override
    public final void onClick(View view) {
        lockView.enteredCount++;
        lockView.handleKey(2);
    }
}
