/*
 * Runs an optional callback each time a media player reports playback completion; the player
 * argument is ignored, and a null callback makes completion a no-op.
 */
package app.ui;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class CompletionCallbackListener implements MediaPlayer.OnCompletionListener {
    public final Function0 callback;

    public CompletionCallbackListener(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
