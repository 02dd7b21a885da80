package app.settings;

import android.content.SharedPreferences;

/**
 * Class for listening for changes to the preferences that affect temperature.
 */
public final class TemperaturePrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ShowerPrefs settings;

    /**
     * Utility class to listen for changes on the shared preferences in order to react to changes in temperature
     * settings.
     * @param settings The settings whose temperature state is updated.
     */
    public TemperaturePrefListener(ShowerPrefs settings) {
        this.settings = settings;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "enableTemperature" key is handled. Comparing from the constant means a null
        // key does not throw.
        if ("enableTemperature".equals(key)) {
            // The value is read back from the preferences rather than taken from the callback, so
            // it falls back to the same default of true.
            settings.temperatureEnabled.setValue(settings.getTemperatureEnabled());
        }
    }
}
