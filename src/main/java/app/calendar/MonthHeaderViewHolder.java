/*
 * Wraps one month header view of the calendar, finding its title TextView by id once and failing
 * at once if the layout lacks it.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.ViewContainer;

import com.brivilio.coldshowerpro.R;

public final class MonthHeaderViewHolder extends ViewContainer {

    public final TextView header;

    public MonthHeaderViewHolder(View view) {
        super(view);
        TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.month_header);
        if (header == null) {
            // The message carries the full resource name of the missing id, in package:type/entry
            // form.
            String missingId = view.getResources().getResourceName(R.id.month_header);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The header layout's root must be a ConstraintLayout
        ConstraintLayout layout = (ConstraintLayout) view;
        this.header = header;
    }
}
