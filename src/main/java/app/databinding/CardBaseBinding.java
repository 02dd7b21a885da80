/*
 * Base for a card binding; it holds the card view and a public BlogPost view model slot for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.observers.BlogPost;

public abstract class CardBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    /**
     * Writing this field directly sets no dirty bits; DataCardBinding binds it through
     * setVariable.
     */
    public BlogPost viewModel;
    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView, CardView dataCardImage
            ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
    public static final int layoutId = 0;
}
