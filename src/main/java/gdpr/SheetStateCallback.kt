package gdpr

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the personalised-ads sheet once it is dragged away. */
class SheetStateCallback(val dialog: AdsSettingDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Without this, a sheet swiped hidden would leave its dialog open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
