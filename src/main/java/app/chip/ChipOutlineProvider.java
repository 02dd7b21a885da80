/*
 * Supplies a Chip's view outline, which Android uses for shadows and clipping, from the chip's own
 * ChipDrawable.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * Takes the outline from the chip's drawable, or makes it transparent when the chip has none.
 */
public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(final Chip chip) {
        this.chip = chip;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(View view, Outline outline) {
        // The drawable returned by the chip is cast to ChipDrawable, which fails with
        // ClassCastException if it is some other Drawable.
        final ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // With no drawable, alpha 0 makes the outline fully transparent, so it casts no
            // visible shadow.
            outline.setAlpha(0);
        }
    }
}
