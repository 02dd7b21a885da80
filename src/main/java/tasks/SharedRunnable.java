/*
 * Runs one of several UI jobs on a fragment chosen by mode. target is cast to the fragment type
 * that mode needs, so a mismatched target fails with a ClassCastException. Modes 1, 4 and 6 build
 * a bottom sheet, wire its buttons to listeners that receive the sheet and the fragment, and show
 * it. Every other mode scrolls the progress list.
 */
package tasks;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.brivilio.coldshowerpro.ui.progress.ProgressFragment;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import achievements.Achievement;
import app.calendar.ActionClickListener;
import app.calendar.CalendarClickListener;
import app.calendar.MenuClickListener;
import app.calendar.TemperatureToggleListener;
import app.databinding.AddShowerBaseBinding;
import app.databinding.SwitchRowBaseBinding;
import app.progress.BottomSheetExpandListener;

/**
 * UI work posted to the main thread; mode picks it: 1 the done popup of a finished shower (extra
 * holds the achievements it unlocked), 4 the add-shower sheet of the progress screen, 6 the options
 * sheet of the calendar, 7 the progress list scrolled to its newest shower.
 */
public final class SharedRunnable implements Runnable {
    public final Object target;
    /**
     * Read only in mode 1, where it must be a list of achievements; it is null when the
     * two-argument constructor is used.
     */
    public final Object extra;
    public final int mode;

    public SharedRunnable(Object target, Object extra, int mode) {
        this.target = target;
        this.extra = extra;
        this.mode = mode;
    }

    public SharedRunnable(Object target, int mode) {
        this(target, null, mode);
    }

    @Override
    public void run() {
        switch (mode) {
            case 1: {
                ShowerFragment fragment = (ShowerFragment) target;
                BottomSheetDialog popup = new BottomSheetDialog(fragment.mainActivity);
                // Inflated with a null parent, so the layout's root params are ignored until the
                // popup adopts the view.
                View view = fragment.getLayoutInflater().inflate(R.layout.done_popup, null);
                StringBuilder names = new StringBuilder();
                // Each name is followed by a newline, and trim then drops the last one. An empty
                // list leaves the text blank.
                for (Object achievement : (List<?>) extra) {
                    names.append(((Achievement) achievement).getName(fragment.getResources())).append('\n');
                }
                ((TextView) view.findViewById(R.id.done_achievements)).setText(names.toString().trim());
                view.findViewById(R.id.done_button).setOnClickListener(new CalendarClickListener(popup, fragment, 2));
                popup.setContentView(view);
                popup.show();
                return;
            }
            case 4: {
                ProgressFragment fragment = (ProgressFragment) target;
                BottomSheetDialog menu = new BottomSheetDialog(fragment.activity);
                AddShowerBaseBinding binding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.add_shower_menu, null, false);
                // The save listener gets the same binding the sliders were bound to, together with
                // the sheet and the fragment.
                fragment.bindSettingsSliders(binding);
                binding.saveButton.setOnClickListener(new ActionClickListener(menu, fragment, binding, 3));
                binding.cancelButton.setOnClickListener(new MenuClickListener(menu, 0));
                menu.setContentView(binding.getRoot());
                // The show listener is set before show(), which is when it fires.
                menu.setOnShowListener(BottomSheetExpandListener.INSTANCE);
                menu.show();
                return;
            }
            case 6: {
                CalendarFragment fragment = (CalendarFragment) target;
                BottomSheetDialog menu = new BottomSheetDialog(fragment.activity);
                SwitchRowBaseBinding binding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.calendar_menu, null, false);
                // The switch is set from the stored preference, default off, before its listener
                // is attached, so this first setChecked does not trigger the listener.
                binding.daySwitch.setChecked(fragment.app.getSettings().prefs.getBoolean("showTemperatureOnCalendarDays", false));
                binding.daySwitch.setOnCheckedChangeListener(new TemperatureToggleListener(menu, fragment));
                binding.showLogsButton.setOnClickListener(new CalendarClickListener(menu, fragment));
                menu.setContentView(binding.getRoot());
                menu.show();
                return;
            }
            default: {
                ProgressFragment fragment = (ProgressFragment) target;
                // Position 0 is the top of the list.
                fragment.binding.logsList.scrollToPosition(0);
            }
        }
    }
}
