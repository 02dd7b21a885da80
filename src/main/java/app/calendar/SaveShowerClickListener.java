/*
 * Saves a shower entered in the calendar's add-shower sheet for a chosen day. It closes the sheet,
 * turns the LocalDate into epoch milliseconds and remembers the entered duration and temperature
 * as defaults. It then adds the record in a coroutine on the calendar fragment's lifecycle scope.
 */
package app.calendar;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.databinding.AddShowerBaseBinding;
import app.repository.ShowerRecord;
import app.settings.ShowerPrefs;
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Objects;

public final class SaveShowerClickListener implements View.OnClickListener {

    public final BottomSheetDialog menu;

    public final CalendarFragment fragment;

    public final LocalDate date;

    public final AddShowerBaseBinding binding;

    public SaveShowerClickListener(BottomSheetDialog menu, CalendarFragment fragment, LocalDate date,
                                   AddShowerBaseBinding binding) {
        this.menu = menu;
        this.fragment = fragment;
        this.date = date;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        final BottomSheetDialog menu = this.menu;
        final CalendarFragment fragment = this.fragment;
        final LocalDate date = this.date;
        final AddShowerBaseBinding binding = this.binding;
        menu.dismiss();
        // This throws NullPointerException when settings are missing, after the sheet is already
        // closed.
        Objects.requireNonNull(fragment.app.getSettings());
        Log.i("[ColdShower] AppSettings", "Converting LocalDate " + date);
        final int dayOfMonth = date.getDayOfMonth();
        // Calendar months are zero-based
        final int month = date.getMonthValue() - 1;
        final int year = date.getYear();
        final Calendar calendar = Calendar.getInstance();
        // Only year, month and day are replaced, so the timestamp keeps the current time of day;
        // for example, monthValue 3 becomes Calendar month 2.
        calendar.set(year, month, dayOfMonth);
        final long start = calendar.getTimeInMillis();
        // The cast truncates the value to a whole number.
        final int duration = (int) binding.timeIncrement.getValue();
        // This is null when temperature tracking is off, so the record then has no temperature.
        final Float temperature = fragment.app.getSettings().getTemperatureEnabled() ?
                binding.temperatureIncrement.getValue() : null;
        final ShowerPrefs prefs = fragment.app.getSettings();
        SharedPreferences.Editor editor = prefs.prefs.edit();
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.putInt("showerTotalTime", duration);
        editor.apply();
        // A null temperature keeps the previously stored default.
        if (temperature != null) {
            final float t = temperature;
            prefs.setShowerTemperature(t);
        }
        final ShowerRecord shower = new ShowerRecord(
                start, duration, temperature);
        LifecycleOwner viewLifecycleOwner = fragment.lifecycleOwner;
        // Without a lifecycle owner nothing is saved, though the defaults above were already
        // written.
        if (viewLifecycleOwner != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> AddShowerEventContinuationKt.addShowerEvent(fragment, shower, (Continuation) continuation));
        }
    }
}
