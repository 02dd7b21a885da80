/*
 * Fills each calendar month's header with the month's full name in the device language, followed
 * by the year. create wraps the inflated view in the holder that bind later receives.
 */
package headers

import android.view.View
import app.calendar.MonthHeaderViewHolder
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import java.time.format.TextStyle
import java.util.Locale

/**
 * Shows the month and year above each month of the calendar.
 */
class MonthHeaderBinder : MonthHeaderFooterBinder<MonthHeaderViewHolder> {
    override fun create(view: View) = MonthHeaderViewHolder(view)

    override fun bind(container: MonthHeaderViewHolder, data: CalendarMonth) {
        val month = data.yearMonth
        container.header.text = "${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}"
    }
}
