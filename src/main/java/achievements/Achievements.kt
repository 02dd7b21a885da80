/*
 * Holds the fixed list of ConsecutiveAchievement instances and filters it down to those that a
 * list of shower records earns.
 */
package achievements

import app.repository.ShowerRecord

/**
 * Every achievement there is, and those a list of showers has earned.
 */
object Achievements {
    @JvmField
    val all: List<Achievement> = listOf(
        ConsecutiveAchievement(1, 5),
        ConsecutiveAchievement(3, 15),
        ConsecutiveAchievement(7, 40),
        ConsecutiveAchievement(14, 100),
        ConsecutiveAchievement(30, 250)
    )

    /**
     * Each achievement tests the whole record list itself, and the result keeps the order of all.
     */
    @JvmStatic
    fun unlocked(records: List<ShowerRecord>): List<Achievement> = all.filter { it.isEarned(records) }
}
