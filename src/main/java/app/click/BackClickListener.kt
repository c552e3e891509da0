/*
 * Handles clicks on the test-remote screen, with the action fixed at construction. Action 0 leaves
 * through finishWithAd. Any other action runs two integrity checks on reference slices, tries to
 * fire the infrared code for the current page and reveals the ask panel. Indexes below
 * jsonPages.size read JSON objects whose code string is split into integers and sent at 38000 Hz.
 * Higher indexes map into pageItems, where a record matching a decoded name supplies both
 * frequency and pattern. The closing check shows the ask panel and logs its event if no earlier
 * path already did.
 */
package app.click

import ads.utils.LogBridge
import analytics.Analytics
import android.hardware.ConsumerIrManager
import android.text.TextUtils
import android.view.View
import app.analytics.StringDecoder
import app.guard.AppGuard
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity
import app.analytics.StringDecoder as StringBuilderUtil
import app.guard.AppGuard as AppVerifier
import java.nio.charset.Charset
import java.util.Arrays

/**
 * Click handler for [TestRemoteActivity]: action 0 goes back, any other action
 * sends the current test code over IR and shows the ask panel.
 */
class BackClickListener(val activity: TestRemoteActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val remoteActivity: TestRemoteActivity = activity

        when (action) {
            0 -> remoteActivity.finishWithAd()

            else -> {

                try {
                    // Slices 1758 until 1789 and, below, 1052 until 1083 are each 31 characters;
                    // AppGuard and AppVerifier are the same class under two import names, so both
                    // checks read the same reference.
                    val s = AppGuard.loadReference(remoteActivity).substring(1758, 1789)
                    if (isTampered(s) { AppGuard.random.nextInt(it) }) {
                        AppGuard.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppGuard.fail()
                }

                try {
                    val s = AppVerifier.loadReference(remoteActivity).substring(1052, 1083)
                    if (isTampered(s) { AppVerifier.random.nextInt(it) }) {
                        AppVerifier.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppVerifier.fail()
                }

                // pageIndex selects the source: below jsonPages.size it indexes the JSON list,
                // otherwise pageIndex minus that size indexes pageItems; with 5 JSON pages, index
                // 7 reads pageItems[2].
                val pageIndex = remoteActivity.pageIndex

                val pages = remoteActivity.jsonPages
                // Returning from this block skips straight to the final ask-panel check
                run showAsk@{
                    if (pageIndex < pages.size) {
                        LogBridge.logCommon(StringDecoder.decode("", ""))
                        val page = pages[remoteActivity.pageIndex]
                        if (page.has(StringDecoder.decode("", ""))) {
                            val codeString = page.getString(StringDecoder.decode("", ""))
                            // An empty code string leaves the block without sending, and the
                            // closing check then shows the ask panel.
                            if (TextUtils.isEmpty(codeString)) {
                                return@showAsk
                            }
                            // Spaces and one more decoded token are stripped before splitting, so
                            // each piece should be a bare integer.
                            val cleaned = codeString
                                .replace(" ", "")
                                .replace(StringDecoder.decode("", ""), "")

                            // dropLastWhile removes the trailing empty pieces that a trailing
                            // separator leaves, since toInt would reject them.
                            val list =
                                Regex(StringDecoder.decode("", ""))
                                    .split(cleaned)
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()

                            try {
                                // A non-numeric piece throws NumberFormatException, caught below,
                                // so nothing is transmitted but the ask panel is still shown after
                                // the catch.
                                val intArray = IntArray(list.size) { i: Int -> list[i].toInt() }
                                val consumerIrManager = remoteActivity.getSystemService(StringDecoder.decode("", "")) as ConsumerIrManager
                                // A device without an IR emitter skips both transmission and the
                                // panel here, leaving the closing check to show it.
                                if (!consumerIrManager.hasIrEmitter()) {
                                    return@showAsk
                                }
                                StringDecoder.decode("", "")
                                val message = StringDecoder.decode("", "") + intArray
                                StringDecoder.decode("", "")
                                // The JSON path sends at a fixed 38000 Hz carrier;
                                // ConsumerIrManager reads the array as alternating on and off
                                // durations in microseconds.
                                consumerIrManager.transmit(38000, intArray)
                                LogBridge.logCommon(StringDecoder.decode("", ""))
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                                LogBridge.logCommon(StringDecoder.decode("", "") + exception.toString())
                                StringDecoder.decode("", "")
                                val errorMessage = StringDecoder.decode("", "") + exception
                                StringDecoder.decode("", "")
                            }
                        }
                        // Reached after a send attempt or when the page lacks the code key;
                        // showing the panel here makes the closing check skip its duplicate event.
                        remoteActivity.findViewCached(R.id.include_ask).setVisibility(View.VISIBLE)
                        Analytics.logEvent(
                            remoteActivity,
                            StringDecoder.decode("", ""),
                            remoteActivity.brand?.firstText + '_' + remoteActivity.pageName
                        )
                    } else {
                        LogBridge.logCommon(StringDecoder.decode("", ""))
                        // When records is null or no record matches, nothing is sent here and the
                        // closing check shows the panel.
                        val item = remoteActivity.pageItems[remoteActivity.pageIndex - remoteActivity.jsonPages.size]
                        val records = item.records
                        if (records != null) {
                            val logMessage =
                                StringBuilderUtil.builderOf("", "")
                                    .append(StringDecoder.decode("", ""))
                                    .append(remoteActivity.pageName)
                                    .toString()
                            StringDecoder.decode("", "")

                            val size = records.size

                            for (i in 0 until size) {
                                // Only the first record whose firstText equals the decoded name is
                                // used, because of the break below.
                                if (StringDecoder.decode("", "") == records[i].firstText) {
                                    // thirdText holds the separated pattern, and secondText,
                                    // parsed inside the try, the carrier frequency.
                                    val pattern = records[i].thirdText!!

                                    val separator = StringDecoder.decode("", "")
                                    val parts = pattern.split(separator)

                                    try {
                                        // Pieces are trimmed before toInt, so spaces around
                                        // separators are accepted; a bad number or frequency is
                                        // caught below and the panel is still shown.
                                        val irPattern = IntArray(parts.size) { index: Int ->
                                            parts[index].trim().toInt()
                                        }
                                        val consumerIrManager = remoteActivity.getSystemService(StringDecoder.decode("", "")) as ConsumerIrManager
                                        val frequency = records[i].secondText!!.toInt()
                                        consumerIrManager.transmit(frequency, irPattern)
                                        LogBridge.logCommon(StringDecoder.decode("", ""))
                                    } catch (exception: Exception) {
                                        exception.printStackTrace()
                                        LogBridge.logCommon(StringDecoder.decode("", "") + exception.toString())
                                        StringDecoder.decode("", "")
                                        val errorMessage = StringDecoder.decode("", "") + exception
                                        StringDecoder.decode("", "")
                                    }

                                    remoteActivity.findViewCached(R.id.include_ask).setVisibility(View.VISIBLE)
                                    Analytics.logEvent(
                                        remoteActivity,
                                        StringDecoder.decode("", ""),
                                        remoteActivity.brand?.firstText + '_' + remoteActivity.pageName
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
                // Covers the early returns and the cases with no matching record; the visibility
                // test keeps the event from being logged twice when a branch above already showed
                // the panel.
                if (remoteActivity.findViewCached(R.id.include_ask).getVisibility() != View.VISIBLE) {
                    remoteActivity.findViewCached(R.id.include_ask).setVisibility(View.VISIBLE)
                    Analytics.logEvent(
                        remoteActivity,
                        StringDecoder.decode("", ""),
                        remoteActivity.brand?.firstText + '_' + remoteActivity.pageName
                    )
                }
                return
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
            // pickEnd gets half the slice's byte count, so with random.nextInt the loop end lies
            // below that half.
            val end = pickEnd(bytesStored.size / 2)

            var result = 134217728
            for (i in 0..end) {
                if (bytesStored[i] != bytesEmpty[i]) {
                    result = 16
                    break
                }
            }
            // Zero only when result kept its start value 0x8000000, meaning no compared byte
            // differed.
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
