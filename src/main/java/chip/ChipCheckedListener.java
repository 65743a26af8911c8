/*
 * Fans one checked-state event out to up to two listeners kept on the chip, each skipped when
 * null. The typed listener runs first and receives the chip itself, and the plain listener then
 * receives the original button view.
 */
package chip;

import android.widget.CompoundButton;

import checkable.CheckedChangeListener;

import com.google.android.material.chip.Chip;

/**
 * Forwards checked changes of a chip to its internal listener and to its own listener.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        final CheckedChangeListener<Chip> listener = chip.typedCheckedListener;
        if (listener != null) {
            listener.onCheckedChanged(chip, isChecked);
        }

        if (chip.plainCheckedListener != null) {
            chip.plainCheckedListener.onCheckedChanged(view, isChecked);
        }
    }
}
