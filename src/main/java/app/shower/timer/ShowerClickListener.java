/*
 * Handles taps on the shower screen. Each case reads a step size from the application settings and
 * applies it to the fragment's time or temperature, or starts or resets the countdown. The start
 * path resets the fragment's counters from settings, keeps the screen on, and posts the hide
 * animation. It then replaces the fragment's Timer with a new one that runs CountdownTimerTask,
 * which later hands over to ShowerTimerTask. A missing application or activity ends in a Kotlin
 * uninitialized-property exception instead of being skipped.
 */
package app.shower.timer;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.brivilio.coldshowerpro.ShowerApplication;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;

import java.util.Timer;

import app.settings.ShowerPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves several buttons, and index picks the action. 0 runs decreaseTime and 1
 * runs adjustTime, both with timeStep. 2 runs decreaseTemperature and 3 runs
 * adjustTemperature, both with temperatureStep. Any other index starts or resets the countdown.
 */
public final class ShowerClickListener implements View.OnClickListener {
    public final int index;
    public final ShowerFragment fragment;

    /**
     * One instance is created per button, and the index passed here fixes that button's action for
     * the listener's lifetime.
     */
    public ShowerClickListener(ShowerFragment showerFragment, int i) {
        this.index = i;
        this.fragment = showerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ShowerFragment showerFragment = this.fragment;
                ShowerApplication showerApplication = showerFragment.application;
                if (showerApplication != null) {
                    // The step is read from settings on every click, so a changed setting takes
                    // effect on the next tap without rebuilding the listener.
                    showerFragment.decreaseTime(showerApplication.getSettings().timeStep);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
            case 1:
                ShowerFragment showerFragment2 = this.fragment;
                ShowerApplication showerApplication2 = showerFragment2.application;
                if (showerApplication2 != null) {
                    showerFragment2.adjustTime(showerApplication2.getSettings().timeStep);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
            case 2:
                ShowerFragment showerFragment3 = this.fragment;
                ShowerApplication showerApplication3 = showerFragment3.application;
                if (showerApplication3 != null) {
                    showerFragment3.decreaseTemperature(showerApplication3.getSettings().temperatureStep);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
            case 3:
                ShowerFragment showerFragment4 = this.fragment;
                ShowerApplication showerApplication4 = showerFragment4.application;
                if (showerApplication4 != null) {
                    showerFragment4.adjustTemperature(showerApplication4.getSettings().temperatureStep);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
            default:
                ShowerFragment showerFragment5 = this.fragment;
                // The cast assumes this listener is attached only to a Button, because the
                // countdown code restyles the view as one.
                Button button = (Button) view;
                // isCountingDown makes the same button toggle: a tap while counting resets it, and
                // the next tap starts a new countdown.
                if (showerFragment5.isCountingDown) {
                    showerFragment5.resetCountdown(button);
                    return;
                }
                // The flag is set before settings and the activity are checked, so it is already
                // true if one of the checks below throws.
                showerFragment5.isCountingDown = true;
                ShowerApplication showerApplication5 = showerFragment5.application;
                if (showerApplication5 != null) {
                    ShowerPrefs settings = showerApplication5.getSettings();
                    // 10 is the fallback preparation time when the preference is null or cannot be
                    // parsed.
                    int i6 = 10;
                    try {
                        // The preference is stored as a string, so it must be parsed. For example,
                        // "15" gives 15, while "abc" makes parseInt throw NumberFormatException,
                        // which is logged and leaves the value at 10.
                        String string = settings.prefs.getString("preparationTime", "10");
                        if (string != null) {
                            i6 = Integer.parseInt(string);
                        }
                    } catch (Exception e) {
                        Log.e("[ColdShower] Settings", "Could not return preparation time: " + e);
                    }
                    // lastTickCount counts the preparation ticks down, and tickCount is reset to
                    // the full shower length for the phase that follows.
                    showerFragment5.lastTickCount = i6;
                    showerFragment5.tickCount = showerFragment5.totalTime;
                    Activity activity = showerFragment5.mainActivity;
                    if (activity != null) {
                        // The screen stays on for the whole session until index 0 of
                        // ButtonUpdateRunnable clears this flag.
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        Activity activity2 = showerFragment5.mainActivity;
                        if (activity2 != null) {
                            // The (fragment, button) argument order selects the
                            // hide-then-reveal-countdown action.
                            activity2.runOnUiThread(new ButtonAnimationRunnable(showerFragment5, button));
                            // Cancelling and purging drops any task still running from an earlier
                            // session. A new Timer is needed because a cancelled one throws
                            // IllegalStateException when scheduled.
                            showerFragment5.timer.cancel();
                            showerFragment5.timer.purge();
                            showerFragment5.timer = new Timer();
                            // The first countdown tick fires one interval after the tap, not
                            // immediately.
                            showerFragment5.timer.scheduleAtFixedRate(new CountdownTimerTask(showerFragment5, button), showerFragment5.tickIntervalMillis, showerFragment5.tickIntervalMillis);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
        }
    }
}
