/*
 * Gives access to the web view of activity_blog_post. With no variables or observed fields, every
 * binding hook does nothing and nothing is ever pending.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.R;

/**
 * Binding of activity_blog_post: the web view that shows a post.
 */
public class ActivityBlogPostBinding extends ViewDataBinding {
    public final WebView webView;

    public ActivityBlogPostBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // webView is null if the layout has no view with the web_view id.
        webView = root.findViewById(R.id.web_view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings never has work to do here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
