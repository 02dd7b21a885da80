/*
 * Builds the profile screen: inflates the data-bound layout, binds a new ProfileViewModel, creates
 * a time chart and a temperature chart over their views, and shows the stored user name or a
 * placeholder. Four repository LiveData values are observed through CalendarDataObserver or
 * ProfileDataObserver, each given this fragment and a small integer code. A
 * ProfilePreferenceListener is also registered on the default shared preferences. Achievement
 * icons are built by createAchievementView and added by addAchievementView, and
 * showAchievementDetails opens a bottom sheet for a single achievement. These public methods use
 * binding and activity, so they can only run after onCreateView.
 */
package com.brivilio.coldshowerpro.ui.profile

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ShowerApplication
import com.google.android.material.bottomsheet.BottomSheetDialog
import charts.ProgressChartBase
import charts.TemperatureChart
import charts.TimeChart
import intro.DismissClickListener
import achievements.Achievement
import app.calendar.ActionClickListener
import app.databinding.ProfileBaseBinding
import databinding.AchievementDetailPopupBinding
import app.ui.handlers.CalendarDataObserver
import app.ui.handlers.ProfileClickHandler
import app.ui.handlers.ProfileDataObserver
import app.ui.handlers.ProfilePreferenceListener
import app.ui.handlers.ProfileViewModel
import units.Dimensions

/*
 * This page has data visualizations (see charts/ for other classes)
 * including a [TimeChart] and a [TemperatureChart].
 */
class ProfileFragment : Fragment() {
    internal lateinit var activity: MainActivity
    /**
     * Non-private so code holding this fragment can reach the views; unset until onCreateView
     * runs.
     */
    lateinit var binding: ProfileBaseBinding
    private lateinit var application: ShowerApplication
    private lateinit var model: ProfileViewModel
    lateinit var preferences: SharedPreferences
    /**
     * Declared as ProgressChartBase although it holds a TimeChart, so only base-class members are
     * reachable without a cast.
     */
    lateinit var timeChart: ProgressChartBase
    lateinit var temperatureChart: TemperatureChart
    /** Kept in a field because the shared preferences hold their listeners only weakly. */
    private lateinit var listener: ProfilePreferenceListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast requires fragment_profile to generate ProfileBaseBinding; otherwise it throws
        // ClassCastException before any field is set.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_profile, container, false, null) as ProfileBaseBinding
        val view = binding.root
        activity = requireActivity() as MainActivity
        application = activity.application as ShowerApplication
        val data = application.repository
        // The same preferences that the name is read from and that the listener is registered on.
        preferences = PreferenceManager.getDefaultSharedPreferences(application)
        model = ProfileViewModel(application)
        binding.setViewModel(model)
        binding.lifecycleOwner = viewLifecycleOwner

        // Each chart receives the activity, its chart view and the application.
        timeChart =
            TimeChart(activity, binding.timeChart, application)
        temperatureChart =
            TemperatureChart(activity, binding.temperatureChart, application)

        // set user name
        binding.userNameLabel.text =
            preferences.getString(USERNAME, getString(R.string.name_placeholder))

        // Handle user clicking the options icon
        binding.optionsIcon.setOnClickListener(ProfileClickHandler(this, 0))

        // Load data based on changes to repository
        data.totalShowers.observe(viewLifecycleOwner, CalendarDataObserver(this, 0))
        // Pairs so far: totalShowers uses CalendarDataObserver with code 0, longestStreak
        // ProfileDataObserver with 0, coldestTemperature CalendarDataObserver with 1, and showers
        // ProfileDataObserver with 1.
        data.longestStreak.observe(viewLifecycleOwner, ProfileDataObserver(this, 0))
        data.coldestTemperature.observe(viewLifecycleOwner, CalendarDataObserver(this, 1))
        data.showers.observe(viewLifecycleOwner, ProfileDataObserver(this, 1))

        // Listen for preference changes
        listener = ProfilePreferenceListener(this, data)
        // Registered again on every view creation, and each time with a newly built listener.
        preferences.registerOnSharedPreferenceChangeListener(listener)

        binding.weeklyRunsLink.setOnClickListener(ProfileClickHandler(this, 1))

        return view
    }

    /**
     * Rereads the name so a change made while the screen was away appears on return; onCreateView
     * covers the first display.
     */
    override fun onResume() {
        super.onResume()

        // Set username (from preferences)
        binding.userNameLabel.text =
            preferences.getString(USERNAME, getString(R.string.name_placeholder))
    }

    /* Handling achievements */
    fun addAchievementView(achievement: Achievement, achieved: Boolean) {
        // Any exception while building or adding the icon, such as an unresolvable drawable, is
        // logged and only that achievement is skipped.
        try {
            val achievementView = createAchievementView(achievement, achieved)
            binding.achievementsWrapper.addView(achievementView)
        } catch (e: Exception) {
            Log.e("[ColdShower] Profile", "Could not draw achievement: $e")
        }
    }

    fun createAchievementView(achievement: Achievement, achieved: Boolean): View {
        val achievementView = ImageView(activity)
        val icon = ContextCompat.getDrawable(activity, achievement.iconRes())
        // ACHIEVEMENT_ICON_SIZE is passed through Dimensions.dpToPx and used for both width and
        // height, so icons are square.
        val size = Dimensions.dpToPx(ACHIEVEMENT_ICON_SIZE)
        achievementView.layoutParams = LinearLayout.LayoutParams(size, size)
        achievementView.setImageDrawable(icon)

        // Configure view
        achievementView.isClickable = true
        achievementView.isFocusable = true
        // Gives screen readers a text for an icon that otherwise has no label.
        achievementView.contentDescription = achievement.describe(resources)

        // The listener receives the fragment, the achievement, this view and code 1.
        achievementView.setOnClickListener(ActionClickListener(this,
                achievement, achievementView, 1))

        if (!achieved) {    // grey it out
            // Alpha 230 of 255 with RGB 200,200,200; a single-color filter on an ImageView uses
            // SRC_ATOP, tinting opaque pixels light grey while keeping the icon's shape.
            val grey = Color.argb(230, 200, 200, 200)
            achievementView.setColorFilter(grey)
        }
        return achievementView
    }

    fun showAchievementDetails(achievement: Achievement) {
        try {
            val popup = BottomSheetDialog(activity)
            // Inflated with no parent because setContentView supplies the container; this local
            // binding shadows the fragment's binding field.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater, R.layout.achievement_detail_popup, null, false, null
            ) as AchievementDetailPopupBinding
            binding.setAchievement(achievement)
            popup.setContentView(binding.root)

            // The close button gets a DismissClickListener holding the popup and code 2.
            binding.close.setOnClickListener(DismissClickListener(popup, 2))
            popup.show()
        } catch (e: Exception) {
            Log.e("[ColdShower] ProfileFragment", "Could not show achievement details: $e")
        }
    }

    companion object {
        /**
         * Preference key for the name, read in both onCreateView and onResume.
         */
        private const val USERNAME = "userName"
        /**
         * In dp; converted before use as width and height.
         */
        private const val ACHIEVEMENT_ICON_SIZE = 85
    }
}
