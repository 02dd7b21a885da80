/*
 * Shows a web page inside the app. It inflates the bound layout, gives its WebView a plain
 * WebViewClient, loads the URL passed in the "url" intent extra and turns on the action bar's up
 * button, which onOptionsItemSelected maps to a back press.
 */
package com.brivilio.coldshowerpro.ui.blog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.brivilio.coldshowerpro.R;

import databinding.ActivityBlogPostBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BlogPostActivity extends AppCompatActivity {
    public ActivityBlogPostBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The view is inflated with no parent and not attached, then set as the content view
        // below.
        ActivityBlogPostBinding inflate = (ActivityBlogPostBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_blog_post, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        ActivityBlogPostBinding activityBlogPostBinding = null;
        setContentView(inflate.getRoot());
        ActivityBlogPostBinding activityBlogPostBinding2 = this.binding;
        // binding was assigned just above from a value already checked for null, so this branch is
        // never taken.
        if (activityBlogPostBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBlogPostBinding2 = null;
        }
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        activityBlogPostBinding2.webView.setWebViewClient(new WebViewClient());
        String stringExtra = getIntent().getStringExtra("url");
        // With no "url" extra the WebView stays blank.
        if (stringExtra != null) {
            ActivityBlogPostBinding activityBlogPostBinding3 = this.binding;
            if (activityBlogPostBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityBlogPostBinding = activityBlogPostBinding3;
            }
            activityBlogPostBinding.webView.loadUrl(stringExtra);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The arrow this shows is reported as android.R.id.home, which onOptionsItemSelected
            // handles.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // Up button in the action bar
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        // Every other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
