package app.shower.timer;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import databinding.ShowerBinding;
import app.ui.AnimationEndListener;
import util.ListUtils;

/**
 * This runs when the hide animation ends and restores the start state. The background is blue,
 * helper text is visible (0 is View.VISIBLE), the wide layout comes from
 * createWeekDayParams(true), and padding is 25/16 dp.
 */
public final class StartButtonRevealAction extends m4.h_2 implements l4.a_2 {
    public final ShowerFragment this$0;
    public final Button $btn;

    public StartButtonRevealAction(ShowerFragment showerFragment, Button button) {
        super(0);
        this.this$0 = showerFragment;
        this.$btn = button;
    }

    @Override
    public Object b() {
        ShowerBinding showerBinding = this.this$0.binding;
        showerBinding.backgroundView.setBackgroundColor(this.this$0.getColor(R.color.blue1));
        ShowerBinding showerBinding2 = this.this$0.binding;
        showerBinding2.helperText.setVisibility(0);
        this.$btn.setText(this.this$0.D(R.string.main_shower_btn));
        this.$btn.setTextAppearance(R.style.StartButton);
        this.$btn.setLayoutParams(this.this$0.createWeekDayParams(true));
        // Padding here is converted from dp, unlike the raw pixels in CountdownRevealAction.
        this.$btn.setPadding(ListUtils.dpToPx(25), ListUtils.dpToPx(16), ListUtils.dpToPx(25), ListUtils.dpToPx(16));
        Button button = this.$btn;
        Context context = button.getContext();
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.show);
        loadAnimation.setAnimationListener(new AnimationEndListener(null));
        button.startAnimation(loadAnimation);
        return d4.g_2.a;
    }
}
