/*
 * Shows the intro dialog on the UI thread only for a user who has no recorded showers and whose
 * introDialogShown preference is not set.
 */
package intro

import android.view.LayoutInflater
import androidx.lifecycle.asFlow
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.ShowerApplication
import kotlinx.coroutines.flow.first

class IntroManager(private val app: ShowerApplication, private val activity: MainActivity, private val inflater: LayoutInflater) {
    suspend fun considerShowingIntroDialog() {
        if (shouldShowIntroDialog()) showIntroDialog()
    }

    private fun showIntroDialog() {
        activity.runOnUiThread { IntroDialog(activity, inflater).show() }
    }

    private suspend fun shouldShowIntroDialog(): Boolean {
        // Suspends until the total-showers LiveData yields its first value.
        val totalShowers = app.repository.totalShowers.asFlow().first()
        return !(app.settings.prefs.getBoolean("introDialogShown", false) || totalShowers != 0)
    }
}
