/*
 * Builds the blog screen: inflates the data-bound layout, binds a newly constructed BlogViewModel
 * with the view's lifecycle as owner, and attaches a BlogAdapter to a vertical RecyclerView. The
 * model's posts LiveData is then observed for as long as the view exists, through a
 * ScreenDataObserver given the adapter and a starting index of 0.
 */
package com.brivilio.coldshowerpro.ui.blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ShowerApplication
import app.databinding.PostsBaseBinding
import app.ui.observers.BlogViewModel
import app.ui.observers.ScreenDataObserver
import app.ui.observers.BlogAdapter

/*
 * A scrollable list of blog posts.
 */
class BlogFragment: Fragment() {
    private lateinit var activity: MainActivity
    private lateinit var app: ShowerApplication
    private lateinit var binding: PostsBaseBinding
    private lateinit var model: BlogViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The generic inflate result is cast to PostsBaseBinding; a layout generating a different
        // binding class would fail here with ClassCastException.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_blog, container, false, null) as PostsBaseBinding
        // requireActivity throws if the fragment is detached, and the cast requires the host to be
        // MainActivity.
        activity = requireActivity() as MainActivity
        app = activity.application as ShowerApplication
        app.repository
        PreferenceManager.getDefaultSharedPreferences(app)

        // Built directly rather than through a ViewModelProvider, so each view creation gets a
        // fresh model.
        model = BlogViewModel(app)
        binding.setViewModel(model)
        binding.lifecycleOwner = viewLifecycleOwner

        val posts = BlogAdapter(activity)
        val layout = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false)
        binding.postsList.layoutManager = layout
        binding.postsList.adapter = posts

        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view registers a new observer instead of piling onto a destroyed one.
        model.posts.observe(viewLifecycleOwner, ScreenDataObserver(posts, DEFAULT_INDEX))
        return binding.root
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
