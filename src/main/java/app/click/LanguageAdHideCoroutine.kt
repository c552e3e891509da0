/*
 * Hides the language screen's loading animation, card and banner, but only once at least one
 * second has passed since the activity's startTime.
 */
package app.click

import android.view.View
import kotlinx.coroutines.delay
import remote.control.ac.air.conditioner.universal.activity.LanguageActivity

class LanguageAdHideCoroutine(private val activity: LanguageActivity) {

    suspend fun run() {
        val elapsed = Math.abs(System.currentTimeMillis() - activity.startTime)
        if (elapsed <= 1000L) {
            // For example, 300 ms elapsed gives a 700 ms wait, while more than 1000 ms gives no
            // wait.
            delay(1000L - elapsed)
        }

        try {
            val anim = activity.adLoadingAnimation
            anim.setVisibility(View.GONE)

            val animView = activity.adLoadingAnimation
            animView.cancelAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activity.cardLayout.setVisibility(View.GONE)
        activity.bannerLayout.setVisibility(View.GONE)
    }
}
