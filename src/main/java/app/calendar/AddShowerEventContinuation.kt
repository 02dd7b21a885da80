/*
 * Stores the given shower record through the shared repository's add call.
 */
package app.calendar

import app.repository.ShowerRecord
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment

suspend fun CalendarFragment.addShowerEvent(shower: ShowerRecord) {
    app.repository.addShower(shower)
}
