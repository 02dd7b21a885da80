/*
 * Routes each observed value to one of three screens, chosen by the screen code. Code 0 feeds an
 * article list to a blog adapter. Code 1 feeds shower records to the progress fragment's log list.
 * Any other code marks this week's shower days on the shower screen and then may show dialogs. The
 * target is cast according to that code, so the two must match or the cast throws.
 */
package app.ui.observers

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.repository.ShowerRecord
import app.shower.timer.considerShowingDialogs
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ui.progress.ProgressFragment
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment
import kotlinx.coroutines.launch
import tasks.SharedRunnable
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

class ScreenDataObserver(
    val target: Any,
    val screen: Int
) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (screen) {
            // Blog screen
            0 -> {
                val adapter = target as BlogAdapter
                val articles = data as List<Nothing>?
                if (articles != null) {
                    // A null list is skipped, so the adapter keeps whatever it already shows.
                    adapter.submitList(articles, null)
                }
            }
            // Progress screen
            1 -> {
                val fragment = target as ProgressFragment
                val showers = data as List<ShowerRecord>?
                if (showers != null) {
                    fragment.logsAdapter.submitList(showers, SharedRunnable(fragment, 7))
                    // Only a non-null list changes the empty-state layout: an empty list shows it,
                    // and any other list hides it.
                    fragment.binding.noEventsLayout.visibility =
                        if (showers.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            // Shower screen
            else -> {
                val fragment = target as ShowerFragment
                val showers = data as List<ShowerRecord>?
                try {
                    val today = LocalDate.now().dayOfWeek.value
                    // Each timestamp becomes a day-level string in the default locale, so several
                    // showers on one day collapse to a single set entry.
                    val showerDates = showers?.map {
                        SimpleDateFormat("d MMM y",
                            Locale.getDefault()).format(Date(it.timestamp))
                    }?.toSet()
                    val drawable =
                        fragment.getTintedDrawable(R.drawable.round_text,
                            R.color.alt_green)
                    for (i in 1..7) {
                        // Days are numbered Monday 1 to Sunday 7, and i - today is day i's offset
                        // from today: on a Wednesday (3), Monday gives -2 and Sunday gives 4.
                        // Child i - 1 is that day's label.
                        if (fragment.hasDateInSet(showerDates, i - today)) {
                            val view = fragment.binding.weekDays.getChildAt(i - 1) as TextView
                            view.setTextColor(fragment.getColor(R.color.white))
                            view.background = drawable
                        }
                    }
                } catch (e: Exception) {
                    // Failures here are only logged, and the dialogs are still considered.
                    Log.e("[ColdShower] Shower", "Can not update weekdays")
                }
                // Without a lifecycle owner no dialog is shown.
                fragment.lifecycleOwner?.lifecycleScope?.launch {
                    considerShowingDialogs(fragment)
                }
            }
        }
    }
}
