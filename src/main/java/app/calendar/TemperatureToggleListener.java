/*
 * Persists the switch that shows temperatures instead of durations on calendar days, then redraws
 * the calendar so every cell rebinds with the new setting.
 */
package app.calendar;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TemperatureToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final BottomSheetDialog menu;

    public final CalendarFragment fragment;

    public TemperatureToggleListener(BottomSheetDialog menu, CalendarFragment fragment) {
        this.menu = menu;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final BottomSheetDialog menu = this.menu;
        final CalendarFragment fragment = this.fragment;
        menu.dismiss();
        SharedPreferences.Editor editor = fragment.app.getSettings().prefs.edit();
        editor.putBoolean("showTemperatureOnCalendarDays", isChecked);
        editor.apply();
        // The redraw shows the change because apply has already updated the in-memory value that
        // CalendarDayBinder reads under the same key on each bind.
        fragment.calendar.notifyCalendarChanged();
    }
}
