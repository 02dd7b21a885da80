/*
 * Base for the posts screen binding; it keeps the posts RecyclerView and declares setViewModel for
 * subclasses to take a BlogViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.observers.BlogViewModel;

public abstract class PostsBaseBinding extends ViewDataBinding {
    public abstract void setViewModel(BlogViewModel viewModel);
    public final RecyclerView postsList;
    /**
     * Only postsList is kept as a field; callers reach the list through it.
     */
    public PostsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView fragmentName, RecyclerView postsList
            ) {
        super(bindingComponent, root, localFieldCount);
        this.postsList = postsList;
    }
    public static final int layoutId = 0;
}
