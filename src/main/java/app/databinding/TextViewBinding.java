package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.R;

public class TextViewBinding extends TextBaseBinding  {

    public long dirtyFlags = -1;
    public TextViewBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is needed because the only slot, 0, is the root. The root must be a TextView
        // or the cast fails.
        super(bindingComponent, root, 0
                , (TextView) ViewDataBinding.i(bindingComponent, root, 1, null)[0]
                );
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void c() {
        // Nothing is bound from data here, so this only drops pending flags.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
