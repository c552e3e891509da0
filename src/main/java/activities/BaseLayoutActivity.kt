package activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import config.AppConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.guard.AppGuard as Checker
import app.language.DeviceUtil
import manager.ActivityStack
import remote.control.ac.air.conditioner.universal.activity.CrashCatchActivity
import remote.control.ac.air.conditioner.universal.activity.SplashActivity
import app.guard.AppGuard as IntegrityGuard
import app.analytics.StringDecoder

/**
 * Base for the app's screens. After the layout inflates, the screen is registered in
 * ActivityStack, then filled by setupViews and then setupData.
 */
abstract class BaseLayoutActivity: AppCompatActivity() {
    var savedStateRestored = false
    @JvmField
    var isResumed = false

    val activityStack = ActivityStack.getInstance()

    /**
     * Final, so every screen gets its base context through DeviceUtil.wrapContext before any
     * resource is read.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(DeviceUtil.wrapContext(newBase))
    }

    abstract fun setupViews()
    abstract fun getLayoutId(): Int
    abstract fun setupData()

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            setContentView(getLayoutId())

            // True when the system recreates the screen from saved state, such as after rotation
            // or process death.
            savedStateRestored = savedInstanceState != null
        } catch (ex: Exception) {
            CrashReporter.getInstance().recordException(ex)
            StringDecoder.decodeToUtf8("", "")
            IntegrityGuard.verifySignature(this)
            // Exit unless the app id matches the expected value
            try {
                val targetAppId = Checker.getAppID(this).substring(1136, 1136 + 31)
                val actual = targetAppId.toByteArray(AppConstants.CHARSET)
                val expected = "".toByteArray(AppConstants.CHARSET)
                if (System.currentTimeMillis() % 2 == 0L) {
                    val bound = Checker.random.nextInt(actual.size / 2)
                    var index = 0
                    var result: Int
                    while (true) {
                        if (index > bound) {
                            result = 134217728
                            break
                        }
                        if (actual[index] != expected[index]) {
                            result = 16
                            break
                        }
                        index++
                    }
                    if ((result xor 0x8000000) != 0) {
                        Checker.exitApp()
                    }
                } else if (!expected.contentEquals(actual)) {
                    Checker.exitApp()
                }
            } catch (checkError: Exception) {
                checkError.printStackTrace()
                Checker.exitApp()
            }

            // A failure in super.onCreate or in inflating the layout opens CrashCatchActivity. It
            // then returns before this screen is registered or set up.
            startActivity(Intent(this, CrashCatchActivity::class.java))
            finish()
            return
        }

        // Registered only once the layout has inflated; onDestroy removes it again.
        activityStack.addActivity(this)
        setupViews()
        setupData()

        // The splash keeps its own system bar handling. Every other screen gets sticky immersive
        // mode with dark status bar icons.
        if (this !is SplashActivity) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onDestroy() {
        activityStack.removeActivity(this)
        super.onDestroy()
    }

    /**
     * isResumed is set after the super call, so it reads true only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }
}
