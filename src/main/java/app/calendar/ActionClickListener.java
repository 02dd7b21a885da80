/*
 * Serves several buttons on the calendar, profile and progress screens in one listener, choosing
 * the action by mode and casting three untyped slots whose types depend on that mode. Modes 0 and
 * 2 close a shower sheet and give the shower's duration and temperature, plus the Fahrenheit
 * setting, to the activity's SocialShare. Mode 1 bounces an achievement icon and opens its
 * details. Any other mode turns the add-shower form into a record, stores its values as defaults
 * and saves it in a coroutine.
 */
package app.calendar;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.brivilio.coldshowerpro.R;
import achievements.Achievement;
import app.databinding.AddShowerBaseBinding;
import app.progress.ProgressAddShowerDialogContinuationKt;
import app.repository.ShowerRecord;
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.brivilio.coldshowerpro.ui.profile.ProfileFragment;
import com.brivilio.coldshowerpro.ui.progress.ProgressFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Calendar;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;

import social.SocialShare;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The bottom sheet in every mode except 1, where it is the ProfileFragment.
     */
    public final Object owner;

    /**
     * The CalendarFragment in mode 0, the Achievement in mode 1, and a ProgressFragment otherwise.
     */
    public final Object fragment;

    /**
     * The ShowerRecord in modes 0 and 2, the tapped ImageView in mode 1, and the add-shower form
     * binding otherwise; a wrong type fails with ClassCastException only when clicked.
     */
    public final Object extra;

    /**
     * Any value other than 0, 1 or 2 takes the save path.
     */
    public final int mode;

    public ActionClickListener(Object owner, Object fragment, Object extra, int mode) {
        this.owner = owner;
        this.fragment = fragment;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Shower menu action on the calendar screen
            case 0: {
                final BottomSheetDialog bottomMenu = (BottomSheetDialog) owner;
                final CalendarFragment fragment = (CalendarFragment) this.fragment;
                final ShowerRecord shower = (ShowerRecord) extra;
                bottomMenu.dismiss();
                SocialShare removalMenu = fragment.activity.getSocial();
                removalMenu.insertShower(shower.duration, shower.temperature,
                        fragment.app.getSettings().getUseFahrenheit());
                break;
            }
            // Achievement tapped on the profile screen
            case 1: {
                final ProfileFragment profile = (ProfileFragment) owner;
                final Achievement achievement = (Achievement) fragment;
                final ImageView view = (ImageView) extra;
                // Any exception from logging, loading the animation or showing details is logged
                // and swallowed, so a failed achievement tap does not crash the screen.
                try {
                    Log.i("[ColdShower] Profile", "Achievement details for "
                            + ((ClassReference) Reflection.getOrCreateKotlinClass(achievement.getClass()))
                            .getSimpleName());
                    final Animation bounce = AnimationUtils.loadAnimation(profile.activity, R.anim.bounce);
                    view.startAnimation(bounce);
                    profile.showAchievementDetails(achievement);
                } catch (Exception ignored) {
                    Log.w("[ColdShower] Profile", "Could not show achievement details: " + ignored);
                }
                break;
            }
            // Shower menu action on the progress screen
            case 2: {
                final BottomSheetDialog bottomMenu = (BottomSheetDialog) owner;
                final ProgressFragment fragment = (ProgressFragment) this.fragment;
                final ShowerRecord shower = (ShowerRecord) extra;
                bottomMenu.dismiss();
                SocialShare removalMenu = fragment.activity.getSocial();
                removalMenu.insertShower(shower.duration, shower.temperature,
                        fragment.app.getSettings().getUseFahrenheit());
                break;
            }
            // Saves a shower entered in the add-shower menu of the progress screen
            default: {
                final BottomSheetDialog bottomMenu = (BottomSheetDialog) owner;
                final ProgressFragment fragment = (ProgressFragment) this.fragment;
                final AddShowerBaseBinding binding =
                        (AddShowerBaseBinding) extra;
                final ShowerRecord showerRecord;
                bottomMenu.dismiss();
                // getInstance starts at the current moment, and the three-field set only replaces
                // year, month and day, so the stored time keeps the current hour, minute and
                // second. The picker's month is zero-based like Calendar's, so it is passed
                // through unchanged.
                final Calendar calendar = Calendar.getInstance();
                calendar.set(binding.datePicker.getYear(),
                        binding.datePicker.getMonth(),
                        binding.datePicker.getDayOfMonth());

                final long date = calendar.getTimeInMillis();
                // The cast truncates toward zero, so a value of 90.7 gives 90.
                final int duration = (int) binding.timeIncrement.getValue();
                // This is null when temperatures are disabled in settings, so the record then
                // carries no temperature.
                final Float temperature =
                        fragment.app.getSettings().getTemperatureEnabled() ?
                                binding.temperatureIncrement.getValue() : null;
                showerRecord = new ShowerRecord(date, duration, temperature);

                // The entered values become the remembered defaults before the save starts; a null
                // temperature leaves the stored one untouched.
                fragment.app.getSettings().setShowerTotalTime(duration);
                if (temperature != null) {
                    final float t = temperature;
                    fragment.app.getSettings().setShowerTemperature(t);
                }
                LifecycleOwner viewLifecycleOwner = fragment.lifecycleOwner;
                // With no lifecycle owner nothing is launched, yet the settings above have already
                // changed.
                if (viewLifecycleOwner != null) {
                    // The save runs as a coroutine in the owner's lifecycle scope, so it is
                    // cancelled if that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> ProgressAddShowerDialogContinuationKt.addShowerFromDialog(fragment, showerRecord, (Continuation) continuation));
                }
            }
        }
    }
}
