package app.click

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay
import remote.control.ac.air.conditioner.universal.activity.LanguageActivity

class LanguageAdHideCoroutine(private val activity: LanguageActivity) {

    suspend fun run() {
        val elapsed = Math.abs(System.currentTimeMillis() - activity.startTime)
        if (elapsed <= 1000L) {
            delay(1000L - elapsed)
        }

        try {
            val anim = activity.adLoadingAnim.value as LottieAnimationView
            anim.setVisibility(View.GONE)

            val animView = activity.adLoadingAnim.value as LottieAnimationView
            animView.m = false
            animView.l = false
            animView.k = false
            val animator = animView.g
            animator.g.clear()
            animator.c.cancel()
            animView.e()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activity.getCardFrame().setVisibility(View.GONE)
        activity.getBannerLayout().setVisibility(View.GONE)
    }
}
