/*
 * Stores the view holder and item it was made for. When clicked, it starts BlogPostActivity from
 * the holder's activity, with the post's link as the url extra.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.brivilio.coldshowerpro.ui.blog.BlogPostActivity;

import app.ui.observers.BlogAdapter;
import app.ui.observers.BlogPost;

/**
 * A tap on a list item; mode 1 opens the tapped blog post in BlogPostActivity.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final int mode;

    public ItemClickListener(Object holder, Object item, int mode) {
        this.holder = holder;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // These casts throw ClassCastException unless holder is a BlogAdapter.BlogViewHolder and
        // item is a BlogPost.
        BlogAdapter.BlogViewHolder blogViewHolder = (BlogAdapter.BlogViewHolder) holder;
        Intent intent = new Intent(blogViewHolder.activity, BlogPostActivity.class);
        intent.putExtra("url", ((BlogPost) item).link);
        blogViewHolder.activity.startActivity(intent);
    }
}
