package app.click

import kotlinx.coroutines.delay
import remote.control.ac.air.conditioner.universal.activity.BrandActivity

// Sets the flag one second after the banner ad became visible.
internal suspend fun updateBannerAdCoroutine(activity: BrandActivity) {
    delay(1000L)
    activity.adInitialized = true
}
