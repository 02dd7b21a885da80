/*
 * Draws shower records as a filled, non-interactive line chart whose x values are millisecond
 * offsets from a starting record. Subclasses implement update and call showProgress, which orders
 * the records, builds entries from a caller-supplied value extractor and passes them to
 * configureChart to style the axes and set the data. Any exception while building the chart is
 * logged rather than thrown.
 */
package charts

import android.util.Log
import androidx.core.content.ContextCompat
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ShowerApplication
import app.repository.ShowerRecord
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.animation.Easing

abstract class ProgressChartBase(private val _context: AppCompatActivity, private val _chart: LineChart, private var _app: ShowerApplication) {

    abstract fun update(records: List<ShowerRecord>)

    /**
     * barColor is used as a drawable resource id for the fill, and the zero line width leaves only
     * the filled area visible.
     */
    protected fun configureChart(entries: List<Entry>, barColor: Int, leftLabelFormatter: ((value: Float) -> String), startTimestamp: Long) {
        val barDataSet = LineDataSet(entries, "Time")

        barDataSet.setDrawValues(false)
        barDataSet.setDrawFilled(true)
        barDataSet.setDrawCircles(false)
        barDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        barDataSet.lineWidth = 0f
        barDataSet.fillDrawable = ContextCompat.getDrawable(_context, barColor)
        barDataSet.setDrawFilled(true)

        _chart.setTouchEnabled(false)
        _chart.setPinchZoom(false)
        _chart.description.isEnabled = false
        _chart.setNoDataText("Generating chart")
        _chart.setDrawGridBackground(false)

        val xAxis = _chart.xAxis.apply {
            isEnabled = true
            position = XAxis.XAxisPosition.BOTTOM
            textColor = ContextCompat.getColor(_context, R.color.dark_gray)
            // The formatter receives the start timestamp so that axis labels can be derived from
            // offsets relative to it.
            valueFormatter = TimestampAxisFormatter(startTimestamp)
            removeAllLimitLines()
            setDrawGridLines(false)
            setLabelCount(3)
        }

        _chart.axisRight.isEnabled = false
        val leftAxis = _chart.axisLeft.apply {
            axisMinimum = 0f
            // The left axis starts at zero and steps by whole units, and the caller's lambda
            // formats its labels.
            granularity = 1f
            textColor = ContextCompat.getColor(_context, R.color.dark_gray)
            removeAllLimitLines()
            setDrawGridLines(false)
            valueFormatter = LambdaAxisFormatter(leftLabelFormatter)
        }

        _chart.legend.apply {
            isEnabled = false
        }

        _chart.data = LineData(barDataSet)
        _chart.animateY(700, Easing.EaseInOutQuad)
    }

    fun showProgress(
        records: List<ShowerRecord>?,
        rangeExtractor: ((ShowerRecord) -> Float),
        barColor: Int,
        leftLabelFormatter: ((value: Float) -> String))
    {
        try {
            // A null list becomes empty, and lists of two or more are reversed, so the last record
            // passed in becomes the origin of the x axis.
            val sortedRecords = when {
                records == null -> null
                records.size <= 1 -> records
                else -> records
                    .reversed()
            } ?: listOf()

            // x values are milliseconds since the first record of the list
            val firstTimestamp = if (sortedRecords.isNotEmpty()) sortedRecords[0].timestamp else 0L

            // For example, after reversal the timestamps 5000 and 8000 give x values 0 and 3000.
            val barEntries = sortedRecords
                .map { Pair(((it.timestamp - firstTimestamp).toFloat()), rangeExtractor(it)) }
                .filter { it.second != null }
                .map { Entry(it.first, it.second!!) }

            configureChart(barEntries, barColor, leftLabelFormatter, firstTimestamp)
        } catch (e: Exception) {
            Log.e("[ColdShower] Progress", "Can not draw chart: $e")
        }
    }
}
