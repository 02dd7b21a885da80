/*
 * Dialog button handler that dismisses the dialog and then runs an optional callback, for any
 * button, since the which argument is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final Function0 onConfirm;

    public DismissListener(Function0 function0) {
        this.onConfirm = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 function0 = this.onConfirm;
        // Dismissal comes first, so the callback runs with the dialog already closing.
        dialogInterface.dismiss();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
