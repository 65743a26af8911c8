package app.lockscreen.pager;

import android.view.View;

import java.util.Objects;

public final class KeyOneListener implements View.OnClickListener {
    public final PinLockView lockView;

    public KeyOneListener(PinLockView pinLockView) {
        this.lockView = pinLockView;
    }

    @Override
    public final void onClick(View view) {
        PinLockView pinLockView = this.lockView;
        Objects.requireNonNull(pinLockView);
        pinLockView.enteredCount++;
        pinLockView.handleKey(1);
    }
}
