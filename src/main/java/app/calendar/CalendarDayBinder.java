/*
 * Binds each day cell of the month calendar. It looks up the day's shower by epoch day in the view
 * model, then sets the cell's text, colour, background and tap handler. Days outside the month are
 * greyed and inert. Empty days show the day number, with a highlight for today, and open the add
 * flow. Days with a shower show its duration, or its temperature when the calendar preference asks
 * for it, on a temperature gradient, and open the shower menu.
 */
package app.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.view.MonthDayBinder;
import com.kizitonwose.calendar.view.ViewContainer;

import com.brivilio.coldshowerpro.R;
import app.repository.ShowerRecord;
import app.ui.AnimationEndListener;
import app.ui.FormatUtils;
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;

import java.time.LocalDate;

public final class CalendarDayBinder implements MonthDayBinder {

    public final CalendarFragment fragment;

    public CalendarDayBinder(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(ViewContainer container, Object data) {
        final CalendarDayViewHolder view = (CalendarDayViewHolder) container;
        final CalendarDay day = (CalendarDay) data;
        final LocalDate date = day.getDate();
        final TextView textView = view.dayNumber;
        final CalendarFragment fragment = this.fragment;

        // MonthDate marks a day inside the displayed month
        final boolean inInMonthRange = day.getPosition() == DayPosition.MonthDate;
        // Keys are epoch-day counts, so a date 100 days after the epoch looks up key 100; a
        // missing key means no shower that day.
        final ShowerRecord shower = fragment.viewModel.days.get(date.toEpochDay());
        final boolean isToday = date.equals(fragment.getToday());
        // Cells are reused for other days, so each bind starts from the normal typeface.
        textView.setTypeface(null, Typeface.NORMAL);
        if (inInMonthRange) {
            if (shower == null) {
                if (isToday) {
                    textView.setText(String.valueOf(date.getDayOfMonth()));
                    textView.setTextColor(fragment.getColor(R.color.black));
                    final int gradient = R.drawable.today_day;
                    textView.setBackground(ContextCompat.getDrawable(fragment.activity, gradient));
                } else {
                    textView.setText(String.valueOf(date.getDayOfMonth()));
                    textView.setTextColor(fragment.getColor(R.color.black));
                    textView.setBackground(null);
                }
                // Every branch sets its own listener, because a reused cell may still carry one
                // from another day.
                textView.setOnClickListener(new CalendarClickListener(fragment, date, 0));
            } else {
                final String formattedShower;
                // This is read from preferences on every bind, so a change shows once the calendar
                // rebinds its cells.
                final boolean showTemperature =
                        fragment.app.getSettings().prefs.getBoolean("showTemperatureOnCalendarDays", false);
                if (showTemperature) {
                    final boolean useFahrenheit = fragment.app.getSettings().getUseFahrenheit();
                    // The value is converted only for display when Fahrenheit is on; for example,
                    // 10.0 becomes 10.0 * 1.8 + 32 = 50.0 and shows as "50.0°".
                    final Float temperature = useFahrenheit && shower.temperature != null
                            ? Float.valueOf((float) (shower.temperature * 1.8 + 32)) : shower.temperature;
                    // A shower without a temperature shows N/A. The format uses the default
                    // locale, so the decimal separator may be a comma.
                    formattedShower = shower.temperature == null ? "N/A" :
                            String.format("%.1f", temperature) + "°";
                } else {
                    formattedShower = FormatUtils.formatter.formatDuration(shower.duration);
                }
                textView.setText(formattedShower);
                textView.setTextColor(fragment.getColor(R.color.white));

                // The gradient is chosen from the temperature even when the cell shows the
                // duration, including when that temperature is null.
                final int gradient = fragment.app.getSettings().gradientForTemperature(shower.temperature);
                textView.setBackground(ContextCompat.getDrawable(fragment.activity, gradient));
                // Today's cell is bold and bounces on every bind that draws it.
                if (isToday) {
                    textView.setTypeface(null, Typeface.BOLD);
                    Context context = textView.getContext();
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.slow_bounce);
                    animation.setAnimationListener(new AnimationEndListener(null));
                    textView.startAnimation(animation);
                }
                textView.setOnClickListener(new DayMenuClickListener(textView, fragment, shower, 0));
            }
        } else {
            // Days outside the displayed month are drawn grey with no background.
            // A tap on them does nothing.
            textView.setText(String.valueOf(date.getDayOfMonth()));
            textView.setTextColor(fragment.getColor(R.color.middle_gray));
            textView.setBackground(null);
            textView.setOnClickListener(null);
        }
    }

    @Override
    public ViewContainer create(View view) {
        // Each cell view gets a holder that caches its day-number TextView.
        return new CalendarDayViewHolder(view);
    }
}
