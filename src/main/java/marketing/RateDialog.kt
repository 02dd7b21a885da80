/*
 * Builds and shows a dialog with the rate layout. The positive button starts a view intent for
 * this package's store page, and the negative button only closes the dialog.
 */
package marketing

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.R

/**
 * Asks the user to rate the app; the rate button opens the app's store page.
 */
class RateDialog(private val activity: MainActivity, private val inflater: LayoutInflater) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_title)
            .setView(inflater.inflate(R.layout.rate_dialog, null))
            .setPositiveButton(R.string.rate_button) { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            }
            .setNegativeButton(R.string.rate_later, null)
            .show()
    }
}
