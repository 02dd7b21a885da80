/*
 * Binds the profile screen to a ProfileViewModel. The constructor maps eighteen view slots into
 * ProfileBaseBinding and tells ViewDataBinding that it watches two observable fields: slot 0 for
 * the view model's labels LiveData and slot 1 for its counts LiveData. setViewModel and changes in
 * either LiveData set dirty bits. executeBindings turns those bits into reads of the LiveData
 * values, writing labels into userName and counts into progressBar, and it re-registers each
 * LiveData it reads so later changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brivilio.coldshowerpro.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;

import app.ui.handlers.ProfileViewModel;

public class ProfileBinding extends ProfileBaseBinding  {

    /**
     * Slots 0 to 2, the scroll view, user name and progress bar, are not listed, so they come from
     * the views' binding tags and are the ones cleared after mapping.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.profile_header_layout, 3);
        viewIds.put(R.id.user_name, 4);
        viewIds.put(R.id.option_settings_icon, 5);
        viewIds.put(R.id.profile_level_layout, 6);
        viewIds.put(R.id.badass_score, 7);
        viewIds.put(R.id.stat_total_display, 8);
        viewIds.put(R.id.stat_longest_display, 9);
        viewIds.put(R.id.stat_coldest_display, 10);
        viewIds.put(R.id.timeChart, 11);
        viewIds.put(R.id.temperatureChart, 12);
        viewIds.put(R.id.achievements_label, 13);
        viewIds.put(R.id.achievements_wrapper, 14);
        viewIds.put(R.id.other_apps_label, 15);
        viewIds.put(R.id.apps_wrapper, 16);
        viewIds.put(R.id.weekly_runs_link, 17);
    }

    // bits: 0x1 labels changed, 0x2 counts changed, 0x4 view model set, 0x8 initial bind
    public long dirtyFlags = -1;
    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The count 2 reserves the two observed-field slots used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) views[13], (ScrollView) views[0], (FlexboxLayout) views[14]
                , (FlexboxLayout) views[16], (TextView) views[7], (TextView) views[1]
                , (ProgressBar) views[2], (ImageView) views[5], (TextView) views[15]
                , (LinearLayout) views[3], (ConstraintLayout) views[6], (TextView) views[10]
                , (TextView) views[9], (TextView) views[8], (LineChart) views[12]
                , (LineChart) views[11], (TextView) views[4], (TextView) views[17]
                );
        this.scrollView.setTag(null);
        this.userName.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x8 alone makes the first pass read both LiveData objects, since it lies inside
            // both the 0xd and 0xe masks.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this with the observed slot that changed; returning true asks it to
        // schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeLabels((LiveData<String>) object, fieldId);
        case 1 :
            return onChangeCounts((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabels(LiveData<String> labels, int fieldId) {
        // Field id 0 is the library's id for a whole-object change, which is how a LiveData value
        // change is reported; other ids are ignored.
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    private boolean onChangeCounts(LiveData<Integer> counts, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Reports property id 2 to any property-change callbacks before the rebind is queued.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so a change arriving during the pass sets
            // new bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.ui.handlers.ProfileViewModel viewModel = this.mViewModel;
        int viewModelCountsD = 0;
        java.lang.Integer viewModelCountsValue = null;
        java.lang.String viewModelLabelsD = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCounts = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabels = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xd means labels changed, view model set or initial bind; for example,
                // flags of 0x1 from a labels update pass here but fail the 0xe test, so only
                // userName is rewritten.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.labels
                        viewModelLabels = viewModel.labels;
                    }
                    // Registering null when there is no view model drops any earlier observer on
                    // slot 0, so a previous model's labels stop triggering rebinds.
                    updateLiveDataRegistration(0, viewModelLabels);

                    if (viewModelLabels != null) {
                        // read viewModel.labels.getValue()
                        viewModelLabelsD = viewModelLabels.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.counts
                        viewModelCounts = viewModel.counts;
                    }
                    // Same registration for slot 1; LiveData is only observed once a lifecycle
                    // owner has been set on the binding.
                    updateLiveDataRegistration(1, viewModelCounts);

                    if (viewModelCounts != null) {
                        // read viewModel.counts.getValue()
                        viewModelCountsValue = viewModelCounts.getValue();
                    }
                    // A null view model, LiveData or value leaves the progress at 0 instead of
                    // unboxing null.
                    if (viewModelCountsValue != null) {
                        viewModelCountsD = viewModelCountsValue;
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelLabelsD);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setProgress(viewModelCountsD);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is not accepted by id here; it must go through setViewModel.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
