/*
 * Multiplies dp by the system display density and truncates, so 3 dp at density 2.75 gives 8 px.
 */
package units

import android.content.res.Resources

/**
 * Converts density-independent pixels to the screen's pixels.
 */
object Dimensions {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
