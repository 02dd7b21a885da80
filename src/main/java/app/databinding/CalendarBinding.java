/*
 * Binds the calendar layout. The constructor maps the app bar, menu icon and calendar view from
 * the inflated tree, wraps the legend view in a LegendLayoutBinding, and registers itself on the
 * root before a first bind is scheduled. Dirty bit 0x2 is the only one set, by the constructor and
 * by invalidateAll, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.kizitonwose.calendar.view.CalendarView;

import java.util.Objects;

import app.calendar.CalendarViewModel;
import app.calendar.LegendLayoutBinding;

public class CalendarBinding extends CalendarBaseBinding  {

    /**
     * Slot 1, the app bar, is not listed here, so mapBindings fills it from the view's binding tag
     * rather than its id; slots 0 and 1 are then cleared with setTag(null).
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.legendLayout, 2);
        viewIds.put(R.id.calendar_menu_btn, 3);
        viewIds.put(R.id.calendarView, 4);
    }

    public long dirtyFlags = -1;
    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (AppBarLayout) views[1], (ImageView) views[3], (CalendarView) views[4]
                // the included legend layout is wrapped in its own view binding when present
                , (views[2] != null)
                        ? new LegendLayoutBinding((LinearLayout) Objects.requireNonNull((View) views[2], "rootView"))
                        : null
                );
        this.appBar.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setViewModel(CalendarViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
