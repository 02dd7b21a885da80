/*
 * A click handler that closes the dialog it was built with. Every click dismisses it, whatever
 * view was tapped and whatever mode holds.
 */
package intro;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog whose button was tapped.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DismissClickListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
