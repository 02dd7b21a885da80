/*
 * Opens the blog tab, checks that both posts are listed, then follows the first post into its own
 * activity and back out. The intro flag is stored first, so no first-run dialog covers the screen.
 */
package com.brivilio.coldshowerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;

import com.brivilio.coldshowerpro.ui.blog.BlogPostActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** The blog and a post. */
public class BlogScreenTest extends AppTest {
    @Test
    public void listShowsPostsAndATapOpensThePost() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("introDialogShown", true).commit();
        MainActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_blog);
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView posts = activity.findViewById(R.id.posts);
        // Exactly two rows are bound, one per post, so getChildAt(0) is the first post.
        assertEquals(2, posts.getChildCount());
        android.view.View first = posts.getChildAt(0);
        StringBuilder texts = new StringBuilder();
        // The gathered text is the assertion message, so a failure shows what the list did
        // display.
        StartApp.collectTexts(posts, texts);
        assertTrue(texts.toString(), texts.toString().contains("5 Easy Tips to Help You Start Taking Cold Showers")
                && texts.toString().contains("5 Tips to Get the Most of your Cold Shower App"));

        first.performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back and then built by hand.
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BlogPostActivity.class.getName(), open.getComponent().getClassName());
        String url = open.getStringExtra("url");
        assertEquals("https://blog.example/5-easy-tips-to-help-you-start-taking-cold-showers", url);

        BlogPostActivity post = Robolectric.buildActivity(BlogPostActivity.class, open).setup().get();
        WebView web = post.findViewById(R.id.web_view);
        // The post page must load exactly the URL it was given in the intent.
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        MenuItem up = new RoboMenuItem(android.R.id.home);
        // The up button is handled, returning true, and it finishes the post activity.
        assertTrue(post.onOptionsItemSelected(up));
        assertTrue(post.isFinishing());
    }
}
