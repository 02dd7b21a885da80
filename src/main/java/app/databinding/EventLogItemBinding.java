/*
 * Binds one shower event row. The constructor maps the date, the time and temperature wrappers,
 * labels and values, and the share and delete layouts out of the inflated tree and passes them to
 * ShowerItemMenuBinding. It then registers itself on the root and queues a first bind. Its only
 * dirty bit, 0x2, is set by the constructor and invalidateAll and cleared by executeBindings,
 * which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.R;

public class EventLogItemBinding extends ShowerItemMenuBinding  {

    /**
     * Ten ids fill slots 1 to 10 and the root LinearLayout takes slot 0, which is why eleven slots
     * are requested.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.event_date, 1);
        viewIds.put(R.id.data_layer, 2);
        viewIds.put(R.id.timeWrapper, 3);
        viewIds.put(R.id.timeLabel, 4);
        viewIds.put(R.id.time, 5);
        viewIds.put(R.id.temperatureWrapper, 6);
        viewIds.put(R.id.temperatureLabel, 7);
        viewIds.put(R.id.temperature, 8);
        viewIds.put(R.id.share_twitter, 9);
        viewIds.put(R.id.delete_shower_event, 10);
    }

    public long dirtyFlags = -1;
    public EventLogItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private EventLogItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) views[2], (LinearLayout) views[10], (TextView) views[1]
                , (LinearLayout) views[9], (TextView) views[8], (TextView) views[7]
                , (LinearLayout) views[6], (TextView) views[5], (TextView) views[4]
                , (LinearLayout) views[3]
                );
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // Variable 4 is accepted but not used by this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value passed for id 4 is dropped and no dirty bit is set, so no rebind follows.
        switch (variableId) {
            case 4:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
