/*
 * Command tied to one bottom sheet behavior that passes its fixed target state to the behavior's C
 * method whenever it is performed.
 */
package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

public class SheetClickListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int targetState;

    public SheetClickListener(BottomSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public boolean perform(View view,
                     ViewCommand.Arguments arguments) {
        behavior.C(targetState);
        // Reports the command as handled whatever view or arguments were given.
        return true;
    }
}
