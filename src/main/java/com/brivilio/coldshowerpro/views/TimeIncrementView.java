/*
 * A slider for shower length. applySettings fills in the stored total time, its bounds and its
 * step sizes from ShowerPrefs, and format shows values as durations.
 */
package com.brivilio.coldshowerpro.views;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ShowerPrefs;

import slider.SliderView;

import app.ui.FormatUtils;

public final class TimeIncrementView extends SliderView {
    public TimeIncrementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public final void applySettings(ShowerPrefs settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        // Falls back to 60 when no total time has been stored.
        setValue(settings.prefs.getInt("showerTotalTime", 60));
        setMin(settings.minShowerLengthSeconds);
        setMax(settings.maxShowerLengthSeconds);
        setStep(settings.timeStep);
        setBigStep(settings.timeBigStep);
    }

    @Override
    public String format(float value) {
        // The cast truncates toward zero, so a slider value of 59.9 is formatted as 59.
        return FormatUtils.formatter.formatDuration((int) value);
    }
}
