/*
 * Routes three taps by mode. Tapping an empty calendar day runs a CalendarAddTask on the UI
 * thread. The calendar menu's entry closes the sheet and navigates to the progress screen. The
 * shower screen's finish action closes its sheet, starts the rate-dialog check in a coroutine and
 * navigates to the calendar.
 */
package app.calendar;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.db.CalendarAddTask;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.time.LocalDate;


public final class CalendarClickListener implements View.OnClickListener {

    /**
     * The CalendarFragment in modes 0 and 1, and the bottom sheet in the default mode.
     */
    public final Object owner;

    /**
     * The tapped LocalDate in mode 0, the bottom sheet in mode 1, and the ShowerFragment in the
     * default mode.
     */
    public final Object extra;

    public final int mode;

    public CalendarClickListener(Object owner, Object extra, int mode) {
        this.owner = owner;
        this.extra = extra;
        this.mode = mode;
    }

    /**
     * Shortcut for mode 1; the arguments are stored crosswise, with menu in extra and fragment in
     * owner, to match the casts in that branch.
     */
    public CalendarClickListener(BottomSheetDialog menu, CalendarFragment fragment) {
        this.mode = 1;
        this.extra = menu;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Tapped calendar day without a shower
            case 0: {
                final CalendarFragment fragment = (CalendarFragment) owner;
                final LocalDate date = (LocalDate) extra;
                // runOnUiThread runs the task at once when already on the UI thread, and otherwise
                // posts it to that thread.
                fragment.activity.runOnUiThread(new CalendarAddTask(fragment, date, 2));
                break;
            }
            // Opens the progress screen from the calendar menu
            case 1: {
                final BottomSheetDialog menu = (BottomSheetDialog) extra;
                final CalendarFragment fragment = (CalendarFragment) owner;
                menu.dismiss();
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_navigation_calendar_to_navigation_progress, null, null);
                break;
            }
            // Shower finished: run the shower action and go to the calendar
            default: {
                final BottomSheetDialog menuView = (BottomSheetDialog) owner;
                final ShowerFragment showerFragment = (ShowerFragment) extra;
                menuView.dismiss();
                LifecycleOwner viewLifecycleOwner = showerFragment.getLifecycleOwner();
                // The rate-dialog check is skipped without a lifecycle owner, but the navigation
                // below happens either way.
                if (viewLifecycleOwner != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> showerFragment.marketingManager.considerShowingRateDialog((Continuation) continuation));
                }
                NavHostFragment.findNavController(showerFragment)
                        .navigate(R.id.action_navigation_shower_to_navigation_calendar, null, null);
            }
        }
    }
}
