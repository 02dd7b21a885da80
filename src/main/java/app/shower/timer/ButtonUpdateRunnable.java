/*
 * Posts one of three button updates to the UI thread, with index choosing which. Index 0 ends a
 * session: it clears FLAG_KEEP_SCREEN_ON, hides the button, and lets StartButtonRevealAction
 * restore the start look once the animation ends. Index 1 sets the blue background and shows
 * tickCount. Every other index shows lastTickCount. The two-argument constructor fixes the index
 * at 2. CountdownTimerTask uses that form on each countdown tick and uses index 1 at the switch to
 * the shower timer.
 */
package app.shower.timer;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import databinding.FragmentShowerBinding;
import app.ui.AnimationEndListener;
import app.ui.FormatUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonUpdateRunnable implements Runnable {
    public final int index;
    public final Button button;
    public final ShowerFragment fragment;

    /**
     * Any int is accepted, and values other than 0 and 1 behave the same as 2.
     */
    public ButtonUpdateRunnable(ShowerFragment showerFragment, Button button, int i) {
        this.index = i;
        this.fragment = showerFragment;
        this.button = button;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                ShowerFragment showerFragment = this.fragment;
                Button button = this.button;
                Activity activity = showerFragment.mainActivity;
                if (activity != null) {
                    // Clearing this flag lets the screen turn off again after the start button is
                    // restored.
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    StartButtonRevealAction startButtonRevealAction = new StartButtonRevealAction(showerFragment, button);
                    Context context = button.getContext();
                    Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.hide);
                    loadAnimation.setAnimationListener(new AnimationEndListener(startButtonRevealAction));
                    button.startAnimation(loadAnimation);
                    return;
                }
                // A null mainActivity ends in a Kotlin uninitialized-property exception, and the
                // button is left unchanged.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            case 1:
                ShowerFragment showerFragment2 = this.fragment;
                Button button2 = this.button;
                FragmentShowerBinding showerBinding = showerFragment2.getBinding();
                // The blue background shows that the shower phase has begun, after the grey
                // preparation look.
                showerBinding.backgroundView.setBackgroundColor(showerFragment2.getColor(R.color.blue1));
                button2.setText(FormatUtils.formatter.formatDuration(showerFragment2.tickCount));
                return;
            default:
                // lastTickCount is read when the runnable executes, so it shows the count as it is
                // at that moment.
                this.button.setText(FormatUtils.formatter.formatDuration(this.fragment.lastTickCount));
                return;
        }
    }

    public ButtonUpdateRunnable(Button button, ShowerFragment showerFragment) {
        this.index = 2;
        this.button = button;
        this.fragment = showerFragment;
    }
}
