/*
 * Deletes the given shower record through the repository's shower event DAO.
 */
package app.calendar

import app.repository.ShowerRecord
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment

suspend fun CalendarFragment.deleteShowerEvent(shower: ShowerRecord) {
    app.repository.showerEventDao.delete(shower)
}
