/*
 * Shows BlogPost items in a RecyclerView. Each row is inflated from the blog_post layout into a
 * CardBaseBinding, bound by setting the post as binding variable 3, and given a click listener on
 * its card. Item ids come from post ids, and diffing uses a BlogDiffCallback in post mode, so the
 * list must hold only BlogPost items.
 */
package app.ui.observers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.CardBaseBinding;

import clicks.ItemClickListener;

import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.R;

import kotlin.jvm.internal.Intrinsics;

public final class BlogAdapter extends ListAdapter {

    public final MainActivity activity;

    /**
     * Keeps the inflated binding so that each rebind reuses it. Construction fails if the activity
     * is null.
     */
    public static final class BlogViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final MainActivity activity;

        public final CardBaseBinding binding;

        public BlogViewHolder(MainActivity activity, CardBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(activity, "activity");

            this.activity = activity;
            this.binding = binding;
        }
    }

    public BlogAdapter(MainActivity activity) {
        // Kind 0 makes BlogDiffCallback compare items as blog posts.
        super(new BlogDiffCallback(0));

        this.activity = activity;
    }

    @Override
    public long getItemId(int position) {
        // Uses the post's long id as the item id, which stays fixed across list updates.
        return ((BlogPost) getItem(position)).id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        BlogPost blogPost = (BlogPost) item;
        BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
        // executePendingBindings applies the new post at once rather than on a later frame, so a
        // recycled row does not show the previous post's data.
        blogViewHolder.binding.setVariable(3, blogPost);
        blogViewHolder.binding.executePendingBindings();
        // Setting a fresh listener on every bind replaces the one left from the row's previous
        // post.
        blogViewHolder.binding.cardView.setOnClickListener(new ItemClickListener(blogViewHolder, blogPost, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // unused read of static binding state
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because RecyclerView adds the row view itself.
        CardBaseBinding binding = (CardBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.blog_post, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        return new BlogViewHolder(this.activity, binding);
    }
}
