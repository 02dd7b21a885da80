/*
 * Offers the rating dialog once the user has logged at least six showers, unless the
 * marketingDialogShown preference is already true.
 */
package marketing

import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.asFlow
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.ShowerApplication
import kotlinx.coroutines.flow.first

class MarketingManager(private val app: ShowerApplication, private val activity: MainActivity, private val inflater: LayoutInflater) {
    suspend fun considerShowingRateDialog() {
        if (shouldShowRateDialog(6)) showRateDialog()
    }

    private suspend fun shouldShowRateDialog(minimalAmountOfShowers: Int): Boolean {
        val totalShowers = app.repository.totalShowers.asFlow().first()
        Log.i("[ColdShower] Marketing", "Number of total showers is: $totalShowers")
        // With 5 showers the check returns false, and with 6 or more it returns true until the
        // flag is set.
        return !(app.settings.prefs.getBoolean("marketingDialogShown", false) || totalShowers < minimalAmountOfShowers)
    }

    private fun showRateDialog() {
        activity.runOnUiThread {
            // The flag is set before the dialog is shown, so later checks return false.
            app.settings.setBoolean("marketingDialogShown", true);
            RateDialog(activity, inflater).show()
        }
    }
}
