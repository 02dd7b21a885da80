/*
 * Binds the shower log screen. The constructor takes the title text, wrapper, list, empty-state
 * layout and floating add button from the inflated tree, hands them to LogsBaseBinding, registers
 * itself on the root and requests a first bind. With nothing bound to data, executeBindings only
 * clears dirty bit 0x1, which the constructor and invalidateAll set, so hasPendingBindings turns
 * false once it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilio.coldshowerpro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LogsBinding extends LogsBaseBinding  {

    /**
     * The root ConstraintLayout takes slot 0 and the five ids take slots 1 to 5, six slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.fragment_name, 1);
        viewIds.put(R.id.logs_wrapper, 2);
        viewIds.put(R.id.list_of_showers, 3);
        viewIds.put(R.id.no_events_label, 4);
        viewIds.put(R.id.add_shower, 5);
    }

    public long dirtyFlags = -1;
    public LogsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private LogsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) views[5], (TextView) views[1], (RecyclerView) views[3]
                , (LinearLayout) views[2], (LinearLayout) views[4]
                );
        ((ConstraintLayout) views[0]).setTag(null);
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
        // This layout declares no variables, so every id is refused.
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
