package app.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.b_2;

import com.brivilio.coldshowerpro.R;
import app.databinding.TextBaseBinding;

public final class CalendarDayViewHolder extends b_2 {

    public final TextView dayNumber;

    public CalendarDayViewHolder(View view) {
        super(view);
        // The view must be the root of the calendar_day layout. Binding once here lets each bind
        // touch only the cached dayNumber.
        TextBaseBinding binding = (TextBaseBinding) DataBindingUtil.bind(
                ViewDataBinding.checkAndCastToBindingComponent(null), view, R.layout.calendar_day);
        TextView dayNumber = binding.dayNumber;
        this.dayNumber = dayNumber;
    }
}
