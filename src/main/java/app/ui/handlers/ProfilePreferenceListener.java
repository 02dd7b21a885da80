/*
 * Keeps the coldest-temperature text in step with the unit setting. When the useFahrenheit key
 * changes, it formats the repository's current coldest value again in the new unit, and it ignores
 * every other key.
 */
package app.ui.handlers;

import android.content.SharedPreferences;

import com.brivilio.coldshowerpro.ui.profile.ProfileFragment;

import app.databinding.ProfileBaseBinding;
import app.repository.Repository;
import app.ui.FormatUtils;

public final class ProfilePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final Repository data;
	public final ProfileFragment fragment;

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		var fragment = this.fragment;
		var data = this.data;
		if ("useFahrenheit".equals(key)) {
			SharedPreferences config = fragment.preferences;
			boolean fahrenheitMode = config.getBoolean("useFahrenheit", false);
			ProfileBaseBinding binding = fragment.binding;
			// Reads the LiveData's latest cached value directly instead of waiting for a new
			// emission. That value is null until one has been set.
			var floats = data.getColdestTemperature();
			var temperatureFormatter = FormatUtils.formatter;
			binding.coldestDisplay.setText(FormatUtils.Formatter.formatTemperatureDefault(temperatureFormatter, floats.getValue(), fahrenheitMode, false, 4));
		}
	}

	public ProfilePreferenceListener(ProfileFragment fragment, Repository data) {
		this.fragment = fragment;
		this.data = data;
	}
}
