/*
 * Resets the captured player, not the argument, when playback completes; reset returns it to idle,
 * so it needs a new source and preparation before playing again.
 */
package app.ui;

import android.media.MediaPlayer;

public final class MediaResetListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer mediaPlayer;

    public MediaResetListener(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        mediaPlayer2.reset();
    }
}
