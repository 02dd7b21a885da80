/*
 * Each achievement supplies a name and description read from resources, a points value and a test
 * against the logged showers; the icon defaults to one shared drawable.
 */
package achievements

import android.content.res.Resources
import app.repository.ShowerRecord
import com.brivilio.coldshowerpro.R

/**
 * Something the user earns from the showers logged so far.
 */
abstract class Achievement {
    abstract fun getName(resources: Resources): String

    abstract fun describe(resources: Resources): String

    abstract fun getPoints(): Int

    abstract fun isEarned(records: List<ShowerRecord>): Boolean

    open fun iconRes(): Int = R.drawable.achievement
}
