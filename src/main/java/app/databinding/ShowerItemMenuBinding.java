/*
 * Holds the views of one shower_item_menu row for the concrete binding that extends it. The
 * constructor stores each view the subclass finds and passes the component, root and observed
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of shower_item_menu: a shower's date, duration and temperature with its share
 * (addButton) and delete actions.
 */
public abstract class ShowerItemMenuBinding extends ViewDataBinding {
    public final ConstraintLayout dataLayer;
    public final LinearLayout deleteButton;
    public final TextView dateText;
    public final LinearLayout addButton;
    public final TextView temperatureText;
    public final TextView temperatureLabel;
    public final LinearLayout temperatureWrapper;
    public final TextView durationText;
    public final TextView timeLabel;
    public final LinearLayout timeWrapper;

    public ShowerItemMenuBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout dataLayer, LinearLayout deleteButton, TextView dateText
            , LinearLayout addButton, TextView temperatureText, TextView temperatureLabel
            , LinearLayout temperatureWrapper, TextView durationText, TextView timeLabel
            , LinearLayout timeWrapper
            ) {
        // The arguments must come in exactly this order. Several share the types TextView and
        // LinearLayout, so a swapped pair still compiles but stores the wrong view in a field.
        super(bindingComponent, root, localFieldCount);
        this.dataLayer = dataLayer;
        this.deleteButton = deleteButton;
        this.dateText = dateText;
        this.addButton = addButton;
        this.temperatureText = temperatureText;
        this.temperatureLabel = temperatureLabel;
        this.temperatureWrapper = temperatureWrapper;
        this.durationText = durationText;
        this.timeLabel = timeLabel;
        this.timeWrapper = timeWrapper;
    }
}
