/*
 * Applies window insets to a bottom sheet view. It stores the top inset on the behavior and, when
 * the behavior's m, n or o flag is set, adds the bottom, left or right inset to the view's initial
 * padding. With fitsBottomInset it also stores the bottom inset bound. It calls the behavior's L
 * with false when m or fitsBottomInset applied, and returns the insets unchanged.
 */
package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import views.InsetsHelper;

import windowinsets.WindowInsetsInfo;

public class SheetInsetsListener implements InsetsHelper.OnInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean fitsBottomInset;

    public SheetInsetsListener(BottomSheetBehavior behavior, boolean fitsBottomInset) {
        this.behavior = behavior;
        this.fitsBottomInset = fitsBottomInset;
    }

    @Override
    public WindowInsetsInfo onApplyInsets(View view,
                  WindowInsetsInfo insets,
                  InsetsHelper.InitialPadding initialPadding) {
        this.behavior.r = insets.getTop();
        // Holds the result of InsetsHelper.isRtl; when true, the initial end padding goes on the
        // left and the initial start padding on the right.
        boolean paddingBottomSystemWindowInsets = InsetsHelper.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (this.behavior.m) {
            this.behavior.q = insets.getBottom();
            paddingBottom = initialPadding.bottom + this.behavior.q;
        }
        if (this.behavior.n) paddingLeft =
                (paddingBottomSystemWindowInsets ?
                        initialPadding.end : initialPadding.start) +
                        insets.getLeft();
        if (this.behavior.o) paddingRight =
                (paddingBottomSystemWindowInsets ?
                        initialPadding.start : initialPadding.end) +
                        insets.getRight();

        // Top padding stays as it is. A side whose flag is off keeps its current padding, so
        // repeated calls do not add the inset twice.
        view.setPadding(
                paddingLeft,
                view.getPaddingTop(),
                paddingRight,
                paddingBottom
        );
        if (fitsBottomInset) {
            this.behavior.k = insets.impl.getInsetBounds().bottom;
        }
        if (this.behavior.m || fitsBottomInset) {
            this.behavior.L(false);
        }

        return insets;
    }
}
