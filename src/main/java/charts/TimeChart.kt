/*
 * Plots every shower's duration through showProgress in blue1, and labels the axis as a duration.
 */
package charts

import androidx.appcompat.app.AppCompatActivity
import app.repository.ShowerRecord
import app.ui.FormatUtils
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ShowerApplication
import com.github.mikephil.charting.charts.LineChart

/**
 * The duration of each shower.
 */
class TimeChart(context: AppCompatActivity, chart: LineChart, app: ShowerApplication) : ProgressChartBase(context, chart, app) {
    override fun update(records: List<ShowerRecord>) {
        // Axis values are seconds as Float, and toInt drops the fraction, so 90.7 is labelled as
        // 90 seconds.
        showProgress(records, { it.duration.toFloat() }, R.color.blue1) { FormatUtils.formatter.formatDuration(it.toInt()) }
    }
}
