/*
 * Dispatches a click by type: it retries and closes a FullWidthDialog, builds the personalized-ads
 * bottom sheet over a PrivacyActivity, steps a TestRemoteActivity back one page, dismisses a
 * FeedbackSuccessDialog, or opens the brand screen from a HomeFragment. target is declared as
 * View.OnCreateContextMenuListener, and each branch casts it to the class it expects, so a target
 * of the wrong class throws ClassCastException. The step-back branch runs an integrity check
 * between lowering pageIndex and reloading the page.
 */
package app.ui.listeners

import ads.utils.LogBridge
import android.view.View
import android.widget.TextView
import app.analytics.StringDecoder
import app.home.HomeFragment
import app.util.GdprHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import config.ConfigHelper
import config.AppConstants
import analytics.Analytics
import feedback.dialog.FeedbackSuccessDialog
import gdpr.AdsSettingDialog
import listeners.AdsStartClickListener
import action.DialogClickListener
import gdpr.SheetStateCallback
import app.guard.AppGuard as IntegrityChecker
import java.util.Arrays
import listeners.ViewClickListener
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.activity.PrivacyActivity
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity
import ui.listeners.PrivacyToggleListener

class AddClickListener(val target: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (target as FullWidthDialog).run { callback.onRetry(); dismiss() }
            }
            1 -> {
                val activity = target as PrivacyActivity
                val gdprRequired = GdprHelper.isGdprRequired(activity)
                StringDecoder.decode("", "")
                val s: String = StringDecoder.decode("", "") + gdprRequired
                StringDecoder.decode("", "")

                // The sheet height is the current height of cl_parent, which is 0 if that view has
                // not been laid out yet.
                val height = activity.findViewById<View>(R.id.cl_parent).height
                val mBottomSheetDialog = AdsSettingDialog(activity, height)
                mBottomSheetDialog.setCancelable(true)
                mBottomSheetDialog.setContentView(R.layout.gpdr_layout_bottom_dialog_personalized_ads_setting)
                // The state callback is attached to the BottomSheetBehavior of design_bottom_sheet
                // found through the dialog's delegate; if that view is absent, no callback is set.
                mBottomSheetDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)?.let { bs ->
                    BottomSheetBehavior.from(bs).apply {
                        setBottomSheetCallback(SheetStateCallback(mBottomSheetDialog))
                    }
                }
                mBottomSheetDialog.findViewById<TextView>(R.id.personal_content_tv)?.let { tv ->
                    tv.text = tv.context.getString(R.string.gdpr_personal_information_protection_content_gpt, tv.context.getString(R.string.gdpr_manage_options))
                }
                // parent_ll takes the dialog's dialogHeight, so the content matches the height
                // passed in from cl_parent.
                mBottomSheetDialog.findViewById<View>(R.id.parent_ll)?.layoutParams?.height = mBottomSheetDialog.dialogHeight
                // Each control gets its own listener class, and the type code passed to it selects
                // the action inside that class.
                mBottomSheetDialog.findViewById<View>(R.id.top_click_view)?.setOnClickListener(DialogClickListener(mBottomSheetDialog, 0))
                mBottomSheetDialog.findViewById<View>(R.id.ll_setting)?.setOnClickListener(PrivacyToggleListener(mBottomSheetDialog, 1))
                mBottomSheetDialog.findViewById<View>(R.id.start_cv)?.setOnClickListener(AdsStartClickListener(mBottomSheetDialog, 0))
                mBottomSheetDialog.findViewById<View>(R.id.close_iv)?.setOnClickListener(ViewClickListener(mBottomSheetDialog, 1))
                mBottomSheetDialog.show()
            }
            2 -> {
                val activity = target as TestRemoteActivity
                // Page 0 is the first page, so a click there changes nothing and logs nothing.
                if (activity.pageIndex != 0) {
                    activity.pageIndex--

                    ConfigHelper.load(activity)
                    // Integrity check; any mismatch or error ends in IntegrityChecker.fail()
                    try {
                        // Takes a 31-character slice of the reference string and compares its
                        // bytes with the expected bytes; an even millisecond count picks the
                        // sampled loop, an odd one picks a whole-array comparison.
                        val reference = IntegrityChecker.reference(activity).substring(2336, 2367)
                        val referenceBytes = reference.toByteArray(AppConstants.CHARSET)
                        val expectedBytes = "".toByteArray(AppConstants.CHARSET)
                        if (System.currentTimeMillis() % 2 == 0L) {
                            val limit = IntegrityChecker.sampler.nextIndex(referenceBytes.size / 2)
                            var index = 0
                            var result: Int
                            // Checks bytes 0 through limit inclusive, where limit is sampled from
                            // below half the reference length; result becomes 134217728 if every
                            // checked byte matches and 16 at the first mismatch.
                            while (true) {
                                if (index > limit) {
                                    result = 134217728
                                    break
                                }
                                if (referenceBytes[index] != expectedBytes[index]) {
                                    result = 16
                                    break
                                }
                                index++
                            }
                            // 0x8000000 equals 134217728, so this xor is zero only when the loop
                            // ended without a mismatch.
                            if ((result xor 0x8000000) != 0) {
                                IntegrityChecker.fail()
                            }
                        } else if (!Arrays.equals(expectedBytes, referenceBytes)) {
                            IntegrityChecker.fail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        IntegrityChecker.fail()
                    }
                    // loadCurrentPage runs after the decrement, so it shows the previous page, and
                    // the logged pageName belongs to that page.
                    activity.loadCurrentPage()
                    activity.updatePager()
                    Analytics.logEvent(activity, StringDecoder.decode("", ""), activity.brand?.firstText + "_" + activity.pageName)
                }
            }
            3 -> (target as FeedbackSuccessDialog).dismiss()
            else -> {
                val fragment = target as HomeFragment
                // If hostActivity() returns null, nothing is logged and BrandActivity is not
                // started.
                fragment.hostActivity()?.let {
                    LogBridge.logCommon(StringDecoder.decode("", ""))
                    Analytics.logEvent(fragment.mainActivity, StringDecoder.decode("", ""))
                    BrandActivity.start(it)
                }
            }
        }
    }
}
