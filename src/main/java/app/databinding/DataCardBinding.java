/*
 * Binds a card that shows one BlogPost. setVariable with id 3 stores the post, marks it dirty and
 * schedules a rebind. executeBindings then copies the post's image resource and two text fields
 * onto the card's image and text views. Bit 0x1 means the post changed, and bit 0x2, set by the
 * constructor and invalidateAll, forces a full bind; both bits are cleared together when bindings
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.observers.BlogPost;
import com.brivilio.coldshowerpro.R;

public class DataCardBinding extends CardBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.data_card_image, 4);
    }
    // views
    public final ImageView dataCardImage;
    public final TextView subtitleText;
    public final TextView titleText;

    public long dirtyFlags = -1;
    public DataCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private DataCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (CardView) views[0], (CardView) views[4]
                );
        this.cardView.setTag(null);
        // Slots 1 to 3 come from the views' binding tags, and each tag is cleared once its view is
        // taken.
        this.dataCardImage = (ImageView) views[1];
        this.dataCardImage.setTag(null);
        this.subtitleText = (TextView) views[3];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this layout has no such variable.
        switch (variableId) {
            case 3:
                this.viewModel = (BlogPost) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                // Tells property-change listeners that property 3 changed before the rebind is
                // queued.
                notifyPropertyChanged(3);
                requestRebind();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so a change that arrives while bindings run
        // sets fresh bits and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLevel = null;
        java.lang.String viewModelTitle = null;
        int viewModelImageRes = 0;
        app.ui.observers.BlogPost viewModel = this.viewModel;

        // Mask 0x3 covers either the post changing or a full bind; a null post leaves both texts
        // null and the image resource 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.level
                    viewModelLevel = viewModel.level;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.imageRes
                    viewModelImageRes = viewModel.imageRes;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView imageView = this.dataCardImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            imageView.setImageResource(viewModelImageRes);
            // The post's level goes to titleText and its title goes to subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
