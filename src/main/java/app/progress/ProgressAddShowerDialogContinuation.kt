/*
 * Stores a shower record added from the progress dialog through the repository.
 */
package app.progress

import app.repository.ShowerRecord
import com.brivilio.coldshowerpro.ui.progress.ProgressFragment

suspend fun ProgressFragment.addShowerFromDialog(shower: ShowerRecord) {
    app.repository.addShower(shower)
}
