package app.shower.timer;

import android.util.Log;

import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import app.ui.SpeechCoach;

/**
 * Despite the name, this speaks from startMessages. CountdownTimerTask calls it when preparation
 * ends and the shower phase begins. Speech errors are only logged.
 */
public final class CoachSpeakFinishAction extends m4.h_2 implements l4.a_2 {
    public final ShowerFragment this$0;

    public CoachSpeakFinishAction(ShowerFragment showerFragment) {
        super(0);
        this.this$0 = showerFragment;
    }

    @Override
    public Object b() {
        MainActivity mainActivity = this.this$0.activity;
        if (mainActivity != null) {
            SpeechCoach coach = mainActivity.getCoach();
            try {
                if (coach.volume.getUseVoiceCoach()) {
                    coach.speak(e4.k_2.w(coach.startMessages, n4.c_2.d));
                }
            } catch (Exception e) {
                Log.e("[ColdShower] Coach", "Can not speak", e);
            }
            return d4.g_2.a;
        }
        u.e_2.p("activity");
        throw null;
    }
}
