/*
 * Posts one of two button updates to the UI thread. The constructor's argument order picks the
 * update. With (fragment, button), run hides the button with R.anim.hide, and
 * CountdownRevealAction restyles it when the animation ends. With (button, fragment), run sets the
 * button's text to the fragment's tickCount, formatted as a duration.
 */
package app.shower.timer;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import app.ui.AnimationEndListener;
import app.ui.FormatUtils;

public final class ButtonAnimationRunnable implements Runnable {
    /**
     * The value is fixed by the constructor used: 1 for (button, fragment) and 0 for (fragment,
     * button).
     */
    public final int index;
    public final Button button;
    public final ShowerFragment fragment;

    public ButtonAnimationRunnable(Button button, ShowerFragment showerFragment) {
        this.index = 1;
        this.button = button;
        this.fragment = showerFragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                ShowerFragment showerFragment = this.fragment;
                Button button = this.button;
                CountdownRevealAction countdownRevealAction = new CountdownRevealAction(showerFragment, button);
                Context context = button.getContext();
                Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.hide);
                // The restyling waits for the hide animation to end, so the button changes while
                // it is hidden.
                loadAnimation.setAnimationListener(new AnimationEndListener(countdownRevealAction));
                button.startAnimation(loadAnimation);
                return;
            default:
                // This reads tickCount when run executes on the UI thread, not when the runnable
                // was created.
                this.button.setText(FormatUtils.formatter.formatDuration(this.fragment.tickCount));
                return;
        }
    }

    public ButtonAnimationRunnable(ShowerFragment showerFragment, Button button) {
        this.index = 0;
        this.fragment = showerFragment;
        this.button = button;
    }
}
