/*
 * Binds a row holding a material switch and a show-logs layout. The constructor maps both from the
 * inflated tree into SwitchRowBaseBinding, clears the root's tag, registers the binding on the
 * root and requests a first bind. With no variables or observed fields, executeBindings only
 * clears dirty bit 0x1, which the constructor and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class DayViewSwitchBinding extends SwitchRowBaseBinding  {

    /**
     * Slot 0 is the root LinearLayout, so three slots cover the root and the two mapped ids.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.day_view_switch, 1);
        viewIds.put(R.id.show_logs, 2);
    }

    public long dirtyFlags = -1;
    public DayViewSwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private DayViewSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (SwitchMaterial) views[1], (LinearLayout) views[2]
                );
        ((LinearLayout) views[0]).setTag(null);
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
        // No variable ids are accepted, so setVariable on this binding always reports false.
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
