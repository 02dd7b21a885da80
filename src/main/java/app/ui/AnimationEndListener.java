/*
 * Adapts an animation listener to one optional callback that runs when the animation ends; start
 * and repeat events are ignored, and a null callback makes the listener do nothing.
 */
package app.ui;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final Function0<Unit> callback;

    public AnimationEndListener(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // A repeating animation reaches this only once, after its final pass.
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
