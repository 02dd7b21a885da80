/*
 * Plots every shower's temperature through ProgressChartBase.showProgress, passing the value
 * selector, the fill colour and a label function; labels are formatted each time they are drawn.
 */
package charts

import androidx.appcompat.app.AppCompatActivity
import app.repository.ShowerRecord
import app.ui.FormatUtils
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ShowerApplication
import com.github.mikephil.charting.charts.LineChart

/**
 * The temperature of each shower, labelled in the unit the settings choose.
 */
class TemperatureChart(context: AppCompatActivity, chart: LineChart, private val app: ShowerApplication) : ProgressChartBase(context, chart, app) {

    /** The fill of the chart. */
    @JvmField
    val selection = R.color.lightest_blue

    override fun update(records: List<ShowerRecord>) {
        showProgress(records, Range.DEFAULT, selection, Callback(this))
    }

    /** What the chart plots of a shower; one without temperature counts as 0. */
    object Range {
        @JvmField
        val DEFAULT: (ShowerRecord) -> Float = { it.temperature ?: 0f }
    }

    /** The label of a value of the temperature axis. */
    class Callback(private val chart: TemperatureChart) : (Float) -> String {
        /**
         * Reads useFahrenheit on every call, so a unit change in settings shows on the next redraw
         * without rebuilding the chart.
         */
        override fun invoke(value: Float): String = FormatUtils.formatter.formatTemperature(value, chart.app.settings.useFahrenheit, true)
    }
}
