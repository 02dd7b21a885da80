/*
 * Shows a one-button dialog with the intro layout, after first marking it as shown in the
 * settings.
 */
package intro

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.R

/**
 * Explains the app on a first run; shown once.
 */
class IntroDialog(private val activity: MainActivity, private val inflater: LayoutInflater) {
    fun show() {
        // The flag is stored before the dialog is shown, so the intro counts as seen even if it is
        // closed or the app stops at once.
        activity.settings.setBoolean("introDialogShown", true)
        AlertDialog.Builder(activity)
            .setTitle(R.string.intro_title)
            .setView(inflater.inflate(R.layout.intro_dialog, null))
            .setPositiveButton(R.string.intro_button, null)
            .show()
    }
}
