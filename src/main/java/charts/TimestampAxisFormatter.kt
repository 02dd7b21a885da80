/*
 * Builds a new SimpleDateFormat for every label, so no formatter is shared between calls, and
 * shows only the day and short month in the device locale.
 */
package charts

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Labels the time axis, whose values are milliseconds after startTimestamp, with dates.
 */
class TimestampAxisFormatter(private val startTimestamp: Long) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        SimpleDateFormat("d MMM", Locale.getDefault()).format(Date(startTimestamp + value.toLong()))
}
