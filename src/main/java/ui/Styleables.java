package ui;

import com.brivilio.coldshowerpro.R;

/**
 * The app's custom view attributes.
 */
public final class Styleables {
    public static final int[] TemperatureIncrementView = R.styleable.TemperatureIncrementView;
}
