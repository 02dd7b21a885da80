/*
 * Wraps a shower import as a zero-argument function. Invoking it starts a coroutine in the
 * fragment's lifecycle scope on the main dispatcher, which calls the application repository's
 * importShowers with the fragment's activity and the chosen file URI.
 */
package app.settings;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brivilio.coldshowerpro.ShowerApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImportJob extends Lambda implements Function0 {
    public final SettingsFragment fragment;
    public final Uri uri;

    @Override
    public final Object invoke() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> ((ShowerApplication) fragment.activity.getApplication()).repository.importShowers(fragment.activity, uri, (Continuation) continuation));
        // Returns Unit at once; the import itself carries on in the launched coroutine.
        return Unit.INSTANCE;
    }

    public ImportJob(SettingsFragment fragment, Uri uri) {
        // The Lambda base class takes the arity, here 0 to match Function0.
        super(0);
        this.fragment = fragment;
        this.uri = uri;
    }

}
