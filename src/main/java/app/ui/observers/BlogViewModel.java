/*
 * Holds a fixed list of blog posts as LiveData for observers. The list is built once, when the
 * view model is created, and holds two posts at level Easy with no summary.
 */
package app.ui.observers;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ShowerApplication;

import java.util.List;

public final class BlogViewModel extends AndroidViewModel {
    public final MutableLiveData<List<BlogPost>> posts;

    public BlogViewModel(ShowerApplication application) {
        super(application);
        // Ids 1 and 2 must stay distinct, because the adapter uses them both as stable item ids
        // and for diff identity.
        this.posts = new MutableLiveData<>(CollectionsKt.listOf(new BlogPost[]{new BlogPost(1L, R.drawable.start_cold_showers_medium, "5 Easy Tips to Help You Start Taking Cold Showers", "Easy", "https://blog.example/5-easy-tips-to-help-you-start-taking-cold-showers", null, 32), new BlogPost(2L, R.drawable.cold_shower_tips_medium, "5 Tips to Get the Most of your Cold Shower App", "Easy", "https://blog.example/5-tips-to-get-the-most-of-your-cold-shower-app", null, 32)}));
    }
}
