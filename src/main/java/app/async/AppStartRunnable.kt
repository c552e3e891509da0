package app.async

import android.app.Application
import android.provider.Settings
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Start-up work that MyApplication runs on its own threads: kind 6 ("SetUserId") gives analytics and
 * crash reports the device's user id, kind 7 starts the Mobile Ads SDK.
 */
class AppStartRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * target must be the Application. Kind 6 sets the user id, and every other kind starts Mobile
     * Ads.
     */
    override fun run() {
        val app = target as Application
        when (kind) {
            6 -> {
                // Both services get the same id, so analytics and crash reports can be matched per
                // device.
                val userId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                FirebaseAnalytics.getInstance(app).setUserId(userId)
                FirebaseCrashlytics.getInstance().setUserId(userId)
            }

            else -> MobileAds.initialize(app)
        }
    }
}
