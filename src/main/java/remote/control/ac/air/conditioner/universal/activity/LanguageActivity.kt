package remote.control.ac.air.conditioner.universal.activity

import adapter.LanguageAdapter
import ads.AdManager
import app.click.LanguageAdHideCoroutine
import ads.AdScreen
import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.utils.LogBridge
import callback.AdLoadListener
import callback.AdResumeListener
import listener.BaseClickAction
import com.airbnb.lottie.LottieAnimationView
import loader.AdLoader
import helper.LanguageAdForm
import activities.BaseActivity
import androidx.lifecycle.lifecycleScope
import app.language.DeviceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.DisplayOptions
import remote.control.ac.air.conditioner.universal.R
import report.Reporter
import sdk.Sdk
import app.analytics.StringDecoder

class LanguageActivity : BaseActivity(), AdScreen {

    override fun onAdLoaded() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }

    private val languageItems = ArrayList<DisplayOptions>()
    private var fromStartup = false

    private val adFrameLayout by lazy { findViewById<View>(R.id.select_language_ad_fl) }

    private val adContainerLayout by lazy { findViewById<LinearLayout>(R.id.select_language_ad_ll) }

    val cardLayout by lazy { findViewById<View>(R.id.select_language_card_fl) }

    val adLoadingAnimation by lazy { findViewById<LottieAnimationView>(R.id.select_language_ad_loading_anim) }

    val bannerLayout by lazy { findViewById<LinearLayout>(R.id.select_language_banner_ll) }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setupViews() {
        fromStartup = intent.getBooleanExtra(StringDecoder.decode("", ""), false)

        if (fromStartup) {
            (findCachedView(R.id.back) as ImageView).visibility = View.GONE
            (findCachedView(R.id.ok) as ImageView).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.back) as ImageView).visibility = View.VISIBLE
            (findCachedView(R.id.ok) as ImageView).visibility = View.GONE
        }

        if (fromStartup) {
            Analytics.logEvent(this, StringDecoder.decode("", ""))
        }

        // 初始化语言列表
        languageItems.clear()
        val currentIndex = DeviceUtil.getSelectedIndexOrDefault(this)
        val languageOptions = DeviceUtil.state.options
        val languageNames = languageOptions.map { it.displayName }

        val languageFlagResIds = listOf(
            R.drawable.ic_language_pt,
            R.drawable.ic_language_es,
            R.drawable.ic_language_tr,
            R.drawable.ic_language_id,
            R.drawable.ic_language_en,
            R.drawable.ic_language_ro,
            R.drawable.ic_language_fr,
            R.drawable.ic_language_ar,
            R.drawable.ic_language_de,
            R.drawable.ic_language_it,
            R.drawable.ic_language_ko,
            R.drawable.ic_language_ru,
            R.drawable.ic_language_ja
        )

        val currentOption = DisplayOptions(
            languageNames[currentIndex],
            languageFlagResIds[currentIndex], languageIndex = currentIndex, enabled = true
        )
        // 当前语言放在首位
        languageItems.add(currentOption)

        DeviceUtil.setSelectedLanguage(this, currentOption.languageIndex)

        StringDecoder.decode("", "").also {
            it + StringDecoder.decode("", "") + currentOption.label
        }
        StringDecoder.decode("", "")

        // 添加其余语言，跳过当前语言
        for (i in 0 until languageNames.size) {
            if (currentIndex == i) {
                continue
            }
            languageItems.add(
                DisplayOptions(
                    languageNames[i],
                    languageFlagResIds[i], i, false
                )
            )
        }

        if (isFromSetup()) {
            startTime = System.currentTimeMillis()
            cardLayout.setVisibility(View.VISIBLE)
        } else {
            adFrameLayout!!.setVisibility(View.GONE)
        }

        (findCachedView(R.id.back) as ImageView).setOnClickListener(object : BaseClickAction() {
            override fun onClick() {
                handleBack()
            }
        })

        (findCachedView(R.id.ok) as ImageView).setOnClickListener(object : BaseClickAction() {
            override fun onClick() {
                val eventName = StringDecoder.decode("", "")
                Analytics.logEvent(this@LanguageActivity, eventName)

                MainActivity.start(this@LanguageActivity, 7)
                handleBack()
            }
        })

        // 设置RecyclerView
        val recyclerView = findCachedView(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = LanguageAdapter(languageItems)
        recyclerView.adapter = adapter

        // 设置点击事件
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                StringDecoder.decode("", "")

                val adapterData = baseQuickAdapter.data as ArrayList<DisplayOptions>
                if (fromStartup) {
                    DeviceUtil.setSelectedLanguage(this@LanguageActivity, adapterData[position].languageIndex)

                    val selectedLanguageLabel = adapterData[position].label
                    StringDecoder.decode("", "").also {
                        it + StringDecoder.decode("", "") + selectedLanguageLabel
                    }
                    StringDecoder.decode("", "")

                    // 更新选中状态
                    for (j in 0 until adapterData.size) {
                        adapterData[j].enabled = j == position
                    }
                    baseQuickAdapter.notifyDataSetChanged()
                } else {
                    DeviceUtil.setSelectedLanguage(this@LanguageActivity, adapterData[position].languageIndex)
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
    }

    private fun handleBack() {
        if (!isFromSetup()) {
            finishWithAd()
        } else {
            finish()
        }
    }

    private val viewCache = LinkedHashMap<Int, View>()
    var startTime: Long = 0

    private fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        Sdk.initialize(this)
        Reporter.report(this)
        AdScreen.screen = this

        if (isFromSetup()) {
            AdManager.getLoader()?.load(
                StringDecoder.decode("", ""), false, AdLoadListener
            )
        }
    }

    override fun onDestroy() {
        AdScreen.screen = null
        val adLoader = AdLoader.instance
        try {
            adLoader.releaseAd(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogBridge.removeAllViewsSafely(adContainerLayout)
        LogBridge.removeAllViewsSafely(bannerLayout)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        if (isFromSetup()) {
            AdManager.getLoader()?.resume(StringDecoder.decode("", ""), AdResumeListener)
        }
    }

    private fun isFromSetup(): Boolean {
        return intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false
    }

    override fun shouldShowAd(): Boolean {
        return !isFromSetup()
    }

    override fun loadBanner() {
        try {
            LogBridge.launchScoped(lifecycleScope) { LanguageAdHideCoroutine(this@LanguageActivity).run() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshAdViews() {
        try {
            // 隐藏并停止加载动画
            try {
                adLoadingAnimation.visibility = View.GONE
                adLoadingAnimation.cancelAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 确定显示模式
            val displayMode = if (LanguageAdForm.isBanner()) {
                1
            } else {
                3
            }
            AdLoader.instance.layoutType = displayMode

            if (LanguageAdForm.isBanner()) {
                // 显示广告布局
                bannerLayout.setVisibility(View.VISIBLE)
                cardLayout!!.setVisibility(View.GONE)
                try {
                    if (AdLoader.instance.loadedAd != null) {
                        try {
                            AdLoader.instance.showAd(this@LanguageActivity, bannerLayout)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // 显示卡片布局
                cardLayout!!.setVisibility(View.VISIBLE)
                bannerLayout.setVisibility(View.GONE)
                try {
                    if (AdLoader.instance.loadedAd != null) {
                        try {
                            AdLoader.instance.showAd(this@LanguageActivity, adContainerLayout)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        adContainerLayout!!.setVisibility(View.VISIBLE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
