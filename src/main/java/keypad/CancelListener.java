package keypad;

import android.view.View;

import app.lockscreen.pager.PinLockView;

/**
 * The pin pad's cancel key: removes the last digit, and with no digits leaves the boxes empty.
 */
public final class CancelListener implements View.OnClickListener {
    public final PinLockView lockView;
    public final int kind;

    public CancelListener(PinLockView pinLockView, int kind) {
        this.lockView = pinLockView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Like the digit keys, the count goes up first; handleKey(-1) then removes the last digit.
        lockView.enteredCount++;
        lockView.handleKey(-1);
    }
}
