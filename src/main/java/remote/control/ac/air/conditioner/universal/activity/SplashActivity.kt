package remote.control.ac.air.conditioner.universal.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.os.StatFs
import android.view.View
import androidx.cardview.widget.CardView
import ads.utils.LogBridge
import app.analytics.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.ads.MobileAds
import com.gyf.immersionbar.ImmersionBar
import splash.AdState
import splash.SplashCallbacks
import androidx.core.app.ActivityCompat
import adsinit.AdsInitListener
import androidx.core.content.ContextCompat
import reinstall.CancelClickListener
import reinstall.ReinstallClickListener
import app.prefs.CacheStore
import ltd.zank.decode.Decoder
import splashwait.DelayedStart
import app.rating.ConfigLoader
import app.rating.RateConfig
import app.rating.RatePrompt
import app.rating.ToastHelper
import app.rating.WeakHandler
import app.async.UiActionRunnable
import app.util.GdprHelper
import org.json.JSONException
import org.json.JSONObject
import com.airbnb.lottie.RenderMode
import app.click.SplashDismissListener as DismissListener
import splashad.SplashAdListener
import app.click.SplashDialogConfirmListener as SubmitClickListener
import r6.StartupSdk
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.utils.ActivityLifecycleManager
import appversion.AppVersion
import sc.ConfigBootstrap
import activities.BaseActivity
import ve.ConfigRegistry
import w9.ConfigTaskHolder
import errorreport.ErrorReporter
import manager.AdManager
import ab.ConsentTracker
import wa.ServiceStarter

class SplashActivity : BaseActivity(), WeakHandler.MessageCallback, SplashCallbacks {
    override fun getLayoutId(): Int {
        policyAccepted = CacheStore.getBoolean(this, StringDecoder.decode("",""), true)
        if (CacheStore.getBoolean(
                this,
                StringDecoder.decode("",""),
                true
            ) && policyAccepted!=true
        ) {
            CacheStore.putBoolean(
                this@SplashActivity,
                StringDecoder.decode("",""),
                false
            )
        }

        return R.layout.activity_splash
    }
    @JvmField
    var handler: WeakHandler<SplashActivity>? = null
    @JvmField
    var navigated = false
    @JvmField
    var timeoutReached = false
    val splashBackground by lazy { findViewById<View>(R.id.splash_background) }
    @JvmField
     var pendingCheck = false
    @JvmField
     var policyAccepted : Boolean? = false
     val statusBar by lazy {
        findViewById<View>(R.id.status_bar)
    }
    @JvmField
     var restored : Boolean = false
    @JvmField
     var restoredCardState : Int = 0

    init {
        StringDecoder.decode("","")
        StringDecoder.decode("","")
    }

    override fun shouldShowAd(): Boolean {
        return false
    }

    override fun setupViews() {
        super.setupViews()
        val reinstallParam = StringDecoder.decode("","")
        val tag = "load zoe error"
        val decoderOk = Decoder.a
        if (!decoderOk) {
            ErrorReporter.report(applicationContext, tag, packageName)
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            builder.setMessage(R.string.reinstall_tip)
            builder.setPositiveButton(R.string.action_ok, ReinstallClickListener(this, reinstallParam))
            builder.setNegativeButton(R.string.action_cancel, CancelClickListener())
            builder.setCancelable(false)
            builder.create().show()
            val toastHelper = ToastHelper()
            val tips = getString(R.string.reinstall_tip)
            toastHelper.showToast(this, tips)
            return
        }

        val rateConfig = RateConfig.mode
        var availableMem = 0f
        try {
            val stat = StatFs(Environment.getDataDirectory().path)
            availableMem = stat.availableBytes / 1024f / 1024f
        }
        catch (e: Throwable) {
            e.printStackTrace()
        }
        val availableMb = availableMem.toInt()
        if (availableMb < 15) {
            try {
                showLowMemoryDialog(availableMb)
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
            return
        }
        handler = WeakHandler(this)
        try {
            val sdkInt = Build.VERSION.SDK_INT
            val strategy = RenderMode.SOFTWARE
            if (sdkInt == Build.VERSION_CODES.M) {
                findViewById<LottieAnimationView>(R.id.img).setRenderMode(strategy)
            }
            findViewById<LottieAnimationView>(R.id.img).enableMergePathsForKitKatAndAbove(true)
            findViewById<LottieAnimationView>(R.id.img).setRepeatCount(LottieDrawable.INFINITE)
            findViewById<LottieAnimationView>(R.id.img).setAnimation(StringDecoder.decode("",""))
            findViewById<LottieAnimationView>(R.id.img).playAnimation()
            if (sdkInt == Build.VERSION_CODES.M) {
                findViewById<LottieAnimationView>(R.id.img_snowflake).setRenderMode(strategy)
            }
            findViewById<LottieAnimationView>(R.id.img_snowflake).enableMergePathsForKitKatAndAbove(true)
            findViewById<LottieAnimationView>(R.id.img_snowflake).setRepeatCount(LottieDrawable.INFINITE)
            findViewById<LottieAnimationView>(R.id.img_snowflake).setAnimation(StringDecoder.decode("",""))
            findViewById<LottieAnimationView>(R.id.img_snowflake).playAnimation()
            if (sdkInt == Build.VERSION_CODES.M) {
                findViewById<LottieAnimationView>(R.id.img_wifi).setRenderMode(strategy)
            }
            findViewById<LottieAnimationView>(R.id.img_wifi).enableMergePathsForKitKatAndAbove(true)
            findViewById<LottieAnimationView>(R.id.img_wifi).setRepeatCount(LottieDrawable.INFINITE)
            findViewById<LottieAnimationView>(R.id.img_wifi).setAnimation(StringDecoder.decode("",""))
            findViewById<LottieAnimationView>(R.id.img_wifi).playAnimation()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        if (restoredCardState == 1) {
            findViewById<CardView>(R.id.ll_loading).visibility = View.GONE
        }
        findViewById<View>(R.id.loading).post(UiActionRunnable(this,4))
        if (policyAccepted == false) {
            if (ConfigRegistry.instance == null) {
                ConfigRegistry.instance =  ConfigRegistry(0)
            }
            val registry = ConfigRegistry.instance
            registry!!.attach(this)
        }
        RatePrompt.dialogShown = false
        val gdprHandler = GdprHelper.handler
        var hasTasks = false;
        try {
            hasTasks = ConfigTaskHolder.get().tasks().size > 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (hasTasks) {
            GdprHelper.restoreSettings(this)
        } else {
            GdprHelper.handler.postDelayed(DelayedStart(this, 1), 2500L)
        }
    }

    override fun onSplashTimeout() {

        StringDecoder.decode("","")
        StringDecoder.decode("","")
        StringDecoder.decode("","")
        StringDecoder.decode("","")
        
        scheduleTimeout()
    }

    fun showBackground() {
        try {
            splashBackground.visibility = View.VISIBLE
        }
        catch (e: Exception) {
            LogBridge.reportError(e)
        }
    }

    override fun onAdFailed() {

        StringDecoder.decode("","")
        StringDecoder.decode("","")
        StringDecoder.decode("","")
        StringDecoder.decode("","")
        
        scheduleTimeout()
    }

    override fun onMessage(message: Message?) {
        if (message == null) {
            return
        }
        if (message.what == 222) {
            timeoutReached = true
            if (!hasWindowFocus()) {

                StringDecoder.decode("","")
                StringDecoder.decode("","")
                StringDecoder.decode("","")
                StringDecoder.decode("","")
                
                return
            }
            if (!AdManager.isLoaded()) {
                navigateToNext()
            } else {
                pendingCheck = true

                StringDecoder.decode("","")
                AdManager.showAd(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            policyAccepted = savedInstanceState.getBoolean(StringDecoder.decode("",""))
            restoredCardState = savedInstanceState.getInt(StringDecoder.decode("",""))
            pendingCheck = savedInstanceState.getBoolean(pendingStateKey, false)
            restored = true
        } else {
            restored = false
        }
        policyAccepted = CacheStore.getBoolean(this, StringDecoder.decode("",""), true)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            if (ConfigLoader.config == null) {
                ConfigLoader.config = ConfigLoader.loadConfig(this)
            }
            val config = ConfigLoader.config
            config!!.launchCount++
            val stats = JSONObject()
            try {
                stats.put(StringDecoder.decode("",""), config.launchCount)
            } catch (ignored: JSONException) {
            }
            CacheStore.putString(this@SplashActivity,
                StringDecoder.decode("",""), stats.toString())
        }
        val options = ConfigBootstrap.Options()

        options.url = StringDecoder.decode("","")
        options.retries = 5
        try {
            ConfigBootstrap.start(this, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val appCtx = StartupSdk.appContext()
        try {
            if (ConfigBootstrap.enabled) {
                StartupSdk.setup(appCtx)
            }
            MobileAds.initialize(appCtx, AdsInitListener())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        StringDecoder.decode("","")
        SplashCallbacks.Holder.listener = this
        AdManager.listener = SplashAdListener(this)
        AdState.adLoader?.addListener(StringDecoder.decode("",""),
            false
        ) { }
        ConsentTracker.track(this)
        ServiceStarter.start(this)
        val currentVersionCode = AppVersion.currentVersion(this)
        if (AppVersion.storedVersion() == -1) {
            AppVersion.saveVersion(this, currentVersionCode)
        }
        val sdkInt = Build.VERSION.SDK_INT
        if (policyAccepted == true
            && Build.VERSION_CODES.TIRAMISU <= sdkInt
            && ContextCompat.checkSelfPermission(this, StringDecoder.decode("","")) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf<String>(StringDecoder.decode("","")), 100)
        }
        try {
            val pkgInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = pkgInfo.versionName
            LogBridge.logCommon(StringDecoder.decode("","") + versionName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.listener = null
        handler?.removeCallbacksAndMessages(null)
        SplashCallbacks.Holder.listener = null
    }

    override fun onResume() {
        super.onResume()
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.init()
        AdState.adLoader?.addResumeListener(StringDecoder.decode("","")) { }
        resumeNavigation(false)
    }

    // Navigates on force, or once a pending ad check is no longer blocked by a showing ad activity
    fun resumeNavigation(force: Boolean) {
        var navigate = force
        if (pendingCheck) {
            if (restored) {
                val flag = ActivityLifecycleManager.isAdActivityShowing
                ActivityLifecycleManager.isAdActivityShowing = false;
                navigate = navigate or !flag
            } else {
                navigate = true
            }
        }
        if (navigate) {
            pendingCheck = false
            showBackground()
            navigateToNext()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("",""), policyAccepted == true)
        outState.putInt(StringDecoder.decode("",""), restoredCardState)
        outState.putBoolean(pendingStateKey, pendingCheck)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        StringDecoder.decode("","")
        StringDecoder.decode("","")
        StringDecoder.decode("","")
        StringDecoder.decode("","")
        
        if (hasFocus && timeoutReached) {
            scheduleTimeout()
        }
    }

    fun scheduleTimeout() {
        handler?.removeMessages(222)
        handler?.sendEmptyMessageDelayed(222, 1000L)
    }

    fun navigateToNext() {
        if (navigated) {
            return
        }
        navigated = true
        if (CacheStore.getBoolean(this, StringDecoder.decode("",""), true)) {
            StringDecoder.decode("","")
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra(StringDecoder.decode("",""), true)
            StringDecoder.decode("","")
            try {
                startActivityForResult(intent, 0)
            } catch (e: Exception) {
                LogBridge.reportError(e)
            } catch (e: Throwable) {
                LogBridge.reportError(e)
            }
        } else {
            MainActivity.Launcher.start(this,1)
        }
        handler?.removeMessages(222)
        finish()
    }

    fun showLowMemoryDialog(availableMb : Int) {
        val message = getString(R.string.phone_memery_low, availableMb.toString())
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(message)
        val okText = getString(R.string.five_stars_submit)
        dialogBuilder.setPositiveButton(okText, SubmitClickListener(this))
        dialogBuilder.setOnDismissListener(DismissListener(this))
        if (!isFinishing && !isDestroyed) {
            dialogBuilder.show()
        }
    }

    fun exitApp() {
        handler?.removeMessages(222)
        finish()
        try {
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
            throw RuntimeException(StringDecoder.decode("",""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isPolicyAccepted(): Boolean {

        StringDecoder.decode("","")
        StringDecoder.decode("","") + policyAccepted
        StringDecoder.decode("","")
        StringDecoder.decode("","")
        
        return policyAccepted == true
    }

    companion object {
        @JvmField
        val pendingStateKey = StringDecoder.decode("", "")
    }
}
