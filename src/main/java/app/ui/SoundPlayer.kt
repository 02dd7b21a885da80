/*
 * Creates a fresh MediaPlayer for every sound and prepares it asynchronously, so play returns at
 * once. On completion it resets that player before running the optional callback.
 */
package app.ui

import android.media.MediaPlayer
import android.net.Uri
import app.settings.ShowerPrefs
import com.brivilio.coldshowerpro.MainActivity

/**
 * The app's player of its short sounds: plays a raw resource and runs the callback when it has
 * ended.
 */
class SoundPlayer(private val activity: MainActivity, val settings: ShowerPrefs) {

    fun play(resource: Int, callback: (() -> Any?)?) {
        val player = MediaPlayer()
        // The android.resource URI, built from the package name and the numeric id, addresses a
        // raw resource in this app's package.
        player.setDataSource(activity, Uri.parse("android.resource://${activity.packageName}/$resource"))
        player.setOnPreparedListener(PlaybackStartListener(player))
        player.setOnCompletionListener(CompletionCallbackListener {
            MediaResetListener(player).onCompletion(player)
            callback?.invoke()
        })
        player.prepareAsync()
    }
}
