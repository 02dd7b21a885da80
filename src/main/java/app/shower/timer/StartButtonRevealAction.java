/*
 * Runs after the hide animation to restore the start button when a session ends. It sets the blue
 * background, shows the helper text, and sets the start label. It also applies the StartButton
 * style with createWeekDayParams(true) and density-scaled padding, then plays R.anim.show with no
 * follow-up action. It reverses the changes CountdownRevealAction makes.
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
import units.Dimensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartButtonRevealAction extends Lambda implements Function0 {
    public final ShowerFragment this$0;
    public final Button $btn;

    public StartButtonRevealAction(ShowerFragment showerFragment, Button button) {
        super(0);
        this.this$0 = showerFragment;
        this.$btn = button;
    }

    @Override
    public Object invoke() {
        FragmentShowerBinding showerBinding = this.this$0.getBinding();
        showerBinding.backgroundView.setBackgroundColor(this.this$0.getColor(R.color.blue1));
        FragmentShowerBinding showerBinding2 = this.this$0.getBinding();
        // 0 is View.VISIBLE, which brings back the helper text that the countdown look set to
        // GONE.
        showerBinding2.helperText.setVisibility(0);
        this.$btn.setText(this.this$0.getString(R.string.main_shower_btn));
        // The style is applied after the text is set, and it replaces the countdown look's
        // CountdownTimer style.
        this.$btn.setTextAppearance(R.style.StartButton);
        this.$btn.setLayoutParams(this.this$0.createWeekDayParams(true));
        // Padding is converted from dp, 25 on the sides and 16 on top and bottom, so it scales
        // with screen density, unlike the raw 30 px padding of the countdown look.
        this.$btn.setPadding(Dimensions.dpToPx(25), Dimensions.dpToPx(16), Dimensions.dpToPx(25), Dimensions.dpToPx(16));
        Button button = this.$btn;
        Context context = button.getContext();
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.show);
        // A null listener target means nothing follows the show animation, which ends the reset
        // sequence.
        loadAnimation.setAnimationListener(new AnimationEndListener(null));
        button.startAnimation(loadAnimation);
        return Unit.INSTANCE;
    }
}
