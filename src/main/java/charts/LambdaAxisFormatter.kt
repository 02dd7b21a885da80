/*
 * Adapts a plain (Float) -> String function to the chart library's axis formatter.
 */
package charts

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels an axis with the given function.
 */
class LambdaAxisFormatter(private val format: (Float) -> String) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = format(value)
}
