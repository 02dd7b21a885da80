package androidx.databinding;

/**
 * What a data-binding build generates; the app has no binding adapters of its own.
 */
public interface DataBindingComponent {
}
