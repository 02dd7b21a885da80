/*
 * Builds the calendar screen: inflates the data-bound layout, gets a CalendarViewModel from a
 * ViewModelProvider whose factory holds the application repository, and configures a CalendarView.
 * Day cells come from a CalendarDayBinder and headers from a MonthHeaderBinder; the day binder and
 * the observers receive this fragment itself. Its non-private fields and getColor are therefore
 * reachable from them. The repository's showers LiveData is observed for the life of the view. The
 * visible range runs from 100 months before the current month to one month after, and the view
 * opens on the current month.
 */
package com.brivilio.coldshowerpro.ui.calendar

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ShowerApplication
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.core.daysOfWeek
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import app.databinding.CalendarBaseBinding
import headers.MonthHeaderBinder
import app.repository.Repository
import app.calendar.CalendarDayBinder
import app.calendar.CalendarViewModel
import app.ui.handlers.CalendarDataObserver
import app.ui.handlers.ProfileClickHandler

/**
 * Calendar view with a monthly breakdown of the shower data (see [MonthHeaderBinder]).
 */
class CalendarFragment : Fragment() {

    /**
     * Assigned in onCreateView; like the other lateinit fields, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var activity: MainActivity
    lateinit var app: ShowerApplication
    private lateinit var data: Repository
    private lateinit var binding: CalendarBaseBinding
    lateinit var viewModel: CalendarViewModel
    lateinit var calendar: CalendarView
    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Captured once when the fragment is constructed, so an instance kept alive past midnight
     * still holds the earlier date.
     */
    val today: LocalDate = LocalDate.now()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater, R.layout.fragment_calendar, container, false, null) as CalendarBaseBinding
        activity = requireActivity() as MainActivity
        app = activity.application as ShowerApplication
        data = app.repository
        PreferenceManager.getDefaultSharedPreferences(app)

        // Once we get the ViewModel, we can bind it.
        viewModel = ViewModelProvider(viewModelStore, CalendarViewModel.ViewModelFactory(data))[CalendarViewModel::class.java]
        binding.setViewModel(viewModel) // Bind view model to access properties
        binding.lifecycleOwner = viewLifecycleOwner

        // The same ProfileClickHandler class the profile screen uses with codes 0 and 1, here
        // given this fragment and code 2.
        binding.menuButtonIcon.setOnClickListener(ProfileClickHandler(this, 2))

        // Label the legend with the first letter of each day of the week.
        val daysOfWeek = daysOfWeek()
        // The include's root must be a LinearLayout whose children are all TextViews, and there
        // may be at most seven of them, one per element of daysOfWeek(), or the cast or index
        // fails.
        val legendLayout = binding.legendLayout.root as LinearLayout
        // Each label is the first letter of the enum name, e.g. MONDAY gives "M"; TUESDAY and
        // THURSDAY both show "T".
        legendLayout.children.forEachIndexed { i, child ->
            (child as TextView).text = (daysOfWeek[i] as DayOfWeek).name.first().toString()
        }
        calendar = binding.calendarView

        // Set up the calendar day and month bindings
        val daybinder = CalendarDayBinder(this)
        calendar.dayBinder = daybinder
        calendar.monthHeaderBinder = MonthHeaderBinder()

        // The first element of this list becomes the grid's first column, so the legend labels and
        // the day columns follow the same ordering.
        val firstDayOfWeek = daysOfWeek()
        val currentMonth = YearMonth.now()
        // With the current month included, the range spans 102 months: 100 earlier ones, the
        // current one and the next.
        val startMonth = currentMonth.minusMonths(100)
        val endMonth = currentMonth.plusMonths(1)

        val firstDay = firstDayOfWeek.first() as DayOfWeek
        if (endMonth < startMonth) {
            throw IllegalStateException(
                "startMonth: $startMonth is greater than endMonth: $endMonth"
            )
        }

        // Apply the month range and the first day of the week
        calendar.setup(startMonth, endMonth, firstDay)
        // Called after setup, since the view has no months to scroll to until setup gives it a
        // range.
        calendar.scrollToMonth(currentMonth)
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        data.showers.observe(viewLifecycleOwner,
            CalendarDataObserver(
                this, 2
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copies the view lifecycle owner into a public field; onCreateView has already used the
        // same owner for its observers.
        lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Resolves the color against the host activity's context, so it requires onCreateView to have
     * set activity.
     */
    fun getColor(resource: Int): Int {
        return ContextCompat.getColor(activity, resource)
    }
}
