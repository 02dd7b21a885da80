/*
 * Base for a binding whose layout is a single text view, kept as the public final textView field
 * for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final TextView textView;
    public TextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
    public static final int layoutId = 0;
}
