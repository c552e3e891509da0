package remote.control.ac.air.conditioner.universal.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cachekey.AppConfig
import analytics.Analytics
import app.async.MultiTaskRunnable
import app.async.UiActionRunnable
import app.model.ItemContainer
import app.model.JsonBundle
import app.model.ParcelInfo
import app.model.Remote
import app.rating.FileDirs
import app.rating.TaskExecutor
import ads.utils.LogBridge
import app.prefs.CacheStore
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.AddClickListener
import app.ui.listeners.NextClickListener
import app.ui.listeners.OffClickListener
import com.gyf.immersionbar.ImmersionBar
import config.ConfigHelper
import feedback.dialog.BrandRequestDialog
import guard.IntegrityGuard
import holder.DebugLog
import activities.BaseActivity
import app.util.ViewRunnable
import app.click.BackClickListener
import app.click.TryClickListener
import app.click.TestRemoteAdListener
import app.storage.download.DownloadTask
import app.storage.download.LoadTask
import app.storage.download.RemoteLoader
import network.NetworkUtil
import org.json.JSONObject
import prefs.Prefs
import provider.ConfigProvider
import remote.control.ac.air.conditioner.universal.R
import report.Reporter
import runner.FinishTask
import screen.ScreenUtil
import app.analytics.StringDecoder as StringBuilderUtil
import tracking.Tracker
import app.analytics.StringDecoder
import app.tasks.DownloadRunnable
import java.io.File

class TestRemoteActivity : BaseActivity() {

    private val bannerView: Lazy<LinearLayout> = lazy { findViewById<LinearLayout>(R.id.banner_ad) }
    override fun getLayoutId(): Int {
        return R.layout.activity_test_remote
    }

    fun findViewCached(viewId: Int): View = viewCache[viewId] ?: findViewById<View>(viewId).also { viewCache[viewId] = it }

    var brand: ParcelInfo? = null
    var screenHeight = 0
    var scale: Float = 0f

    var restored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        restored = (savedInstanceState != null)
        if (savedInstanceState != null) {
            try {
                savedState = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        if (!restored) {
            super.setupViews()
        }
        Tracker.track(this)
        ConfigHelper.apply(this)
        screenHeight = ScreenUtil.getScreenHeight(this)
        screenHeight -= ImmersionBar.getStatusBarHeight(this)
        DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + screenHeight)
        // The navigation bar height is not subtracted in multi-window mode
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if (isInMultiWindowMode) {
                screenHeight -= 0
            } else {
                if (ImmersionBar.hasNavigationBar(this)) {
                    screenHeight -= ImmersionBar.getNavigationBarHeight(this)
                } else {
                    screenHeight -= 0
                }
            }
        } else {
            if (ImmersionBar.hasNavigationBar(this)) {
                screenHeight -= ImmersionBar.getNavigationBarHeight(this)
            } else {
                screenHeight -= 0
            }
        }
        DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + screenHeight)
        scale = screenHeight / 686f
        DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + scale)
        applyScreenSize()
        val config = ConfigProvider.config
        if (!config.isLoaded()) {
            config.load(this)
        }
        val view = getBannerView()
        ScreenUtil.loadBanner(this, AppConfig.getInstance(), view, TestRemoteAdListener(this))
        val extra = intent!!.extras
        brand = extra?.getParcelable(BRAND_EXTRA)
        (findViewCached(R.id.tv_brand) as TextView).text = brand?.firstText
        (findViewCached(R.id.tv_loading_name) as TextView).text = brand?.firstText
        loadBrand(restored)
        val backView = findViewCached(R.id.back) as ImageView
        backView.setOnClickListener(BackClickListener(this, 0))
        val handler = Handler(Looper.getMainLooper())
        val btn = (findViewCached(R.id.tv_try) as AppCompatTextView)
        btn.setOnClickListener(TryClickListener(this, handler))
    }

    fun getBannerView(): LinearLayout {
        return bannerView.value
    }

    fun loadBrand(isRestored: Boolean) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val eventName = StringDecoder.decode("", "")
        Analytics.logEvent(this, eventName, brand?.firstText)
        (findViewCached(R.id.ll_load_failed) as LinearLayout).visibility = View.INVISIBLE
        (findViewCached(R.id.cl_loading) as ConstraintLayout).visibility = View.VISIBLE
        (findViewCached(R.id.progress_bar) as ProgressBar).progress = 0
        (findViewCached(R.id.tv_download) as TextView).text = StringDecoder.decode("", "")
        Reporter.report(this)
        IntegrityGuard.check(this)
        val downloader = RemoteLoader.getInstance()
        val parcelInfo = brand!!
        val activityObj = this
        val callback = object : RemoteLoader.LoadCallback {
            override fun onProgress(percentage: Int) {
                StringDecoder.decode("", "")
                val message = StringDecoder.decode("", "") + percentage
                StringDecoder.decode("", "")
                (findViewCached(R.id.progress_bar) as ProgressBar).progress = percentage
                (findViewCached(R.id.tv_download) as TextView).text = percentage.toString() + "%"
            }

            override fun onLoaded(json: JsonBundle?) {
                val obMsg = StringBuilderUtil.newBuilder("f1lQ", "Xp3eqZXk")
                    .append(StringDecoder.decode("", ""))
                    .append(json?.jsonItems?.size)
                    .toString()
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                val entryMsg = StringDecoder.decode("", "") + json?.entries?.size
                StringDecoder.decode("", "")
                val raw = StringDecoder.decode("", "") + json?.jsonItems?.size + StringDecoder.decode("", "") + json?.entries?.size
                LogBridge.logCommon(raw)
                TaskExecutor.executor.runOnMain(MultiTaskRunnable(3, json, activityObj))
            }

            override fun onFailed() {
                LogBridge.logCommon(StringDecoder.decode("", ""))
                val activity: Activity = this@TestRemoteActivity
                activity.runOnUiThread(UiActionRunnable(activity, 5))
            }
        }
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        LogBridge.logCommon(StringDecoder.decode("", "") + parcelInfo.firstText + StringDecoder.decode("", ""))
        downloader.callback = callback
        downloader.canceled = false
        downloader.fromCache = false
        val cache = downloader.dataCache
        if (cache.isNotEmpty() && cache.containsKey(parcelInfo.firstText)) {
            // Data for this brand is already held in memory
            downloader.fromCache = true
            val loadCallback = downloader.callback
            if (loadCallback != null) {
                val data = cache[parcelInfo.firstText]
                loadCallback.onLoaded(data)
            }
            LogBridge.logCommon(StringDecoder.decode("", "") + parcelInfo.firstText + StringDecoder.decode("", ""))
            StringDecoder.decode("", "")
            val cachedMsg = StringDecoder.decode("", "") + parcelInfo.firstText + StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        } else if (!isRestored) {
            val name = parcelInfo.firstText!!
            val file = File(FileDirs.getCacheDirPath(this) + File.separator + name + StringDecoder.decode("", ""))
            val versionJson = Prefs.getString(StringDecoder.decode("", ""), "")
            StringDecoder.decode("", "")
            val versionMsg = StringDecoder.decode("", "") + versionJson
            StringDecoder.decode("", "")
            var defaultVersion = 0
            var remoteVersion: Int
            try {
                val versions = JSONObject(versionJson)
                defaultVersion = versions.optInt(StringDecoder.decode("", ""))
                remoteVersion = versions.optInt(name)
            } catch (e: Exception) {
                e.printStackTrace()
                remoteVersion = 0
            }
            if (defaultVersion > remoteVersion) {
                remoteVersion = defaultVersion
            }
            val localVersion = synchronized(CacheStore::class.java) {
                CacheStore.getInt(this, name)
            }
            // A newer version is available, so the stored data is dropped
            val needsUpdate = localVersion < remoteVersion
            if (needsUpdate) {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                downloader.deleteCache(this, parcelInfo)
            }
            if (file.exists() && !needsUpdate) {
                Thread(DownloadRunnable(parcelInfo, downloader, file, 1)).start()
            } else {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                val resultTask = LoadTask(this, name, remoteVersion, downloader, file, parcelInfo)
                if (!NetworkUtil.isConnected(this)) {
                    LogBridge.logCommon(StringDecoder.decode("", "") + name + StringDecoder.decode("", ""))
                    resultTask.onFinished(false)
                } else {
                    val tempFile = File(FileDirs.getCacheDirPath(this) + File.separator + name + StringDecoder.decode("", ""))
                    val created = try {
                        tempFile.createNewFile()
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogBridge.logCommon(StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + e)
                        resultTask.onFinished(false)
                        false
                    }
                    if (created) {
                        val url = StringDecoder.decode("", "") + name + StringDecoder.decode("", "")
                        if (!downloader.canceled) {
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            if (!NetworkUtil.isConnected(this)) {
                                StringDecoder.decode("", "")
                                StringDecoder.decode("", "")
                                StringDecoder.decode("", "")
                                StringDecoder.decode("", "")
                                resultTask.onFinished(false)
                                LogBridge.logCommon(StringDecoder.decode("", "") + name + StringDecoder.decode("", ""))
                                Analytics.logEvent(
                                    this,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + name
                                )
                            } else {
                                Thread(DownloadTask(this, name, downloader, tempFile, url, resultTask)).start()
                            }
                        }
                    }
                }
            }
        }
        TaskExecutor.executor.execute(ViewRunnable(this, 2))
    }

    companion object {
        @JvmField
        val BRAND_EXTRA: String = StringDecoder.decode("", "")

        fun start(activity: BrandActivity, info: ParcelInfo?) {
            StringDecoder.decode("", "")
            val intent = Intent(activity, TestRemoteActivity::class.java)
            val args = Bundle()
            args.putParcelable(StringDecoder.decode("", ""), info)
            intent.putExtras(args)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun showLoadFailed(activity: TestRemoteActivity) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            val eventName = StringDecoder.decode("", "")
            Analytics.logEvent(activity, eventName, activity.brand?.firstText)
            (activity.findViewCached(R.id.ll_load_failed) as LinearLayout).visibility = View.VISIBLE
            if (activity.brand != null) {
                val loader = RemoteLoader.getInstance()
                val info = activity.brand
                loader.deleteCache(activity, info!!)
            }
        }
    }

    var channels: List<Remote>? = null
    val viewCache = mutableMapOf<Int, View>()
    override fun finish() {
        super.finish()
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val loader = RemoteLoader.getInstance()
        val parcelInfo = brand!!
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        loader.canceled = true
        TaskExecutor.executor.execute(FinishTask(loader, parcelInfo, this, 2))
    }

    var hasExtra = false
    var pageCount = 0
    var brandRequestDialog: BrandRequestDialog? = null
    var savedState = false
    val jsonPages = ArrayList<JSONObject>()
    val pageItems = ArrayList<ItemContainer>()
    var pageIndex = 1
    var pageName = ""
    override fun onDestroy() {
        val config = AppConfig.getInstance()
        config.activity = null
        LogBridge.removeAllViewsSafely(getBannerView())
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(StringDecoder.decode("", ""), savedState)
        super.onSaveInstanceState(outState)
    }

    fun applyScreenSize() {
        val topParams = (findViewCached(R.id.cl_screen) as ConstraintLayout).layoutParams
        topParams.height = (scale * 228).toInt()
        (findViewCached(R.id.iv_power) as ImageView).layoutParams.height = (scale * 116).toInt()
        (findViewCached(R.id.iv_power) as ImageView).layoutParams.width = (scale * 116).toInt()
        (findViewCached(R.id.tv_num) as TextView).layoutParams.height = (scale * 50).toInt()
        (findViewCached(R.id.iv_left) as ImageView).layoutParams.width = (scale * 46).toInt()
        (findViewCached(R.id.iv_left) as ImageView).layoutParams.height = (scale * 46).toInt()
        (findViewCached(R.id.iv_right) as ImageView).layoutParams.width = (scale * 46).toInt()
        (findViewCached(R.id.iv_right) as ImageView).layoutParams.height = (scale * 46).toInt()
    }

    fun updatePager() {
        (findViewCached(R.id.tv_num) as TextView).text = "${pageIndex + 1}/$pageCount"
        when (pageCount) {
            0, 1 -> {
                (findViewCached(R.id.iv_left) as ImageView).setImageResource(R.drawable.ic_test_left_no)
                (findViewCached(R.id.iv_right) as ImageView).setImageResource(R.drawable.ic_test_right_no)
            }

            else -> when (pageIndex) {
                0 -> {
                    (findViewCached(R.id.iv_left) as ImageView).setImageResource(R.drawable.ic_test_left_no)
                    (findViewCached(R.id.iv_right) as ImageView).setImageResource(R.drawable.ic_test_right)
                }

                pageCount - 1 -> {
                    (findViewCached(R.id.iv_left) as ImageView).setImageResource(R.drawable.ic_test_left)
                    (findViewCached(R.id.iv_right) as ImageView).setImageResource(R.drawable.ic_test_right_no)
                }

                else -> {
                    (findViewCached(R.id.iv_left) as ImageView).setImageResource(R.drawable.ic_test_left)
                    (findViewCached(R.id.iv_right) as ImageView).setImageResource(R.drawable.ic_test_right)
                }
            }
        }
    }

    fun loadCurrentPage() {
        if (pageIndex < jsonPages.size) {
            val page = jsonPages[pageIndex]
            StringDecoder.decode("", "")
            val pageMsg = StringDecoder.decode("", "") + page
            StringDecoder.decode("", "")
            pageName = page.getString(StringDecoder.decode("", ""))
        } else {
            val info = pageItems[pageIndex - jsonPages.size]
            pageName = info.name ?: ""
        }
    }

    fun setupPager() {
        if (jsonPages.size == 0 && pageItems.size == 0) {
            return
        }
        pageCount = jsonPages.size + pageItems.size
        pageIndex = 0
        loadCurrentPage()
        val eventName = StringDecoder.decode("", "")
        Analytics.logEvent(this, eventName, "${brand?.firstText}_${pageName}")
        updatePager()
        val btnLeft = (findViewCached(R.id.iv_left) as ImageView)
        val clickLeft = AddClickListener(this, 2)
        btnLeft.setOnClickListener(clickLeft)
        val btnRight = (findViewCached(R.id.iv_right) as ImageView)
        val clickRight = NextClickListener(this, 1)
        btnRight.setOnClickListener(clickRight)
        val btnOff = (findViewCached(R.id.iv_off) as AppCompatImageView)
        val clickOff = OffClickListener(this, 3)
        btnOff.setOnClickListener(clickOff)
        val btnOn = (findViewCached(R.id.iv_on) as AppCompatImageView)
        val clickOn = ActivityClickListener(this, 2)
        btnOn.setOnClickListener(clickOn)
        val btnPower = (findViewCached(R.id.iv_power) as ImageView)
        val clickPower = BackClickListener(this, 1)
        btnPower.setOnClickListener(clickPower)
    }
}
