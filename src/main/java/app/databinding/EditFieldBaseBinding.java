/*
 * Base for the increment field binding; it forwards the binding component, root and observed-field
 * count to ViewDataBinding and keeps no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFieldBaseBinding extends ViewDataBinding {
    public EditFieldBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton decrementButton, EditText editField, ImageButton incrementButton, TextView label
            ) {
        super(bindingComponent, root, localFieldCount);
    }
}
