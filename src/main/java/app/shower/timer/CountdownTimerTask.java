/*
 * Counts down the preparation phase, one tick per Timer firing, on the Timer's background thread.
 * The UI is changed only through runOnUiThread. Each run lowers the fragment's lastTickCount, and
 * while the count stays above zero it posts a ButtonUpdateRunnable to show it. When the count
 * reaches zero and the view still exists, it swaps in a new Timer that runs ShowerTimerTask at the
 * same interval and plays a soft tone. It then hands over to CoachSpeakStartAction.
 */
package app.shower.timer;

import android.app.Activity;
import android.widget.Button;

import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import java.util.Timer;
import java.util.TimerTask;

import app.ui.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownTimerTask extends TimerTask {
    public final ShowerFragment fragment;
    public final Button button;

    public CountdownTimerTask(ShowerFragment showerFragment, Button button) {
        this.fragment = showerFragment;
        this.button = button;
    }

    @Override
    public void run() {
        ShowerFragment showerFragment = this.fragment;
        // The decrement comes first, so a start value of 10 shows 9 down to 1 on the first nine
        // runs, and the tenth run reaches 0 and switches phases.
        showerFragment.lastTickCount--;
        if (showerFragment.lastTickCount > 0) {
            Activity activity = showerFragment.mainActivity;
            if (activity != null) {
                // The two-argument constructor selects index 2, which shows the new lastTickCount.
                activity.runOnUiThread(new ButtonUpdateRunnable(this.button, showerFragment));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
        // Preparation is over: switch to the shower timer while the view still exists
        Button button = this.button;
        // When the view is gone, this branch does nothing, so no UI update or new timer is
        // started.
        if (showerFragment.getView() != null) {
            Activity activity2 = showerFragment.mainActivity;
            if (activity2 != null) {
                activity2.runOnUiThread(new ButtonUpdateRunnable(showerFragment, button, 1));
                // A cancelled java.util.Timer cannot accept new tasks, so a fresh Timer must be
                // created after cancelling. Cancelling from inside this task still lets the
                // current run finish.
                showerFragment.timer.cancel();
                showerFragment.timer.purge();
                showerFragment.timer = new Timer();
                // The first shower tick comes one interval after the switch, and the ticks keep a
                // fixed rate from then on.
                showerFragment.timer.scheduleAtFixedRate(new ShowerTimerTask(showerFragment, button), showerFragment.tickIntervalMillis, showerFragment.tickIntervalMillis);
                MainActivity mainActivity = showerFragment.mainActivity;
                if (mainActivity != null) {
                    SoundPlayer media = mainActivity.reminder;
                    if (media != null) {
                        // CoachSpeakStartAction is passed to play alongside R.raw.soft_tone.
                        media.play(R.raw.soft_tone, new CoachSpeakStartAction(showerFragment));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("media");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }
}
