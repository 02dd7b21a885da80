/*
 * A slider for shower temperature. A styled XML attribute sets whether labels show decimals.
 * applySettings either loads the stored temperature and range from ShowerPrefs or, when
 * temperature tracking is off, hides the view and leaves its values as they were.
 */
package com.brivilio.coldshowerpro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ShowerPrefs;

import slider.SliderView;

import app.ui.FormatUtils;

import com.brivilio.coldshowerpro.R;

public final class TemperatureIncrementView extends SliderView {
    public boolean showDecimals;

    public TemperatureIncrementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // The TypedArray must be released with recycle() once the value has been read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TemperatureIncrementView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…TemperatureIncrementView)");
        // Decimals stay off when the attribute is not set in XML.
        this.showDecimals = obtainStyledAttributes.getBoolean(R.styleable.TemperatureIncrementView_showDecimals, false);
        obtainStyledAttributes.recycle();
    }

    public final void applySettings(ShowerPrefs settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        if (settings.getTemperatureEnabled()) {
            // Falls back to 15.0 when no temperature has been stored yet. The range then runs from
            // 0 up to the body temperature in the settings.
            setValue(settings.prefs.getFloat("showerTemperature", 15.0f));
            setMin(0.0f);
            setMax(settings.bodyTemperature);
            setStep(settings.temperatureStep);
            setBigStep(settings.temperatureBigStep);
            return;
        }
        // 8 is View.GONE: the view is hidden and takes up no layout space.
        setVisibility(8);
    }

    @Override
    public String format(float value) {
        // Mask 4 leaves the third argument at its default value
        return FormatUtils.Formatter.formatTemperatureDefault(FormatUtils.formatter, value, this.showDecimals, false, 4);
    }
}
