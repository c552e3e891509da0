/*
 * Handles clicks for AcRemoteActivity in one of two roles chosen by action. Action 0 lowers the
 * set temperature by one degree, and any other value shows a toast when the swing button is
 * disabled. Lowering stores the new temperature first, then refreshes the power and mode views and
 * sends a key built from the stored value, so the sent key matches what the activity holds.
 */
package app.click

import analytics.Analytics
import android.view.View
import app.analytics.StringDecoder
import ads.utils.LogBridge
import mode.ModeUpdater
import power.PowerUpdater
import app.rating.ToastHolder
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity
import remote.control.ac.air.conditioner.universal.view.RemoteButton

class AcTempDownClickListener(val activity: AcRemoteActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                var degrees = activity.temperature
                // 16 is the lower bound. At 16 a click does nothing, so the temperature never
                // drops below it.
                if (degrees > 16) {
                    activity.temperature = degrees - 1
                    degrees = activity.temperature
                    LogBridge.logCommon(StringDecoder.decodeToUtf8("", "") + degrees)
                    PowerUpdater.refresh(activity)
                    ModeUpdater.refresh(activity)
                    activity.sendKey(StringDecoder.decodeToUtf8("", "") + activity.temperature)
                    Analytics.logEvent(activity, StringDecoder.decodeToUtf8("", ""))
                    // For example, 17 → 16 disables temp_down, while 20 → 19 re-enables both
                    // buttons and clears a disable left at either bound.
                    if (activity.temperature == 16) {
                        (activity.findCachedViewById(R.id.temp_down) as RemoteButton).isEnabled = false
                    } else {
                        (activity.findCachedViewById(R.id.temp_add) as RemoteButton).isEnabled = true
                        (activity.findCachedViewById(R.id.temp_down) as RemoteButton).isEnabled = true
                    }
                }
            }
            else -> {
                // Only a disabled swing button gives feedback; a click while it is enabled is
                // ignored here.
                if (!(activity.findCachedViewById(R.id.rb_swing) as RemoteButton).isEnabled) {
                    val toastText = activity.getString(R.string.does_not_support_swing_gpt)
                    ToastHolder.ToastPresenter.show(activity, toastText)
                }
            }
        }
    }
}
