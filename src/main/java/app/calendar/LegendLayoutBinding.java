/*
 * Wraps an already inflated calendar_legend root and looks up no child views, so getRoot only
 * returns that root.
 */
package app.calendar;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of calendar_legend, the row of weekday letters above the calendar.
 */
public final class LegendLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public LegendLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
