/*
 * Starts playback as soon as preparation finishes, calling start on the player captured at
 * construction rather than on the argument.
 */
package app.ui;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer mediaPlayer;

    public PlaybackStartListener(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        mediaPlayer2.start();
    }
}
