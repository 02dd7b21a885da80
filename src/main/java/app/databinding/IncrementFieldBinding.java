/*
 * Binds an increment field layout made of a label, decrement and increment image buttons and an
 * edit text. The constructor maps these four views into EditFieldBaseBinding, registers itself on
 * the root view and queues a first bind. No variables are accepted and no fields are observed, so
 * executeBindings only clears dirty bit 0x1, which the constructor and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.R;

public class IncrementFieldBinding extends EditFieldBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.label, 1);
        viewIds.put(R.id.decrement_btn, 2);
        viewIds.put(R.id.edit_field, 3);
        viewIds.put(R.id.increment_btn, 4);
    }

    public long dirtyFlags = -1;
    public IncrementFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root LinearLayout at 0 and the four views at the slots given in
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private IncrementFieldBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (ImageButton) views[2], (EditText) views[3], (ImageButton) views[4]
                , (TextView) views[1]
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until bindings next run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
