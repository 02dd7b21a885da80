/*
 * Holds the day-number TextView of one calendar cell, taken once from the cell's data binding so
 * each bind can reuse it.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import com.kizitonwose.calendar.view.ViewContainer;

import app.databinding.TextBaseBinding;

public final class CalendarDayViewHolder extends ViewContainer {

    public final TextView dayNumber;

    public CalendarDayViewHolder(View view) {
        super(view);
        TextBaseBinding binding = (TextBaseBinding) DataBindingUtil.bind(view);
        TextView dayNumber = binding.textView;
        this.dayNumber = dayNumber;
    }
}
