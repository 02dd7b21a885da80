/*
 * Runs on each timer tick to count down a shower session whose state lives in the fragment. Each
 * run decrements the fragment's tick counter. When the counter reaches zero or below, it resets
 * the countdown, plays a gong followed by a coach action, and builds a shower record. It then
 * works out newly unlocked achievements, saves the record in a lifecycle-scoped coroutine and
 * posts a completion popup to the UI thread. On other ticks it may speak a per-minute announcement
 * and then posts a button animation to the UI thread.
 */
package app.shower.timer;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;

import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import java.util.List;
import java.util.TimerTask;

import achievements.Achievements;
import app.ui.SoundPlayer;
import app.ui.SpeechCoach;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.random.Random;
import app.repository.Repository;
import app.repository.ShowerRecord;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tasks.SharedRunnable;

public final class ShowerTimerTask extends TimerTask {
    public static final int UNSET = 0;
    public final Button button;
    public final ShowerFragment fragment;

    public ShowerTimerTask(ShowerFragment showerFragment, Button button) {
        this.fragment = showerFragment;
        this.button = button;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        List list;
        ShowerFragment showerFragment = fragment;
        // The counter is written straight back to the fragment, so the next run and the fragment
        // both see the decremented value; a counter of 1 becomes 0 and ends the session.
        int remaining = showerFragment.tickCount - 1;
        showerFragment.tickCount = remaining;
        // Using <= 0 also ends the session if the counter was already at zero or below.
        if (remaining <= 0) {
            Button btn = button;
            showerFragment.resetCountdown(btn);
            MainActivity activity = showerFragment.mainActivity;
            SoundPlayer player = activity.reminder;
            player.play(R.raw.gong_deep, new CoachSpeakAction(showerFragment));
            long currentTimeMillis = System.currentTimeMillis();
            int totalTime = showerFragment.totalTime;
            // Temperature is stored only when the fragment has it enabled; otherwise the record
            // holds null.
            Float temperature = showerFragment.isTemperatureEnabled() ? Float.valueOf(showerFragment.temperature) : null;
            ShowerRecord record = new ShowerRecord(currentTimeMillis, totalTime, temperature);
            try {
                Repository repository = showerFragment.viewModel;
                List history = repository.getShowers().getValue();
                // A missing showers value counts as no history, so a first shower earns everything
                // it unlocks on its own.
                if (history == null) {
                    history = CollectionsKt.emptyList();
                }
                // Achievements earned by this shower: those for all showers minus those before it
                list = CollectionsKt.minus(Achievements.unlocked(CollectionsKt.plus(history, CollectionsKt.listOf(record))), Achievements.unlocked(history));
            } catch (Exception e) {
                Log.e("[ColdShower] Shower", "Could not calculate new achievements: " + e);
                // On failure an empty list is used, so the save and the popup still go ahead.
                list = CollectionsKt.emptyList();
            }
            LifecycleOwner owner = showerFragment.getViewLifecycleOwner();
            // Achievements were computed from history before this save, so the new record is not
            // counted twice; the coroutine runs in the view's lifecycle scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> showerFragment.viewModel.addShower(record, (Continuation) continuation));
            try {
                MainActivity popupActivity = showerFragment.mainActivity;
                // run() executes on the timer's thread, so the popup must be posted to the UI
                // thread.
                popupActivity.runOnUiThread(new SharedRunnable(showerFragment, list, 1));
            } catch (Exception e) {
                Log.e("[ColdShower] Shower", "Can not show done popup: " + e);
            }
        } else {
            MainActivity activity = showerFragment.mainActivity;
            SpeechCoach coach = activity.getCoach();
            int ticksLeft = fragment.tickCount;
            try {
                if (coach.volume.getUseVoiceCoach()) {
                    SharedPreferences prefs = coach.volume.prefs;
                    String userName = "";
                    String storedName = prefs.getString("userName", "");
                    // A null stored name falls back to an empty string.
                    if (storedName != null) {
                        userName = storedName;
                    }
                    // Announce the time left once per full minute
                    if (ticksLeft != 0 && ticksLeft % 60 == 0) {
                        // For example, 180 ticks left gives minutes = 3, which picks the plural
                        // form and fills the message.
                        int minutes = ticksLeft / 60;
                        String quantityString = coach.activity.getResources().getQuantityString(R.plurals.time_left_msg, minutes, Integer.valueOf(minutes), userName);
                        List<String> messages = coach.coachMessages;
                        // A random coaching phrase is appended to the time-left message.
                        coach.speak(quantityString + " " + (String) CollectionsKt.random(messages, Random.Default));
                    }
                }
            } catch (Exception e) {
                Log.e("[ColdShower] Coach", "Can not speak", e);
            }
            MainActivity uiActivity = fragment.mainActivity;
            // This runs on every non-final tick, whether or not the coach spoke.
            uiActivity.runOnUiThread(new ButtonAnimationRunnable(button, fragment));
        }
    }
}
