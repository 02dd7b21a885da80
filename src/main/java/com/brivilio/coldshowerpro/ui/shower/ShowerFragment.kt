/*
 * Runs the shower screen: it reads the saved total time and temperature from default shared
 * preferences, shows them with today's date and a row of weekday labels, and wires the time,
 * temperature and countdown buttons to click and long-click listeners that call back into the
 * adjust, decrease and reset methods here. Each adjustment clamps the value, passes it to
 * application.settings, reformats the text and plays a bounce animation. The countdown state lives
 * in public fields that those listeners read and change, and the timer is cancelled both on reset
 * and when the view is destroyed.
 */
package com.brivilio.coldshowerpro.ui.shower

import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import databinding.FragmentShowerBinding
import app.progress.ViewModelFactory
import app.repository.Repository
import app.shower.timer.ButtonUpdateRunnable
import app.shower.timer.ShowerClickListener
import app.shower.timer.ShowerLongClickListener
import app.ui.AnimationEndListener
import app.ui.FormatUtils
import app.ui.observers.ScreenDataObserver
import units.Dimensions
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ShowerApplication
import intro.IntroManager
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import marketing.MarketingManager

class ShowerFragment : Fragment() {

    /**
     * Backing field for binding; it is non-null only while the view exists.
     */
    var _binding: FragmentShowerBinding? = null

    lateinit var mainActivity: MainActivity
    lateinit var application: ShowerApplication
    lateinit var viewModel: Repository
    lateinit var preferences: SharedPreferences

    lateinit var marketingManager: MarketingManager
    lateinit var introManager: IntroManager

    @JvmField
    var totalTime: Int = 0
    @JvmField
    var temperature: Float = 0.0f

    @JvmField
    var isCountingDown: Boolean = false // flag indicating timer state, if it's running or not
    @JvmField
    var tickCount = 0
    @JvmField
    var lastTickCount = 0

    var lifecycleOwner: LifecycleOwner? = null
    @JvmField
    var timer = Timer()

    @JvmField
    var tickIntervalMillis = 1000L


    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // clean up timer
        timer.cancel()
        timer.purge() // remove cancelled tasks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentShowerBinding.inflate(inflater, container, false)
        val view = binding.root

        mainActivity = (requireActivity() as MainActivity)
        application = (mainActivity.application as ShowerApplication)

        viewModel = application.repository
        preferences = PreferenceManager.getDefaultSharedPreferences(application)
        ViewModelFactory(application, 1)

        marketingManager = MarketingManager(application, mainActivity, layoutInflater)
        introManager = IntroManager(application, mainActivity, layoutInflater)
        // Defaults apply when nothing has been saved yet: 60 seconds and 15.0 degrees.
        totalTime = preferences.getInt("showerTotalTime", 60)
        temperature = preferences.getFloat("showerTemperature", 15.0f)


        // Uses the same "d MMM y" pattern and default locale as hasDateInSet, so dates shown and
        // dates looked up match.
        binding.currentDate.text = SimpleDateFormat("d MMM y", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        binding.totalTime.text = formatTotalTime()

        // The second argument selects which action the shared listener classes perform; 0 to 3 go
        // to the time and temperature buttons and 4 to the countdown trigger.
        binding.decreaseTime.setOnClickListener(ShowerClickListener(this, 0))
        binding.decreaseTime.setOnLongClickListener(ShowerLongClickListener(this, 0))
        binding.increaseTime.setOnClickListener(ShowerClickListener(this, 1))
        binding.increaseTime.setOnLongClickListener(ShowerLongClickListener(this, 1))
        binding.temperatureDisplay.text = formatTemperature()
        binding.decreaseTemperature.setOnClickListener(ShowerClickListener(this, 2))
        binding.decreaseTemperature.setOnLongClickListener(ShowerLongClickListener(this, 2))
        binding.increaseTemperature.setOnClickListener(ShowerClickListener(this, 3))
        binding.increaseTemperature.setOnLongClickListener(ShowerLongClickListener(this, 3))

        // hide the temperature controls if the user disabled them
        if (!isTemperatureEnabled()) {
            binding.temperatureControl.visibility = View.GONE
        }

        binding.countdownTrigger.setOnClickListener(ShowerClickListener(this,
                4))

        // display the days of the week
        try {
            for (view: TextView? in createWeekDayViews()) {
                binding.weekDays.addView(view)
            }
        } catch (ex: Exception) {
            Log.e("[ColdShower] Shower", "Can not display weekdays")
        }

        // Observe the showers with the view's lifecycle owner.
        viewModel.showers.observe(getViewLifecycleOwner(), ScreenDataObserver(this, 2) )

        if (preferences.getString("userName", "") == "Test111")
            tickIntervalMillis = 10L

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleOwner = getViewLifecycleOwner();
    }

    /*
        Increases the temperature, up to the maximum,
        and updates the display.
     */
    fun adjustTemperature(delta: Float): Boolean {
        // Clamps only the upper end. For example, if bodyTemperature were 37.0, a value of 36.5
        // plus a delta of 1.0 gives 37.5, which is stored as 37.0.
        temperature += delta
        if (temperature > application.settings.bodyTemperature)
            temperature = application.settings.bodyTemperature

        application.settings.setShowerTemperature(temperature)
        binding.temperatureDisplay.text = formatTemperature()

        binding.temperatureDisplay.run {
            val animation: Animation = AnimationUtils.loadAnimation(this.context,
                R.anim.soft_bounce
            )

            // The listener is given null, so nothing follows the end of the animation here.
            animation.setAnimationListener(AnimationEndListener(null))

            startAnimation(animation)
        }
        return true
    }

    /*
        Increases the total time and updates the display.
     */
    fun adjustTime(delta: Int): Boolean {
        // No bound is applied here, unlike decreaseTime, which keeps the minimum.
        totalTime += delta
        application.settings.setShowerTotalTime(totalTime)

        // displaying total time
        binding.totalTime.text =  formatTotalTime()
        binding.totalTime.run {
            val animation : Animation = AnimationUtils.loadAnimation(this.context, R.anim.soft_bounce)

            animation.setAnimationListener(AnimationEndListener(null))
            startAnimation(animation)
        }

        return true
    }

    /*
        Stops the countdown timer and updates the button on the UI thread.
     */
    fun resetCountdown(button: Button) {
        // Cancel stops future ticks and purge drops the cancelled tasks; isCountingDown is cleared
        // so the listeners treat the next trigger press as a start.
        timer.cancel()
        timer.purge()
        isCountingDown = false
        // The button must be changed on the main thread, and this method may be called from the
        // timer's background thread.
        mainActivity.runOnUiThread(ButtonUpdateRunnable(this, button, 0))
    }

    fun decreaseTemperature(delta: Float): Boolean {
        temperature -= delta
        // Floors at zero: 0.5 minus a delta of 1.0 gives -0.5, which is stored as 0.0.
        if (temperature < 0.0f)
            temperature = 0.0f
        application.settings.setShowerTemperature(temperature)
        binding.temperatureDisplay.text = formatTemperature()

        binding.temperatureDisplay.run {
            val animation : Animation = AnimationUtils.loadAnimation(this.context, R.anim.soft_bounce)

            animation.setAnimationListener(AnimationEndListener(null))
            startAnimation(animation)
        }

        return true
    }

    fun decreaseTime(delta: Int): Boolean {
        totalTime -= delta
        // Floors at the configured minimum. For example, with a minimum of 30, a total of 40 and a
        // delta of 15, the result is 25, which becomes 30.
        if(totalTime < application.settings.minShowerLengthSeconds)
            totalTime = application.settings.minShowerLengthSeconds.toInt()
        application.settings.setShowerTotalTime(totalTime)

        binding.totalTime.text =  formatTotalTime()
        binding.totalTime.run {
            val animation : Animation = AnimationUtils.loadAnimation(this.context, R.anim.soft_bounce)

            animation.setAnimationListener(AnimationEndListener(null))
            startAnimation(animation)
        }

        return true
    }

    fun getColor(id: Int): Int {
        return ContextCompat.getColor(mainActivity, id)
    }

    fun getTintedDrawable(id1: Int, id2: Int): Drawable? {
        val originalDrawable = ContextCompat.getDrawable(mainActivity, id1)
        // Without mutate, drawables loaded from the same resource share state, so tinting today's
        // background would also tint the other days' labels.
        originalDrawable?.mutate() // Make the Drawable mutable to change its state
        // Set the desired tint color
        originalDrawable?.setTint(getColor(id2))
        return originalDrawable
    }

    fun createWeekDayParams(wrapContent: Boolean): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            if (wrapContent) LinearLayout.LayoutParams.WRAP_CONTENT else LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

    }

    fun createWeekDayViews(): List<TextView> {
        // one label per day of the week, today's on a tinted background
        val today = LocalDate.now().dayOfWeek

        // DayOfWeek.values() runs Monday to Sunday, so the row always starts on Monday whatever
        // the locale. Narrow names are single letters in many locales, so two labels can read the
        // same, such as both Tuesday and Thursday showing "T" in English.
        return DayOfWeek.values().map{ day ->
            val weekDay = day.getDisplayName(TextStyle.NARROW, Locale.getDefault()).uppercase()
            val isCurrentDay = (day == today)
            TextView(mainActivity).apply {
                text = weekDay
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                layoutParams = createWeekDayParams(true).apply {
                    // The right margin spaces the labels apart; the last label also gets it.
                    rightMargin = Dimensions.dpToPx(10)
                }
                // Only today's label gets a mutated, tinted copy; the other labels use the
                // drawable as loaded.
                background =  if (isCurrentDay) getTintedDrawable(R.drawable.round_text, R.color.lightest_blue) else ContextCompat.getDrawable(mainActivity, R.drawable.round_text) as Drawable?
                setTextColor(getColor(R.color.darker_gray))
                gravity = Gravity.CENTER // center the text
                setTypeface(null, Typeface.BOLD)
            }
        }
    }

    /*
        Checks if the date `pos` days away from today
        is in the set of dates

        @param showerHistory -- set of dates formatted as "d MMM y"
        @param pos -- offset in days from today
        @return true if the set contains that date, false otherwise
     */
    fun hasDateInSet(showerHistory: Set<String>?, pos: Int): Boolean {
        val calendar = Calendar.getInstance(Locale.getDefault())
        // A negative pos moves back in time, so -1 checks yesterday and 0 checks today.
        calendar.add(Calendar.DATE, pos)
        val date = SimpleDateFormat("d MMM y", Locale.getDefault()).format(
            Date(calendar.timeInMillis)
        )

        // A null set yields false. Matching is by exact string, so entries saved under another
        // locale or pattern will not match.
        return showerHistory?.contains(date) == true
    }

    fun formatTotalTime(): String {
        // The value is passed on as is; whatever unit formatDuration expects is what totalTime
        // holds.
        return FormatUtils.formatter.formatDuration(totalTime)
    }

    fun formatTemperature(): String {
        return FormatUtils.formatter.formatTemperature(temperature, application.settings.useFahrenheit, true)
    }

    /**
     * Allows user preference for whether to display the temperature or not.
     *
     * @return Boolean True to display the temperature controls, otherwise False
     */
    fun isTemperatureEnabled() : Boolean {
        // Defaults to true, so the temperature controls show until the user turns this preference
        // off.
        return preferences.getBoolean("enableTemperature", true)
    }

}
