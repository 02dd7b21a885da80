/*
 * Decides whether a list of shower records contains a run of consecutive calendar days at least
 * `limit` long, and supplies the achievement's name, description and points, with the name and
 * description formatted using that limit.
 */
package achievements

import android.content.res.Resources
import com.brivilio.coldshowerpro.R
import app.repository.ShowerRecord
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class ConsecutiveAchievement(val limit: Int, private val points: Int) :
    Achievement() {
    override fun getName(resources: Resources): String {
        return resources.getString(R.string.consecutive_achievement_name, limit);
    }

    override fun describe(resources: Resources): String {
        return resources.getString(R.string.consecutive_achievement_desc, limit);
    }

    override fun getPoints(): Int {
        return points
    }

    override fun isEarned(records: List<ShowerRecord>): Boolean {
        var maxStreak = if (records.isEmpty()) 0 else 1

        // Sorting a copied array leaves the caller's list unchanged, and the pairwise check below
        // needs the dates in time order.
        val recordsSorted = if (records.size <= 1) records else records
            .toTypedArray()
            .apply { sortBy { it.timestamp }}
            .toList()

        recordsSorted.map {
            // Timestamps are converted with the device's default time zone, so day boundaries
            // follow local time.
            val localDate: LocalDate = Instant.ofEpochMilli(it.timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
            localDate
        }.windowed(2).fold(1) { acc, dates ->
            if (dates[0].plusDays(1) == dates[1]) {
                // For example, dates Mon, Tue, Tue, Wed give running counts 2, 2 (the duplicate),
                // 3, so maxStreak becomes 3 and a limit of 3 is met.
                maxStreak = maxOf(maxStreak, acc+1)
                acc + 1
            } else if (dates[0] == dates[1]) {
                // treat duplicates as the same streak
                acc
            } else {
                1 // Reset streak for a new non-consecutive date
            }
        }
        return maxStreak >= limit
    }
}
