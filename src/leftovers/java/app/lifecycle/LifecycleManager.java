package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Created for an owner that is both a {@link LifecycleOwner} and a {@link ViewModelStoreOwner}.
 */
public abstract class LifecycleManager {
    /**
     * The same owner is passed twice, once as the lifecycle owner and once as the source of its
     * view model store.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LifecycleManager create(T owner) {
        return new LoaderManagerImpl(owner, owner.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
