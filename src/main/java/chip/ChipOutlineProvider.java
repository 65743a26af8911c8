package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Takes the outline from the chip's drawable, or a transparent one while the chip has none.
 */
public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(View view, Outline outline) {
        // Without a drawable the outline is fully transparent, so no shadow is drawn.
        if (chip.chipDrawable != null) {
            chip.chipDrawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0F);
        }
    }
}
