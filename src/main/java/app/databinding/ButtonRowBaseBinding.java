/*
 * Base for a row with a label, a text field and decrement and increment image buttons; it only
 * holds the four views given to its constructor as public final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBaseBinding extends ViewDataBinding {
    public final ImageButton decrementButton;
    public final TextView editText;
    public final TextView labelText;
    public final ImageButton incrementButton;
    /**
     * The editField argument is stored as editText, and label is stored as labelText.
     */
    public ButtonRowBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton decrementButton, TextView editField, ImageButton incrementButton
            , TextView label
            ) {
        super(bindingComponent, root, localFieldCount);
        this.decrementButton = decrementButton;
        this.labelText = label;
        this.incrementButton = incrementButton;
        this.editText = editField;
    }
    public static final int layoutId = 0;
}
