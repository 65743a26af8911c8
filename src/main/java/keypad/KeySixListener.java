package keypad;

import android.app.Dialog;
import android.view.View;

import app.lockscreen.pager.PinLockView;

/**
 * Shared by a dialog button and the pad's 6 key; a target that does not match kind throws
 * ClassCastException.
 */
public final class KeySixListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public KeySixListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Kind 1 dismisses a dialog, and any other kind types the digit 6 on a pin pad.
        switch (kind) {
            case 1:
                ((Dialog) target).dismiss();
                break;
            default:
                PinLockView pinLockView = (PinLockView) target;
                pinLockView.enteredCount++;
                pinLockView.handleKey(6);
                break;
        }
    }
}
