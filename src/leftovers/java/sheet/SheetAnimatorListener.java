/*
 * Passes each animated float value from a ValueAnimator to the behavior's i field through q, and
 * skips frames while i is null.
 */
package sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float value = (float) animation.getAnimatedValue();
        if (behavior.i != null) {
            behavior.i.q(value);
        }
    }
}
