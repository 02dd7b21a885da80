/*
 * Reaches the SpeechCoach through the fragment's mainActivity field and returns Unit, as every
 * Function0 must. It speaks nothing when the coach's volume settings turn the voice coach off.
 */
package app.shower.timer;

import android.util.Log;

import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import app.ui.SpeechCoach;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

/**
 * This speaks from startMessages. CountdownTimerTask calls it when preparation
 * ends and the shower phase begins. Speech errors are only logged.
 */
public final class CoachSpeakStartAction extends Lambda implements Function0 {
    public final ShowerFragment this$0;

    public CoachSpeakStartAction(ShowerFragment showerFragment) {
        super(0);
        this.this$0 = showerFragment;
    }

    @Override
    public Object invoke() {
        // A null mainActivity is reported as an uninitialised property named activity; the
        // trailing throw only satisfies Java's flow rules and never runs.
        MainActivity mainActivity = this.this$0.mainActivity;
        if (mainActivity != null) {
            SpeechCoach coach = mainActivity.getCoach();
            try {
                if (coach.volume.getUseVoiceCoach()) {
                    // An empty startMessages list makes random throw NoSuchElementException, which
                    // the catch below logs like any other speech failure.
                    coach.speak(CollectionsKt.random(coach.startMessages, Random.Default));
                }
            } catch (Exception e) {
                Log.e("[ColdShower] Coach", "Can not speak", e);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
