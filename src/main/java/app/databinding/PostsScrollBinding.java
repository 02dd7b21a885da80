/*
 * Binds the posts screen, whose root is a ScrollView holding a title text and the posts
 * RecyclerView. The constructor maps both views into PostsBaseBinding, registers itself on the
 * root and asks for a first bind. No data is written to views here, so executeBindings only clears
 * dirty bit 0x2, which the constructor and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.observers.BlogViewModel;
import com.brivilio.coldshowerpro.R;

public class PostsScrollBinding extends PostsBaseBinding  {

    /**
     * Slot 0 is the root ScrollView, whose tag is cleared below; slots 1 and 2 come from these
     * ids.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.fragment_name, 1);
        viewIds.put(R.id.posts, 2);
    }

    public long dirtyFlags = -1;
    public PostsScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private PostsScrollBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (TextView) views[1], (RecyclerView) views[2]
                );
        ((ScrollView) views[0]).setTag(null);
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
    public void setViewModel(BlogViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so a BlogViewModel can only be handed over through
        // setViewModel.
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
