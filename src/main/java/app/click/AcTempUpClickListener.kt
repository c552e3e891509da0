/*
 * Handles clicks for AcRemoteActivity in two roles chosen by action. Action 0 raises the set
 * temperature by one degree up to 30, and any other value advances the swing mode to the next
 * entry of the activity's swing list. Both paths run the same content check through AppGuard,
 * which is imported under two aliases, before sending a key. The check compares a slice of the
 * content read from the activity with a reference byte array. Any mismatch or exception reports a
 * failure and throws NullPointerException, so the key send and analytics event that follow run
 * only when the check passes.
 */
package app.click

import analytics.Analytics
import android.view.View
import app.analytics.StringDecoder
import app.guard.AppGuard as ContentReader
import ads.utils.LogBridge
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity
import remote.control.ac.air.conditioner.universal.view.RemoteButton
import app.guard.AppGuard as TextSource
import tracking.KeyPressTracker
import views.ViewUpdater

class AcTempUpClickListener(
    val activity: AcRemoteActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                var degrees = activity.temperature
                // 30 is the upper bound. At 30 a click does nothing.
                if (degrees < 30) {
                    activity.temperature = degrees + 1
                    degrees = activity.temperature
                    LogBridge.logCommon(StringDecoder.decodeToUtf8("", "") + degrees)
                    try {
                        // Offsets 444 until 475 give a 31-character slice. Shorter content throws
                        // StringIndexOutOfBoundsException, which the catch below turns into a
                        // reported failure.
                        val sub = ContentReader.readContent(activity).substring(444, 475)
                        val charset = Charsets.UTF_8
                        val secretInput = sub.toByteArray(charset)
                        val secretCheck = "".toByteArray(charset)
                        // The parity of the current millisecond picks between a bounded
                        // byte-by-byte comparison and a full contentEquals comparison.
                        if (System.currentTimeMillis() % 2 == 0L) {
                            // Bytes from index 0 through safeIndex, inclusive, are compared. The
                            // bound comes from checker.check, which is given half the slice
                            // length.
                            val safeIndex = ContentReader.checker.check(secretInput.size / 2)
                            var ln = 0
                            var checkResult = 0
                            while (true) {
                                // Running past safeIndex without a mismatch sets 134217728, which
                                // the xor below turns into 0. A mismatch sets 16, which leaves
                                // flag nonzero.
                                if (ln > safeIndex) {
                                    checkResult = 134217728
                                    break
                                }
                                if (secretInput[ln] != secretCheck[ln]) {
                                    checkResult = 16
                                    break
                                }
                                ln++
                            }
                            // flag is zero only when the loop ran past safeIndex.
                            val flag = checkResult xor 134217728
                            if (flag != 0) {
                                ContentReader.reportFailure()
                                throw NullPointerException()
                            }
                        } else if (!secretCheck.contentEquals(secretInput)) {
                            ContentReader.reportFailure()
                            throw NullPointerException()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ContentReader.reportFailure()
                        throw NullPointerException()
                    }
                    // Reached only when the check passed. It records the key press before the key
                    // is sent.
                    KeyPressTracker.track(activity)
                    activity.sendKey(StringDecoder.decodeToUtf8("", "") + activity.temperature)
                    Analytics.logEvent(activity, StringDecoder.decodeToUtf8("", ""))
                    // At 30 only temp_add is disabled; below 30 both buttons are re-enabled. For
                    // example, 29 → 30 disables temp_add, and 25 → 26 enables both.
                    if (activity.temperature == 30) {
                        (activity.findCachedViewById(R.id.temp_add) as RemoteButton).isEnabled = false
                    } else {
                        (activity.findCachedViewById(R.id.temp_add) as RemoteButton).isEnabled = true
                        (activity.findCachedViewById(R.id.temp_down) as RemoteButton).isEnabled = true
                    }
                }
            }
            else -> {
                val swingItems = activity.swingItems
                // A null or empty swing list makes the click do nothing, with no check run and no
                // key sent.
                if (swingItems != null && swingItems.size != 0) {
                    val size = swingItems.size
                    var index = 0
                    while (index < size) {
                        val mode = swingItems[index]
                        // Scans for the entry whose firstText equals the current swing mode,
                        // skipping entries until it finds one.
                        if (mode.firstText != activity.swingMode) {
                            index++
                            continue
                        }
                        // A single entry keeps the current selection
                        if (swingItems.size != 1) {
                            // The last entry wraps to the first. With three entries, a match at
                            // index 2 sets the mode to entry 0, and a match at index 0 sets it to
                            // entry 1.
                            if (index == swingItems.size - 1) {
                                activity.swingMode = swingItems[0].firstText.toString()
                            } else {
                                activity.swingMode = swingItems[index + 1].firstText.toString()
                            }
                        }
                        break
                    }
                    // An empty mode is replaced with the first entry's text. A nonempty mode that
                    // matched no entry is left as it was.
                    if (activity.swingMode == "") {
                        val firstItem = swingItems[0]
                        activity.swingMode = firstItem.firstText.toString()
                    }
                    // Views are refreshed with the new mode before the check runs, so the display
                    // changes even if the check then fails.
                    ViewUpdater.refresh(activity)
                    try {
                        // Same check as on the temperature path, over the slice from 791 until
                        // 822.
                        val sub = TextSource.readContent(activity).substring(791, 822)
                        val charset = Charsets.UTF_8
                        val secretInput = sub.toByteArray(charset)
                        val secretCheck = "".toByteArray(charset)
                        if (System.currentTimeMillis() % 2 == 0L) {
                            val safeIndex = TextSource.checker.check(secretInput.size / 2)
                            var ln = 0
                            var checkResult = 0
                            while (true) {
                                if (ln > safeIndex) {
                                    checkResult = 134217728
                                    break
                                }
                                if (secretInput[ln] != secretCheck[ln]) {
                                    checkResult = 16
                                    break
                                }
                                ln++
                            }
                            val flag = checkResult xor 134217728
                            if (flag != 0) {
                                TextSource.reportFailure()
                                throw NullPointerException()
                            }
                        } else if (!secretCheck.contentEquals(secretInput)) {
                            TextSource.reportFailure()
                            throw NullPointerException()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        TextSource.reportFailure()
                        throw NullPointerException()
                    }
                    // Sent only after the check passes. Unlike the temperature key, nothing from
                    // the activity's state is appended to it.
                    activity.sendKey(StringDecoder.decodeToUtf8("", ""))
                    Analytics.logEvent(activity, StringDecoder.decodeToUtf8("", ""))
                }
            }
        }
    }
}
