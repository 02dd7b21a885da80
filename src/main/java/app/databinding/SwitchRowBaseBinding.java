/*
 * Base for the day-view switch row binding; it keeps the material switch and the show-logs layout
 * passed to its constructor as the public final fields daySwitch and showLogsButton.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchRowBaseBinding extends ViewDataBinding {
    public final SwitchMaterial daySwitch;
    public final LinearLayout showLogsButton;
    public SwitchRowBaseBinding(Object bindingComponent, View root, int localFieldCount
            , SwitchMaterial daySwitch, LinearLayout showLogsButton
            ) {
        super(bindingComponent, root, localFieldCount);
        this.daySwitch = daySwitch;
        this.showLogsButton = showLogsButton;
    }
    public static final int layoutId = 0;
}
