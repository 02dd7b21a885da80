/*
 * Binds the add-shower layout. The constructor collects the menu label, date picker, time and
 * temperature increment views and the cancel and add buttons from the inflated tree and hands them
 * to AddShowerBaseBinding. It then registers itself on the root and schedules a first bind. No
 * variables or observed fields are bound, so executeBindings only clears the dirty bit that the
 * constructor and invalidateAll set, and hasPendingBindings reports on that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.views.TemperatureIncrementView;
import com.brivilio.coldshowerpro.views.TimeIncrementView;

public class AddShowerBinding extends AddShowerBaseBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root LinearLayout, so seven slots are requested.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.menu_name, 1);
        viewIds.put(R.id.datePicker, 2);
        viewIds.put(R.id.edit_time, 3);
        viewIds.put(R.id.edit_temperature, 4);
        viewIds.put(R.id.cancel_btn, 5);
        viewIds.put(R.id.add_shower_btn, 6);
    }

    public long dirtyFlags = -1;
    public AddShowerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private AddShowerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (Button) views[6], (Button) views[5], (DatePicker) views[2], (TemperatureIncrementView) views[4]
                , (TimeIncrementView) views[3], (TextView) views[1]
                );
        ((LinearLayout) views[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where the data binding
        // library looks to find an existing binding for a view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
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
            dirtyFlags = 0x1L;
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
