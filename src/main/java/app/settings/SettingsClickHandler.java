/*
 * Handles two settings actions, chosen by mode: mode 0 opens the Disclaimer screen, and any other
 * mode opens a JSON file picker for import. This same class receives the picker's URI result and
 * turns it into a confirmation dialog. The dialog's Import button is given a DismissListener that
 * wraps an ImportJob for that fragment and URI.
 */
package app.settings;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Window;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import app.ui.DismissListener;

import com.brivilio.coldshowerpro.Disclaimer;
import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.SettingsActivity;

public final class SettingsClickHandler implements Preference.OnPreferenceClickListener, ActivityResultCallback {
    public final int mode;
    public final SettingsFragment fragment;

    /**
     * Handles clicks and file results on the settings page.
     * @param fragment The settings fragment.
     * @param mode 0 opens the disclaimer on click; any other value opens the import file dialog.
     */
    public SettingsClickHandler(SettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * Opens the disclaimer or the file dialog for importing showers from a JSON file.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.mode) {
            case 0:
                SettingsFragment fragment0 = fragment;
                SettingsActivity activity0 = fragment0.activity;
                // The intent is built with the fragment's activity as context and started from the
                // fragment.
                fragment0.startActivity(new Intent(activity0, Disclaimer.class));
                return false;
            default:
                SettingsFragment fragment1 = fragment;
                try {
                    Log.i("[ColdShower] SettingsFragment", "Launching IMPORT file dialog.");
                    // Limits the picker to the application/json MIME type. A launch failure is
                    // logged instead of thrown.
                    fragment1.importLauncher.launch(new String[] { "application/json" }, null);
                }
                // Handle the exception
                catch (Exception ex) {
                    Log.w("[ColdShower] SettingsFragment", "Can not launch file dialog: " + ex);
                }
                // Both branches return false, leaving the click unconsumed.
                return false;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        SettingsFragment fragment = this.fragment;
        Uri uri = (android.net.Uri) result;
        // A null result, as when no file was picked, shows no dialog.
        if (uri == null) return;
        SettingsActivity activity = fragment.activity;
        // The job is only built here. It is handed to the dialog's positive button through
        // DismissListener rather than run directly.
        final ImportJob job = new ImportJob(fragment, uri);
        final String message = "This will import all previously logged showers from this file.";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Importing...");
        builder.setMessage(message);
        final DismissListener listener = new DismissListener(job);
        String button = "Import";
        builder.setPositiveButton(button, listener);
        final Dialog alertDialog = builder.create();
        final Window window = alertDialog.getWindow();
        // getWindow can return null, so the rounded background is applied only when a window
        // exists, and before the dialog is shown.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.rounded_dialog);
        }
        alertDialog.show();
    }
}
