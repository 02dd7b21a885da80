/*
 * Handles taps on a shower day and on its menu, by mode. Mode 0 bounces the calendar cell, then
 * builds a bottom sheet showing the shower's duration, formatted temperature and date. That
 * sheet's buttons reuse ActionClickListener in mode 0 and this class in mode 1, both given the
 * same sheet. Mode 1 and the default close that sheet and delete the shower in a coroutine on the
 * calendar or progress fragment's lifecycle scope.
 */
package app.calendar;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.brivilio.coldshowerpro.R;
import app.databinding.ShowerItemMenuBinding;
import app.progress.ProgressDeleteShowerEventContinuationKt;
import app.repository.ShowerRecord;
import app.ui.AnimationEndListener;
import app.ui.FormatUtils;
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.brivilio.coldshowerpro.ui.progress.ProgressFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

public final class DayMenuClickListener implements View.OnClickListener {

    /**
     * The tapped TextView in mode 0, and the shower's bottom sheet in the other modes.
     */
    public final Object target;

    /**
     * A CalendarFragment in modes 0 and 1, and a ProgressFragment otherwise; a mismatch fails with
     * ClassCastException when clicked.
     */
    public final Fragment fragment;

    public final ShowerRecord shower;

    public final int mode;

    public DayMenuClickListener(Object target, Fragment fragment, ShowerRecord shower, int mode) {
        this.target = target;
        this.fragment = fragment;
        this.shower = shower;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Calendar day with a shower tapped: show the shower menu
            case 0: {
                final TextView textView = (TextView) target;
                final CalendarFragment fragment = (CalendarFragment) this.fragment;
                final ShowerRecord shower = this.shower;
                Context context = textView.getContext();
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.soft_bounce);
                animation.setAnimationListener(new AnimationEndListener(null));
                textView.startAnimation(animation);
                // Any failure while inflating, binding or showing the menu is logged, and the
                // sheet is not shown; the bounce already started still plays.
                try {
                    BottomSheetDialog bottomMenu = new BottomSheetDialog(fragment.activity);
                    LayoutInflater layoutInflater = fragment.getLayoutInflater();
                    // The layout is inflated without a parent, because the sheet becomes its
                    // container through setContentView.
                    ShowerItemMenuBinding itemMenuBinding = (ShowerItemMenuBinding) DataBindingUtil
                            .inflate(layoutInflater, R.layout.shower_item_menu, null, false, null);
                    bottomMenu.setContentView(itemMenuBinding.getRoot());
                    // Binds the shower record to the menu layout
                    itemMenuBinding.setVariable(
                            4,
                            shower);

                    // This throws if settings is null, and the catch below turns that into a log
                    // line.
                    Objects.requireNonNull(fragment.app.getSettings());
                    FormatUtils.Formatter formatter = FormatUtils.formatter;
                    itemMenuBinding.durationText.setText(
                            formatter.formatDuration(shower.duration));
                    itemMenuBinding.temperatureText.setText(
                            fragment.app.getSettings().formatShower(shower));

                    // Both buttons get the sheet so they can dismiss it before acting.
                    itemMenuBinding.addButton.setOnClickListener(
                            new ActionClickListener(bottomMenu, fragment, shower, 0));

                    itemMenuBinding.deleteButton.setOnClickListener(
                            new DayMenuClickListener(bottomMenu, fragment, shower, 1));

                    itemMenuBinding.dateText.setText(
                            FormatUtils.Formatter.formatDate(formatter, shower.timestamp, null, 2));
                    bottomMenu.show();
                } catch (Exception ex) {
                    Log.e("[ColdShower] Calendar", "Could not show context menu: " + ex);
                }
                break;
            }
            // Deletes the shower from the calendar screen
            case 1: {
                final BottomSheetDialog bottomMenu = (BottomSheetDialog) target;
                final CalendarFragment fragment = (CalendarFragment) this.fragment;
                final ShowerRecord shower = this.shower;
                // The sheet is dismissed first, so it is gone before the delete runs.
                bottomMenu.dismiss();
                LifecycleOwner viewLifecycleOwner = fragment.lifecycleOwner;
                // Without a lifecycle owner the sheet closes, but nothing is deleted.
                if (viewLifecycleOwner != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> DeleteShowerEventContinuationKt.deleteShowerEvent(fragment, shower, (Continuation) continuation));
                }
                break;
            }
            // Deletes the shower from the progress screen
            default: {
                final BottomSheetDialog bottomMenu = (BottomSheetDialog) target;
                final ProgressFragment fragment = (ProgressFragment) this.fragment;
                final ShowerRecord shower = this.shower;
                bottomMenu.dismiss();
                // Unlike mode 1, there is no null check here; getViewLifecycleOwner throws
                // IllegalStateException when the fragment has no view.
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ProgressDeleteShowerEventContinuationKt.deleteShowerEvent(fragment, shower, (Continuation) continuation));
            }
        }
    }
}
