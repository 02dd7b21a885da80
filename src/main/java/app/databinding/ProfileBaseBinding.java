/*
 * Base for the profile screen binding. It keeps the profile views a caller needs to reach as
 * public final fields: the user name, badass score, stat displays, time and temperature line
 * charts, achievements area, options icon, progress bar and scroll view. It also holds the
 * ProfileViewModel in mViewModel for subclasses to bind. Subclasses pass every view of the layout
 * to its constructor in one fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;

import app.ui.handlers.ProfileViewModel;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public abstract void setViewModel(ProfileViewModel viewModel);
    /**
     * Assigning this field directly marks nothing dirty; ProfileBinding picks up a new view model
     * only through setViewModel, which sets its dirty bit and queues a rebind.
     */
    public ProfileViewModel mViewModel;
    public final FlexboxLayout achievementsWrapper;
    public final TextView achievementsLabel;
    public final TextView badassScore;
    public final TextView coldestDisplay;
    public final TextView longestDisplay;
    public final TextView totalDisplay;
    public final TextView userName;
    public final TextView userNameLabel;
    public final TextView weeklyRunsLink;
    public final ImageView optionsIcon;
    public final LineChart temperatureChart;
    public final LineChart timeChart;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    /**
     * Arguments are positional and several share a type, so a subclass that swaps two TextView or
     * LineChart arguments still compiles but fills the wrong fields.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView achievementsLabel, ScrollView scrollView, FlexboxLayout achievementsWrapper
            , FlexboxLayout appsWrapper, TextView badassScore, TextView userName
            , ProgressBar progressBar, ImageView optionsIcon, TextView otherAppsLabel
            , LinearLayout profileHeaderLayout, ConstraintLayout profileLevelContainer, TextView coldestDisplay
            , TextView longestDisplay, TextView totalDisplay, LineChart temperatureChart
            , LineChart timeChart, TextView userNameLabel, TextView weeklyRunsLink
            ) {
        super(bindingComponent, root, localFieldCount);
        this.achievementsLabel = achievementsLabel;
        this.scrollView = scrollView;
        this.achievementsWrapper = achievementsWrapper;
        this.badassScore = badassScore;
        this.userName = userName;
        this.progressBar = progressBar;
        this.optionsIcon = optionsIcon;
        this.coldestDisplay = coldestDisplay;
        this.longestDisplay = longestDisplay;
        this.totalDisplay = totalDisplay;
        this.temperatureChart = temperatureChart;
        this.timeChart = timeChart;
        this.userNameLabel = userNameLabel;
        this.weeklyRunsLink = weeklyRunsLink;
    }
    public static final int layoutId = 0;
}
