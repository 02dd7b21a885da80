/*
 * Handles two progress-screen taps by mode. Mode 0 only closes the add-shower bottom sheet held in
 * target. Any other mode treats target as the ProgressFragment and runs a SharedRunnable for it on
 * the UI thread.
 */
package app.calendar;

import android.view.View;

import com.brivilio.coldshowerpro.ui.progress.ProgressFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import tasks.SharedRunnable;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * A BottomSheetDialog in mode 0, and a ProgressFragment otherwise.
     */
    public final Object target;

    public final int mode;

    public MenuClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Closes the add-shower menu
            case 0: {
                final BottomSheetDialog menu = (BottomSheetDialog) target;
                menu.dismiss();
                break;
            }
            default: {
                final ProgressFragment fragment = (ProgressFragment) target;
                fragment.activity.runOnUiThread(new SharedRunnable(fragment, 4));
                break;
            }
        }
    }
}
