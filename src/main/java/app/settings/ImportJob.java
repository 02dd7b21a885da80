package app.settings;

import android.net.Uri;

import coroutines.BuildersKt;
import coroutines.LifecycleOwnerKt;

import dispatchers.MainDispatcherLoader;

import functions.Function0;

import lambda.Lambda;

import unit.Unit;

public final class ImportJob extends Lambda implements Function0 {
    public final SettingsFragment fragment;
    public final Uri uri;

    @Override
    public final Object invoke() {
        // The import is started on the main dispatcher in the fragment's lifecycle scope, and
        // invoke returns without waiting for it.
        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this.fragment), MainDispatcherLoader.dispatcher, 0, new ImportWork(this.fragment, this.uri, null), 2, null);
        return Unit.INSTANCE;
    }

    public ImportJob(SettingsFragment fragment, Uri uri) {
        // An arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.fragment = fragment;
        this.uri = uri;
    }

}
