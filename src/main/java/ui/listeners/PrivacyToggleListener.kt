/*
 * Click listener whose action code picks one of six behaviours, each casting target to the type it
 * needs: advancing a StateHolder, backing up GDPR settings, finishing BrandActivity with an ad,
 * saving the debug privacy switch, moving MainActivity to its settings tab, or dismissing
 * DeleteRemoteDialog. A target of the wrong type throws ClassCastException on click.
 */
package ui.listeners

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import gdpr.AdsSettingDialog
import app.prefs.PrefsHelper
import app.analytics.StringDecoder
import app.util.GdprHelper
import app.util.ProgressDialogCallback
import kotlin.jvm.internal.Ref
import feedback.dialog.DeleteRemoteDialog
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.activity.DebugActivity
import remote.control.ac.air.conditioner.universal.activity.MainActivity

/**
 * Click listener whose behaviour is chosen by [action] and applied to [target].
 */
class PrivacyToggleListener(val target: Any?, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val holder = target as StateHolder
                // Codes 1 and 3 both move to 2; any other code is left as it is.
                when (holder.stateCode) {
                    3 -> {
                        holder.stateCode = 2
                    }
                    1 -> {
                        holder.stateCode = 2
                    }
                }
            }
            1 -> {
                val dialog = target as AdsSettingDialog
                GdprHelper.backupSettings(dialog.mContext, ProgressDialogCallback(Ref.ObjectRef(), dialog.mContext))
            }
            2 -> {
                val brandActivity = target as BrandActivity
                brandActivity.finishWithAd()
            }
            3 -> {
                val debugActivity = target as DebugActivity
                val tag = StringDecoder.decodeToUtf8("", "")
                val isChecked: Boolean =
                    (debugActivity.findCachedViewById(R.id.switch_privacy) as SwitchCompat).isChecked
                // Locked on the PrefsHelper class so it serialises with other code holding that
                // monitor; apply() writes asynchronously.
                synchronized(PrefsHelper::class.java) {
                    PrefsHelper.getPreferences(debugActivity).edit()
                        .putBoolean(tag, isChecked).apply()
                }
            }
            4 -> {
                val mainActivity = target as MainActivity
                // Read before switching, so the ad check receives the tab being left along with
                // the new index 1.
                val previousTab = mainActivity.currentTabIndex
                mainActivity.selectSettingTab()
                mainActivity.showTab(1)
                mainActivity.checkAdsOnTabChange(1, previousTab)
            }
            else -> {
                val dialog = target as DeleteRemoteDialog
                dialog.dismiss()
            }
        }
    }
}
