/*
 * Binds a layout that is nothing but one TextView. The constructor asks mapBindings for a single
 * slot with no id map, takes the root found there as the text view, registers itself on the root
 * and queues a first bind. executeBindings only clears dirty bit 0x2, which the constructor and
 * invalidateAll set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.R;

public class TextViewBinding extends TextBaseBinding  {

    public long dirtyFlags = -1;
    public TextViewBinding(DataBindingComponent bindingComponent, View root) {
        // The root must be a TextView, or the cast of slot 0 throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
                );
        this.textView.setTag(null);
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
