package app.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.brivilio.coldshowerpro.R;

import app.repository.ShowerRecord;
import app.ui.FormatUtils;

/**
 * Reads and writes the app's settings in the shared preferences.
 */
public final class ShowerPrefs {
    public final SharedPreferences prefs;

    public final int timeStep;

    public final int timeBigStep;

    public final float temperatureStep;

    public final float temperatureBigStep;

    public final float bodyTemperature;

    public final float minShowerLengthSeconds;

    public final float maxShowerLengthSeconds;

    /**
     * Whether temperature display is enabled; updated when the preference changes.
     */
    public final MutableLiveData<Boolean> temperatureEnabled;

    /** Kept in a field because the shared preferences hold their listeners only weakly. */
    private final TemperaturePrefListener temperatureListener;

    public ShowerPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
        // Times are in seconds and temperatures in degrees Celsius; each step is what a tap on
        // - or + adds, each big step what a long press adds.
        timeStep = 5;
        timeBigStep = 60;
        temperatureStep = 0.5F;
        temperatureBigStep = 10.0F;
        bodyTemperature = 37.0F;
        minShowerLengthSeconds = 5.0F;
        maxShowerLengthSeconds = 3600.0F;
        // The field starts with the stored value, so observers see the current setting before any
        // change arrives.
        temperatureEnabled = new MutableLiveData<>(Boolean.valueOf(getTemperatureEnabled()));
        // The listener is registered only after temperatureEnabled is assigned, because its
        // callback writes to that field.
        temperatureListener = new TemperaturePrefListener(this);
        prefs.registerOnSharedPreferenceChangeListener(temperatureListener);
    }

    /**
     * Volume of the voice coach, from 0 to 1. When bit 0 of {@code mask} is set, 50 is used as the default.
     */
    public static float getVoiceCoachVolume(ShowerPrefs showerPrefs, int defaultVolume, int mask) {
        // The stored value is a percentage. For example, 75 gives 0.75. With bit 0 of the mask set
        // and nothing stored, the result is 0.5.
        int volume = (mask & 1) != 0 ? 50 : defaultVolume;
        return showerPrefs.prefs.getInt("voiceCoachVolume", volume) / 100.0F;
    }

    /** Background gradient for the temperature of the shower. */
    public final int gradientForTemperature(Float temperature) {
        // The cast truncates toward zero, so 5.9 gives 5 and -0.5 gives 0, and both pick
        // gradient4.
        Integer degrees = temperature == null ? null : (int) temperature.floatValue();
        if (degrees != null && degrees >= 0 && degrees <= 5) {
            return R.drawable.gradient4;
        }
        if (degrees != null && degrees >= 6 && degrees <= 10) {
            return R.drawable.gradient5;
        }
        if (degrees != null && degrees >= 11 && degrees <= 15) {
            return R.drawable.gradient1;
        }
        if (degrees != null && degrees >= 16 && degrees <= 36) {
            return R.drawable.gradient2;
        }
        // A null temperature, anything below 0 after truncation, or anything of 37 and above ends
        // here.
        return R.drawable.gradient3;
    }

    /**
     * Format the shower's temperature for display in the unit chosen in the settings.
     * @param showerRecord Shower entity
     * @return The formatted temperature.
     */
    public final String formatShower(ShowerRecord showerRecord) {
        return FormatUtils.Formatter.formatTemperatureDefault(FormatUtils.formatter, showerRecord.temperature, getUseFahrenheit(), false, 4);
    }

    /**
     * Whether we want to use fahrenheit rather than celsius.
     */
    public final boolean getUseFahrenheit() {
        return prefs.getBoolean("useFahrenheit", false);
    }

    /**
     * Whether to enable the display of temperature options.
     */
    public final boolean getTemperatureEnabled() {
        return prefs.getBoolean("enableTemperature", true);
    }

    /**
     * Whether to use the voice coach. True default.
     */
    public final boolean getUseVoiceCoach() {
        return prefs.getBoolean("useVoiceCoach", true);
    }

    public final void setShowerTemperature(float temperature) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("showerTemperature", temperature);
        editor.apply();
    }

    public final void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public final void setShowerTotalTime(int totalTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("showerTotalTime", totalTime);
        editor.apply();
    }
}
