/*
 * One object serves three callback roles: a preference click that opens the export file dialog,
 * the dialog's result that starts an export coroutine, and a function that begins a database
 * transaction. What handler holds depends on the role the instance is used in, so a wrong pairing
 * fails at the cast.
 */
package app.settings;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brivilio.coldshowerpro.ShowerApplication;
import com.brivilio.coldshowerpro.repository.ShowerDatabase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * One instance serves several callbacks. Each method casts handler to the type it needs:
 * SettingsFragment for the click and result callbacks, ShowerDatabase for apply.
 */
public final class SettingsActionHandler implements ActivityResultCallback, Preference.OnPreferenceClickListener, Function {
    public final Object handler;

    public SettingsActionHandler(Object obj) {
        this.handler = obj;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment)this.handler;
        try {
            Log.i("[ColdShower] SettingsFragment", "Launching EXPORT file dialog.");
            // Suggests cold_shower_export.json as the file name. Any launch failure is logged and
            // swallowed, so the click never throws.
            fragment.exportLauncher.launch("cold_shower_export.json", null);
        }
        // Handle the exception
        catch (final Exception e) {
            Log.w("[ColdShower] SettingsFragment", "Can not launch file dialog: " + e);
        }
        // Returning false leaves the click unconsumed, so the preference's default click handling
        // still runs.
        return false;
    }


    @Override
    public final void onActivityResult(Object result) {
        SettingsFragment fragment = (SettingsFragment)this.handler;
        Uri uri = (android.net.Uri)result;
        // A null URI, as when no file was chosen, skips the export.
        if (uri != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> ((ShowerApplication) fragment.activity.getApplication()).repository.exportShowers(fragment.activity, uri, (Continuation) continuation));
        }
    }

    @Override
    public Object apply(Object result) {
        ShowerDatabase database = (ShowerDatabase)this.handler;
        // The argument is ignored; the transaction is started and null is returned.
        database.beginTransaction();
        return null;
    }
}
