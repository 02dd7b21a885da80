/*
 * Has the voice coach say a random end message when the user's volume settings allow voice
 * coaching. Any exception from the settings check or from speaking is logged and swallowed, so a
 * speech failure never reaches the caller. Only a missing mainActivity ends in an exception.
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

public final class CoachSpeakAction extends Lambda implements Function0 {
    public final ShowerFragment this$0;

    public CoachSpeakAction(ShowerFragment showerFragment) {
        super(0);
        this.this$0 = showerFragment;
    }

    @Override
    public Object invoke() {
        MainActivity mainActivity = this.this$0.mainActivity;
        if (mainActivity != null) {
            SpeechCoach coach = mainActivity.getCoach();
            try {
                if (coach.volume.getUseVoiceCoach()) {
                    // An empty endMessages list makes random throw. The catch below logs that case
                    // the same way as a speech failure.
                    coach.speak(CollectionsKt.random(coach.endMessages, Random.Default));
                }
            } catch (Exception e) {
                Log.e("[ColdShower] Coach", "Can not speak", e);
            }
            // Unit is returned whether the coach spoke, was turned off, or failed.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
