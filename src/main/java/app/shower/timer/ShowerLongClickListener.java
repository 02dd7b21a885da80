/*
 * Handles long presses on the shower screen's adjust buttons. It reads the big step sizes from the
 * application settings and applies them to the fragment's time or temperature. Each branch returns
 * true to consume the press. If the application is missing, a branch throws a Kotlin
 * uninitialized-property exception instead of returning false.
 */
package app.shower.timer;

import android.view.View;

import com.brivilio.coldshowerpro.ShowerApplication;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the long-press twin of ShowerClickListener, using the larger steps timeBigStep
 * and temperatureBigStep. Indexes 0 to 2 match the click actions. Every index from 3 up runs
 * adjustTemperature, and there is no start branch.
 */
public final class ShowerLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final ShowerFragment fragment;

    /**
     * The index fixes the button's action, and it should match the index of the short-click
     * listener on the same button so both presses move the same value.
     */
    public ShowerLongClickListener(ShowerFragment showerFragment, int i) {
        this.index = i;
        this.fragment = showerFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Because default catches every index from 3 up, a wrongly numbered listener quietly
        // adjusts the temperature.
        switch (this.index) {
            case 0:
                ShowerFragment showerFragment = this.fragment;
                ShowerApplication showerApplication = showerFragment.application;
                if (showerApplication != null) {
                    // The step is read from settings on each long press, so a changed value
                    // applies at once.
                    showerFragment.decreaseTime(showerApplication.getSettings().timeBigStep);
                    // Returning true tells Android the long press was consumed, so the button's
                    // ordinary click does not also fire and apply the small step.
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 1:
                ShowerFragment showerFragment2 = this.fragment;
                ShowerApplication showerApplication2 = showerFragment2.application;
                if (showerApplication2 != null) {
                    showerFragment2.adjustTime(showerApplication2.getSettings().timeBigStep);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 2:
                ShowerFragment showerFragment3 = this.fragment;
                ShowerApplication showerApplication3 = showerFragment3.application;
                if (showerApplication3 != null) {
                    showerFragment3.decreaseTemperature(showerApplication3.getSettings().temperatureBigStep);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            default:
                ShowerFragment showerFragment4 = this.fragment;
                ShowerApplication showerApplication4 = showerFragment4.application;
                if (showerApplication4 != null) {
                    showerFragment4.adjustTemperature(showerApplication4.getSettings().temperatureBigStep);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
        }
    }
}
