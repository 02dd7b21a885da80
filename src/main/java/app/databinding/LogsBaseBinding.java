/*
 * Base for the shower log screen binding; it keeps the add-shower button, the list of showers and
 * the empty-state layout as public final fields, taken from the constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LogsBaseBinding extends ViewDataBinding {
    public final FloatingActionButton addShowerButton;
    public final LinearLayout noEventsLayout;
    public final RecyclerView logsList;
    /**
     * The addShower argument is stored as addShowerButton.
     */
    public LogsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton addShower, TextView fragmentName, RecyclerView logsList
            , LinearLayout logsWrapper, LinearLayout noEventsLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.addShowerButton = addShower;
        this.logsList = logsList;
        this.noEventsLayout = noEventsLayout;
    }
    public static final int layoutId = 0;
}
