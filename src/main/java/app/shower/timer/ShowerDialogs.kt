/*
 * Runs the intro check to completion before the rate check, both inside the caller's coroutine.
 */
package app.shower.timer

import com.brivilio.coldshowerpro.ui.shower.ShowerFragment

/**
 * Runs once the showers are loaded: the intro on a first run, the rate dialog once enough showers
 * are logged.
 */
suspend fun considerShowingDialogs(fragment: ShowerFragment) {
    fragment.introManager.considerShowingIntroDialog()
    fragment.marketingManager.considerShowingRateDialog()
}
