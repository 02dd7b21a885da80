/*
 * Holds the views of add_shower_menu for the concrete binding that extends it. The constructor
 * only stores what that subclass passes in, and hands the component, root and observed field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.views.TemperatureIncrementView;
import com.brivilio.coldshowerpro.views.TimeIncrementView;

/**
 * Base binding of add_shower_menu. The date picker is the optional section, hidden when the date
 * is already chosen.
 */
public abstract class AddShowerBaseBinding extends ViewDataBinding {
    public final Button saveButton;
    public final Button cancelButton;
    public final DatePicker datePicker;
    public final View optionalSection;
    public final TemperatureIncrementView temperatureIncrement;
    public final TimeIncrementView timeIncrement;
    public final TextView dateText;

    public AddShowerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button saveButton, Button cancelButton, DatePicker datePicker
            , TemperatureIncrementView temperatureIncrement, TimeIncrementView timeIncrement, TextView dateText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.datePicker = datePicker;
        // optionalSection is the very same object as datePicker, so showing or hiding one always
        // affects the other; code that toggles the section cannot expect a separate container
        // around the picker.
        this.optionalSection = datePicker;
        this.temperatureIncrement = temperatureIncrement;
        this.timeIncrement = timeIncrement;
        this.dateText = dateText;
    }
}
