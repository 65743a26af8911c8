package tasks;

import app.lockscreen.pager.PinLockView;

/**
 * Clears the PIN pad's entries, the set-PIN pager's step between the two entries.
 */
public final class ResetPinRunnable implements Runnable {
    public final PinLockView lockView;
    public final int kind;

    public ResetPinRunnable(PinLockView pinLockView, int kind) {
        this.lockView = pinLockView;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Leaves the boxes empty for the next entry, as PinTest checks 350 ms after four digits.
        lockView.clearEntries();
    }
}
