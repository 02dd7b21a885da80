package app.settings;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import coroutines.BuildersKt;
import coroutines.LifecycleOwnerKt;

import database.AppDatabase;

import dispatchers.MainDispatcherLoader;

import transform.Function;

/**
 * One instance serves several callbacks. Each method casts handler to the type it needs:
 * SettingsFragment for the click and result callbacks, AppDatabase for apply.
 */
public final class SettingsActionHandler implements ActivityResultCallback, Preference.d_2, Preference.OnPreferenceClickListener, Function {
    public final Object handler;

    public SettingsActionHandler(Object obj) {
        this.handler = obj;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment)this.handler;
        try {
            Log.i("[ColdShower] SettingsFragment", "Launching EXPORT file dialog.");
            fragment.exportLauncher.launch("cold_shower_export.json", null);
        }
        // Handle the exception
        catch (final Exception e) {
            // A failed launch is only logged, and the click still returns false.
            Log.w("[ColdShower] SettingsFragment", "Can not launch file dialog: " + e);
        }
        return false;
    }


    @Override
    public final void onActivityResult(Object result) {
        SettingsFragment fragment = (SettingsFragment)this.handler;
        Uri uri = (android.net.Uri)result;
        // A null result means no file was chosen, so nothing is exported.
        if (uri != null) {
            BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(fragment), MainDispatcherLoader.dispatcher, 0, new ExportWork(fragment, uri, null), 2, null);
        }
    }

    @Override
    public Object apply(Object result) {
        AppDatabase database = (AppDatabase)this.handler;
        database.beginTransactionInternal();
        // The result is always null, whatever the input.
        return null;
    }
}
