/*
 * Deletes the given shower record from the progress screen through the DAO.
 */
package app.progress

import app.repository.ShowerRecord
import com.brivilio.coldshowerpro.ui.progress.ProgressFragment

suspend fun ProgressFragment.deleteShowerEvent(shower: ShowerRecord) {
    app.repository.showerEventDao.delete(shower)
}
