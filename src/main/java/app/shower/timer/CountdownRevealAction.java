/*
 * Runs after the hide animation to turn the start button into the preparation countdown display.
 * It sets a grey background, removes the helper text, shows lastTickCount formatted as a duration,
 * and applies the CountdownTimer style with createWeekDayParams(false). It then plays R.anim.show,
 * with no follow-up action on end. StartButtonRevealAction undoes these changes.
 */
package app.shower.timer;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import databinding.FragmentShowerBinding;
import app.ui.AnimationEndListener;
import app.ui.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountdownRevealAction extends Lambda implements Function0 {
    public final ShowerFragment this$0;
    public final Button $btn;

    public CountdownRevealAction(ShowerFragment showerFragment, Button button) {
        super(0);
        this.this$0 = showerFragment;
        this.$btn = button;
    }

    @Override
    public Object invoke() {
        FragmentShowerBinding showerBinding = this.this$0.getBinding();
        showerBinding.backgroundView.setBackgroundColor(this.this$0.getColor(R.color.grey));
        FragmentShowerBinding showerBinding2 = this.this$0.getBinding();
        // 8 is View.GONE, so the helper text is removed from the layout and also frees its space.
        showerBinding2.helperText.setVisibility(8);
        this.$btn.setText(FormatUtils.formatter.formatDuration(this.this$0.lastTickCount));
        // The text appearance is applied after the text is set, and it replaces the start-button
        // style.
        this.$btn.setTextAppearance(R.style.CountdownTimer);
        this.$btn.setLayoutParams(this.this$0.createWeekDayParams(false));
        // These are raw pixels, 30 on top and bottom with no side padding, unlike the dp-converted
        // padding of the start look.
        this.$btn.setPadding(0, 30, 0, 30);
        Button button = this.$btn;
        Context context = button.getContext();
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.show);
        // Passing null means nothing is chained after the show animation, so this ends the reveal
        // sequence.
        loadAnimation.setAnimationListener(new AnimationEndListener(null));
        button.startAnimation(loadAnimation);
        return Unit.INSTANCE;
    }
}
