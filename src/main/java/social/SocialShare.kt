/*
 * Builds a share message from the formatted duration and temperature, then opens the system
 * chooser with a plain-text send intent.
 */
package social

import android.content.Intent
import app.ui.FormatUtils
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.R

/**
 * Shares a shower as text through the apps that accept a share intent.
 */
class SocialShare(private val activity: MainActivity) {

    fun insertShower(duration: Int, temperature: Float?, useFahrenheit: Boolean) {
        val text = activity.getString(R.string.share_text, FormatUtils.formatter.formatDuration(duration),
            FormatUtils.formatter.formatTemperature(temperature, useFahrenheit, true))
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // Wrapping the intent in a chooser lets the user pick the target app each time, rather
        // than going to a default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)))
    }
}
