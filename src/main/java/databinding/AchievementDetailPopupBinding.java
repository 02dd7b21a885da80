/*
 * Binds one Achievement to achievement_detail_popup by hand. setAchievement stores it and marks
 * the binding dirty; executeBindings, run on the framework's next pass, then fills the icon, name,
 * description and points from it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.coldshowerpro.R;

import achievements.Achievement;

/**
 * Binding of achievement_detail_popup: an achievement's icon, name, description and points.
 */
public class AchievementDetailPopupBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView name;
    public final TextView description;
    public final TextView points;
    public final Button close;
    public Achievement achievement;
    private boolean dirty;

    public AchievementDetailPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // setRootTag lets the framework find this binding again from its root view.
        setRootTag(root);
        icon = root.findViewById(R.id.achievement_icon);
        name = root.findViewById(R.id.achievement_name);
        description = root.findViewById(R.id.achievement_description);
        points = root.findViewById(R.id.achievement_points);
        close = root.findViewById(R.id.close);
    }

    public void setAchievement(Achievement achievement) {
        this.achievement = achievement;
        // invalidateAll sets dirty and requests a rebind, so the views change on a later frame,
        // not in this call; executePendingBindings updates them at once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With a null achievement the views keep their previous content.
        if (achievement != null) {
            icon.setImageResource(achievement.iconRes());
            name.setText(achievement.getName(getRoot().getResources()));
            description.setText(achievement.describe(getRoot().getResources()));
            // The points number fills the achievement_points format string, so the displayed
            // wording comes from that resource.
            points.setText(getRoot().getResources().getString(R.string.achievement_points, achievement.getPoints()));
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
