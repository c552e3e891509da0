/*
 * Handles two click actions for the AC remote screen, chosen by the action value passed at
 * construction. Action 0 plays click feedback and runs an integrity check on a slice of the
 * AppChecker reference. It then moves the activity's windLevel along a chain of decoded values,
 * logs the new level, sends a key for it and records an analytics event. Any other action only
 * shows a toast when the swing button is disabled. isTampered compares the slice with UTF-8 bytes,
 * choosing one of two comparisons by the parity of the clock.
 */
package app.click

import ads.utils.LogBridge
import analytics.Analytics
import android.view.View
import app.analytics.StringDecoder
import app.rating.ToastHolder
import app.guard.AppGuard as AppChecker
import feedback.ClickFeedback
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity
import remote.control.ac.air.conditioner.universal.view.RemoteButton
import java.nio.charset.Charset
import java.util.Arrays

/**
 * Handles various click events for the AcRemoteActivity.
 */
class AcRemoteClickListener(
    val activity: AcRemoteActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val acRemoteActivity: AcRemoteActivity = activity

        when (action) {
            0 -> {
                ClickFeedback.play(acRemoteActivity)
                try {
                    // Takes characters 1540 until 1571, a 31-character slice; a reference shorter
                    // than 1571 throws, which lands in the catch and also calls fail.
                    val s = AppChecker.loadReference(acRemoteActivity).substring(1540, 1571)
                    // The lambda lets isTampered choose its loop end at random below half the
                    // slice's byte length.
                    if (isTampered(s) { AppChecker.random.nextInt(it) }) {
                        AppChecker.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppChecker.fail()
                }
                // At most one branch of this else-if chain runs per click; if windLevel matches
                // none of the four values, nothing is changed, logged or sent.
                if (acRemoteActivity.windLevel == StringDecoder.decode("", "")) {
                    acRemoteActivity.windLevel = StringDecoder.decode("", "")
                    LogBridge.logCommon(StringDecoder.decode("", "") + acRemoteActivity.windLevel)
                    acRemoteActivity.sendKey(StringDecoder.decode("", ""))
                } else if (acRemoteActivity.windLevel == StringDecoder.decode("", "")) {
                    acRemoteActivity.windLevel = StringDecoder.decode("", "")
                    LogBridge.logCommon(StringDecoder.decode("", "") + acRemoteActivity.windLevel)
                    acRemoteActivity.sendKey(StringDecoder.decode("", ""))
                } else if (acRemoteActivity.windLevel == StringDecoder.decode("", "")) {
                    acRemoteActivity.windLevel = StringDecoder.decode("", "")
                    LogBridge.logCommon(StringDecoder.decode("", "") + acRemoteActivity.windLevel)
                    acRemoteActivity.sendKey(StringDecoder.decode("", ""))
                } else if (acRemoteActivity.windLevel == StringDecoder.decode("", "")) {
                    acRemoteActivity.windLevel = StringDecoder.decode("", "")
                    LogBridge.logCommon(StringDecoder.decode("", "") + acRemoteActivity.windLevel)
                    acRemoteActivity.sendKey(StringDecoder.decode("", ""))
                }

                // Logged on every action-0 click, whether or not a wind branch matched.
                Analytics.logEvent(acRemoteActivity, StringDecoder.decode("", ""))
            }

            else -> {
                // The cached view is cast to RemoteButton; the toast appears only when that button
                // is disabled, otherwise this action does nothing.
                if (!(acRemoteActivity.findCachedViewById(R.id.rb_swing) as RemoteButton).isEnabled) {
                    ToastHolder.ToastPresenter.show(acRemoteActivity, acRemoteActivity.getString(R.string.does_not_support_swing_gpt))
                }
            }
        }
    }

    /**
     * Compares the given reference slice with the expected bytes; returns true when they differ.
     */
    private fun isTampered(s: String, pickEnd: (Int) -> Int): Boolean {
        val charset: Charset = Charsets.UTF_8
        val bytesStored = s.toByteArray(charset)
        val bytesEmpty = "".toByteArray(charset)

        // Opaque predicate to choose comparison type
        if (System.currentTimeMillis() % 2L == 0L) {
            // If the slice is 31 single-byte characters, pickEnd gets 15 and end falls in 0..14;
            // the loop then compares indices 0 through end inclusive.
            val end = pickEnd(bytesStored.size / 2)

            // result starts equal to 0x8000000, so the xor below is zero only when no byte
            // differed; a mismatch sets 16 and makes the xor nonzero.
            var result = 134217728
            for (i in 0..end) {
                if (bytesStored[i] != bytesEmpty[i]) {
                    result = 16
                    break
                }
            }
            if ((result xor 0x8000000) != 0) {
                return true
            }
        } else {
            // Full equality check
            if (!Arrays.equals(bytesEmpty, bytesStored)) {
                return true
            }
        }
        return false
    }
}
