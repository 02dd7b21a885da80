/*
 * Base for the calendar screen binding; it keeps the app bar, calendar view, menu icon and wrapped
 * legend binding as public final fields, and it declares setViewModel for subclasses to take a
 * CalendarViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.kizitonwose.calendar.view.CalendarView;

import app.calendar.CalendarViewModel;
import app.calendar.LegendLayoutBinding;

public abstract class CalendarBaseBinding extends ViewDataBinding {
    public abstract void setViewModel(CalendarViewModel viewModel);
    public final AppBarLayout appBar;
    public final CalendarView calendarView;
    public final ImageView menuButtonIcon;
    /**
     * May be null when the concrete binding finds no legend view to wrap.
     */
    public final LegendLayoutBinding legendLayout;
    public CalendarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar, ImageView menuButtonIcon, CalendarView calendarView
            , LegendLayoutBinding legendLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.calendarView = calendarView;
        this.menuButtonIcon = menuButtonIcon;
        this.legendLayout = legendLayout;
    }
    public static final int layoutId = 0;
}
