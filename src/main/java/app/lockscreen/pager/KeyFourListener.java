/*
 * Handles a tap on the 4 key by raising enteredCount first, then passing 4 to handleKey, which
 * picks the box from that count.
 */
package app.lockscreen.pager;

import android.view.View;

public final class KeyFourListener implements View.OnClickListener {
    public final PinLockView lockView;

    public KeyFourListener(PinLockView pinLockView) {
        this.lockView = pinLockView;
    }

    @Override
    public final void onClick(View view) {
        lockView.enteredCount++;
        lockView.handleKey(4);
    }
}
