package app.ui.observers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v;

import app.databinding.CardBaseBinding;

import clicks.ItemClickListener;

import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.R;

import util.Checks;

public final class BlogAdapter extends v {

    public final MainActivity activity;

    /**
     * Holds one card's binding. The activity is checked non-null when the holder is built.
     */
    public static final class BlogViewHolder extends RecyclerView.a0_2 {
        public static final int VIEW_TYPE = 0;

        public final MainActivity activity;

        public final CardBaseBinding binding;

        public BlogViewHolder(MainActivity activity, CardBaseBinding binding) {
            super(binding.e_4);
            Checks.checkParameterNotNull(activity, "activity");

            this.activity = activity;
            this.binding = binding;
        }
    }

    public BlogAdapter(MainActivity activity) {
        // Kind 0 selects blog-post comparison in the diff callback.
        super(new BlogDiffCallback(0));

        this.activity = activity;
    }

    @Override
    public long b(int position) {
        // The post id doubles as the item id, so ids must be unique within the list.
        return ((BlogPost) d.f.get(position)).id;
    }

    @Override
    public void e(RecyclerView.a0_2 holder, int position) {
        Checks.checkParameterNotNull(holder, "holder");
        Object item = d.f.get(position);
        Checks.checkNotNullValue(item, "getItem(position)");
        BlogPost blogPost = (BlogPost) item;
        BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
        blogViewHolder.binding.o(3, blogPost);
        blogViewHolder.binding.d();
        // The listener is replaced on every bind, so a recycled holder's click carries the post it
        // now shows, not an earlier one.
        blogViewHolder.binding.cardView.setOnClickListener(new ItemClickListener(blogViewHolder, blogPost, 1));
    }

    @Override
    public RecyclerView.a0_2 g(ViewGroup parent, int viewType) {
        Checks.checkParameterNotNull(parent, "parent");
        // unused reads of static binding state
        int defaultId = CardBaseBinding.defaultId;
        androidx.databinding.d_2 component = f_2.a;
        // parent supplies layout params only. Attaching the view is left to RecyclerView, hence
        // false.
        CardBaseBinding binding = (CardBaseBinding) ViewDataBinding.f(LayoutInflater.from(parent.getContext()), R.layout.blog_post, parent, false, null);
        Checks.checkNotNullValue(binding, "inflate(layoutInflater, parent, false)");
        return new BlogViewHolder(this.activity, binding);
    }
}
