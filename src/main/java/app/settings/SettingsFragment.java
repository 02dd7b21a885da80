/*
 * Loads root_preferences and wires its disclaimer, export and import entries to handler objects.
 * Two activity-result launchers carry the export (a new JSON document) and the import (an opened
 * document) back to those handlers.
 */
package app.settings;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.PreferenceFragmentCompat;

import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.SettingsActivity;

/**
 * The preferences, with the disclaimer, export and import entries.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    public SettingsActivity activity;
    /**
     * The launchers are registered in field initialisers, before the fragment is created, because
     * the Activity Result API rejects registration once the fragment has started.
     */
    public final ActivityResultLauncher<String> exportLauncher =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("application/json"), new SettingsActionHandler(this));
    public final ActivityResultLauncher<String[]> importLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), new SettingsClickHandler(this, 1));

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        // requireActivity throws if the fragment is detached, and the cast holds only while
        // SettingsActivity hosts this fragment.
        activity = (SettingsActivity) requireActivity();
        // Each key must exist in root_preferences, because findPreference's result is used without
        // a null check.
        findPreference("disclaimer").setOnPreferenceClickListener(new SettingsClickHandler(this, 0));
        findPreference("export").setOnPreferenceClickListener(new SettingsActionHandler(this));
        findPreference("import").setOnPreferenceClickListener(new SettingsClickHandler(this, 1));
    }
}
