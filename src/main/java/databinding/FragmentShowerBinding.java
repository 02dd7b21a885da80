/*
 * Inflates fragment_shower and looks up every child view of the shower screen once by id; callers
 * then reach the views through the public fields. The constructor is private, so inflate is the
 * only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brivilio.coldshowerpro.R;

/**
 * View binding of fragment_shower.
 */
public final class FragmentShowerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View backgroundView;
    public final TextView currentDate;
    public final LinearLayout weekDays;
    public final TextView helperText;
    public final Button decreaseTime;
    public final TextView totalTime;
    public final Button increaseTime;
    public final LinearLayout temperatureControl;
    public final Button decreaseTemperature;
    public final TextView temperatureDisplay;
    public final Button increaseTemperature;
    public final Button countdownTrigger;

    private FragmentShowerBinding(FrameLayout root) {
        // findViewById returns null for an id absent from the layout, and these fields are not
        // checked, so a renamed id surfaces as a NullPointerException at first use.
        rootView = root;
        backgroundView = root.findViewById(R.id.background_view);
        currentDate = root.findViewById(R.id.current_date);
        weekDays = root.findViewById(R.id.week_days);
        helperText = root.findViewById(R.id.helper_text);
        decreaseTime = root.findViewById(R.id.decrease_time);
        totalTime = root.findViewById(R.id.total_time);
        increaseTime = root.findViewById(R.id.increase_time);
        temperatureControl = root.findViewById(R.id.temperature_control);
        decreaseTemperature = root.findViewById(R.id.decrease_temperature);
        temperatureDisplay = root.findViewById(R.id.temperature_display);
        increaseTemperature = root.findViewById(R.id.increase_temperature);
        countdownTrigger = root.findViewById(R.id.countdown_trigger);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentShowerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires inflate to return a FrameLayout; with attachToParent false that is the
        // layout's own root.
        return new FragmentShowerBinding((FrameLayout) inflater.inflate(R.layout.fragment_shower, parent, attachToParent));
    }
}
