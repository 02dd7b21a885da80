package app.progress

import android.content.DialogInterface
import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetExpandListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Passes the whole device display height from system resources, not this window's height.
        val dialog = di as BottomSheetDialog
        // The behavior getter creates the container and behavior when missing
        dialog.behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
    }
}
