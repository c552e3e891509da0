package remote.control.ac.air.conditioner.universal.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.async.PostedLayoutRunnable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import feedback.dialog.BrandRequestDialog
import activities.BaseActivity
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import task.BrandListTask
import policy.AdPolicy as AdGate
import app.rating.TaskExecutor
import org.json.JSONArray
import org.json.JSONObject
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.base.MyApplication
import remote.control.ac.air.conditioner.universal.view.SideBarLayout
import app.ads.banner.HideOverlayAction
import app.ads.banner.AdViewHandler
import app.ads.banner.ShowOverlayAction
import adapter.BrandAdapter
import adapter.HeadBrandAdapter
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import ads.AdEventListener as NativeLoadListener
import request.Loader as NativeAdLoader
import app.guard.AppGuard
import app.model.ParcelInfo
import app.cachekey.NativeAdManager
import ads.utils.LogBridge
import analytics.Analytics
import prefs.Prefs
import app.analytics.StringDecoder as StringBuilderUtil
import device.DeviceHelper
import startup.StartupCheck
import integrity.IntegrityCheck
import app.guard.AppGuard as SignatureVerifier
import app.guard.AppGuard as CertificateVerifier
import registry.AdHooks
import debug.AdDebugSettings as DebugConfig
import sidebar.SideBarSelectListener
import app.analytics.StringDecoder
import ui.listeners.PrivacyToggleListener
import feedback.DebugToggleListener
import app.ui.listeners.OffClickListener
import listeners.ViewClickListener
import action.DoubtClickListener
import action.DialogClickListener
import app.click.BrandAdListener as BrandAdCallback
import listener.BrandIndexComparator
import app.click.FocusChangeListener as InputFocusListener
import app.click.LocationSelectListener

class BrandActivity : BaseActivity() {

    companion object {
        init {
            StringDecoder.decode("", "")
        }

        fun start(context: FragmentActivity) {
            StringDecoder.decode("", "")
            val intent = Intent(context, BrandActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun parseBrands(json: String?): java.util.ArrayList<ParcelInfo> {
            val result = java.util.ArrayList<ParcelInfo>()
            if (json == null) return result
            try {
                val array = JSONArray(json)
                for (i in 0 until array.length()) {
                    val jsonObject: Any = array.get(i)
                    jsonObject as JSONObject
                    var parcelInfo = ParcelInfo()
                    parcelInfo.firstText = jsonObject.getString(StringDecoder.decode("", ""))
                    parcelInfo.secondText = ""
                    result.add(parcelInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }
    }

    var brands = java.util.ArrayList<ParcelInfo>()
    var brandsBackup = java.util.ArrayList<ParcelInfo>()

    var brandAdapter: BrandAdapter? = null
    var headAdapter: HeadBrandAdapter? = null
    var headView: View? = null
    var headBannerAd: LinearLayout? = null
    var adInitialized: Boolean = false
    var lastFirstPosition = -1
    var recyclerView: RecyclerView? = null

    var loadingAnimator: android.animation.ObjectAnimator? = null
    var brandRequestDialog: BrandRequestDialog? = null
    var savedListState: android.os.Parcelable? = null

    override fun setupViews() {
        super.setupViews()
        StartupCheck.check(this)
        DeviceHelper.check(this)
        Analytics.logEvent(this, StringDecoder.decode("", ""))

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        this.recyclerView = recyclerView
        recyclerView?.setLayoutManager(LinearLayoutManager(this))

        val preStr = Prefs.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        StringDecoder.decode("", "")
        val strCrash: String = StringDecoder.decode("", "") + preStr
        StringDecoder.decode("", "")

        brandAdapter = BrandAdapter()
        headView = View.inflate(this, R.layout.head_brand, null)
        headBannerAd = headView?.findViewById<LinearLayout>(R.id.head_banner_ad)
        val headList = headView?.findViewById<RecyclerView>(R.id.head_list)
        headAdapter = HeadBrandAdapter()
        if (preStr == StringDecoder.decode("", "")) {
            headAdapter?.showLogo = true
        } else {
            headAdapter?.showLogo = false
        }
        headList?.setLayoutManager(GridLayoutManager(this, 3))
        headList?.setAdapter(headAdapter)

        TaskExecutor.instance.execute(BrandListTask(this, 4))

        // 初始化 Banner 广告
        val headBannerAdRef = headBannerAd
        val adCallback = BrandAdCallback(this)
        val nat = NativeAdManager.instance
        if (AdGate.canLoad(this) && headBannerAdRef != null) {
            val hideAction = HideOverlayAction
            val showAction = ShowOverlayAction(nat)
            val activityRef = WeakReference<android.app.Activity>(this)
            val containerRef = WeakReference<android.view.ViewGroup>(headBannerAdRef)
            nat.callback = AdViewHandler(adCallback, activityRef, containerRef, showAction, hideAction)
            if (nat.nativeAd != null) {
                val loadedMsg = StringBuilderUtil.decodeBuilder("I1lQ", "zqoiWvHP").append(StringDecoder.decode("", "")).append(nat.describe())
                    .append(StringDecoder.decode("", "")).append(nat.describe())
                    .append(StringDecoder.decode("", "")).toString()
                StringDecoder.decode("", "")
                headBannerAdRef.setVisibility(View.VISIBLE)
                StringDecoder.decode("", "")
                if (nat.isEnabled(this)) {
                    nat.show(headBannerAdRef)
                }
            } else {
                StringDecoder.decode("", "")
                if (!nat.isEnabled(this)) {
                    nat.callback?.onAdFailed()
                } else {
                    StringDecoder.decode("", "")
                    val cacheMsg = nat.describe() + StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    val app = MyApplication.instance ?: application
                    Analytics.logEvent(app, nat.describe(), StringDecoder.decode("", ""))
                    val hooks = AdHooks.nativeAdHooks
                    if (!nat.isLoading && nat.nativeAd == null) {
                        val applicationContext = applicationContext
                        if (nat.shouldLimitClick(applicationContext)) {
                            nat.notifyLoadFailed(applicationContext)
                        } else {
                            try {
                                val builder = NativeAdLoader.Builder(applicationContext, nat.getAdId(applicationContext))
                                val listenerContext = getApplicationContext()
                                builder.setListener(NativeLoadListener(listenerContext, nat))
                                nat.configureLoader(this, builder)
                                val loadMsg = nat.describe() + " load"
                                if (DebugConfig.enabled) {
                                    Log.e("ad_log", loadMsg)
                                }
                                hooks.onLoad?.invoke(applicationContext, loadMsg)
                                nat.isLoading = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                nat.isLoading = false
                                nat.callback?.onLoadError(nat.describe() + ":" + e.message)
                                e.printStackTrace()
                                hooks.onError?.invoke(applicationContext, e)
                            }
                        }
                    }
                }
                val loadingMsg = StringBuilderUtil.decodeBuilder("FFlQ", "j6jXueZJ").append(StringDecoder.decode("", "")).append(nat.describe())
                    .append(StringDecoder.decode("", "")).toString()
                StringDecoder.decode("", "")
            }
        }

        headAdapter?.setOnItemClickListener(LocationSelectListener(this, 0))

        brandAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseAdapter<*, *>,
                view: View,
                position: Int
            ) {
                StringDecoder.decode("", "")
                val info = adapter.data[position] as ParcelInfo
                LogBridge.logCommon(StringDecoder.decode("", "") + info.firstText)
                TestRemoteActivity.start(this@BrandActivity, info)
            }

        })

        (findCachedView(R.id.sidebar) as SideBarLayout).setSideBarLayout(SideBarSelectListener(this))

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                try {
                    currentFocus?.clearFocus()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
                lastFirstPosition = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return

                val adapter = brandAdapter
                val showsFullList = if (adapter != null) {
                    val currentContext = adapter.context
                    AppGuard.check(currentContext)
                    IntegrityCheck.check(currentContext)
                    !adapter.filtered
                } else false

                if (showsFullList && !noBrandShown) {
                    // 只处理完全可见的最后一个 item
                    val lastVisibleView = layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition())
                    val lastVisibleIndex = lastVisibleView?.let { layoutManager.getPosition(it) } ?: -1
                    if (lastVisibleIndex != 0 && lastVisibleIndex == brands.size) {
                        noBrandShown = true
                        findCachedView(R.id.view_no_brand_layout)!!.post(PostedLayoutRunnable(this@BrandActivity, 3))
                    }
                }

                if (lastFirstPosition == -1) return
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                when {
                    firstVisiblePosition == 0 -> {
                        (findCachedView(R.id.sidebar) as SideBarLayout).scrollToLetter(StringDecoder.decode("", ""))
                        if (lastFirstPosition == 0) lastFirstPosition = -1
                    }
                    firstVisiblePosition > 0 && firstVisiblePosition <= brands.size -> {
                        (findCachedView(R.id.sidebar) as SideBarLayout).scrollToLetter(brands[firstVisiblePosition - 1]
                                                .firstText!![0].toString())
                        if (lastFirstPosition == 0) lastFirstPosition = -1
                    }
                }
            }
        })

        (findCachedView(R.id.input_edit) as EditText).clearFocus()
        (findCachedView(R.id.input_edit) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(paramEditable: Editable?) {
                if (savedListState == null) return
                if (TextUtils.isEmpty(paramEditable.toString())) {
                    (findCachedView(R.id.input_clear) as ImageView).visibility = (View.GONE)
                    findCachedView(R.id.input_clear_view)!!.visibility = (View.GONE)
                    (findCachedView(R.id.sidebar) as SideBarLayout).visibility = (View.VISIBLE)
                    if (headView != null) headView!!.visibility = (View.VISIBLE)
                    if (noBrandShown) {
                        findCachedView(R.id.view_no_brand_layout)!!.visibility = (View.VISIBLE)
                    }
                } else {
                    (findCachedView(R.id.input_clear) as ImageView).visibility = (View.VISIBLE)
                    findCachedView(R.id.input_clear_view)!!.visibility = (View.VISIBLE)
                    (findCachedView(R.id.sidebar) as SideBarLayout).visibility = (View.INVISIBLE)
                    if (headView != null) headView!!.visibility = (View.GONE)
                }
                val query = paramEditable.toString()
                StringDecoder.decode("", "")
                val tmpBrands: java.util.ArrayList<ParcelInfo> = java.util.ArrayList()
                tmpBrands.addAll(brands)
                if (TextUtils.isEmpty(query)) {
                    brandAdapter?.setFiltered(false)
                } else {
                    val ite = tmpBrands.iterator()
                    while (ite.hasNext()) {
                        val info = ite.next()
                        if (TextUtils.isEmpty(info.firstText)) {
                            ite.remove()
                        } else {
                            val index = info.firstText!!.uppercase().indexOf(query.uppercase())
                            if (index >= 0) {
                                info.index = index
                            } else {
                                ite.remove()
                            }
                        }
                    }
                    Collections.sort(tmpBrands, BrandIndexComparator())
                    brandAdapter?.setFiltered(true)
                    findCachedView(R.id.view_no_brand_layout)!!.visibility = View.INVISIBLE
                }
                if (!TextUtils.isEmpty(
                                paramEditable
                        ) && tmpBrands.isEmpty()
                ) {
                    findCachedView(R.id.brand_not)!!.visibility = View.VISIBLE
                } else {
                    findCachedView(R.id.brand_not)!!.visibility = View.INVISIBLE
                }
                brandAdapter?.setList(tmpBrands)
            }
        })
        (findCachedView(R.id.input_edit) as EditText).setOnClickListener(OffClickListener(this, 2))
        (findCachedView(R.id.input_edit) as EditText).setOnFocusChangeListener(InputFocusListener(this, 0))
        findCachedView(R.id.input_clear_view)!!.setOnClickListener(DebugToggleListener(this, 1))
        findCachedView(R.id.brand_not)!!.findViewById<AppCompatTextView>(R.id.btn_submit).setOnClickListener(DialogClickListener(this, 1))
        (findCachedView(R.id.back) as ImageView).setOnClickListener(PrivacyToggleListener(this, 2))
        (findCachedView(R.id.iv_doubt) as ImageView).setOnClickListener(DoubtClickListener(this, 2))

        findCachedView(R.id.view_no_brand_layout)!!.setOnClickListener(ViewClickListener(this, 3))

        loadingAnimator = android.animation.ObjectAnimator.ofFloat(findCachedView(R.id.iv_loading) as ImageView, android.view.View.ROTATION, 0f, 360f)?.apply {
            duration = 2000
            repeatCount = android.animation.ValueAnimator.INFINITE
            repeatMode = android.animation.ValueAnimator.RESTART
            interpolator = null
            start()
        }
    }

    val viewCache = LinkedHashMap<Int, View>()

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    var noBrandShown = false

    fun showBrandRequestDialog() {
        if (brandRequestDialog == null) {
            brandRequestDialog = BrandRequestDialog.create(this, object : BrandRequestDialog.OnDismissListener {
                override fun onDismiss() {
                    brandRequestDialog = null
                }
            })
        }
        if (isFinishing || isDestroyed) return
        val dialog = brandRequestDialog
        if (dialog == null || dialog.isShowing) return
        brandRequestDialog?.show()
        // 签名校验：随机抽查部分字节或整段比较，不一致时终止
        try {
            val signature = SignatureVerifier.getSignature(this).substring(656, 687)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "092a864886f70d01010105000382020".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkCount = SignatureVerifier.random.nextInt(bytes.size / 2)
                var matches = true
                for (i in 0..checkCount) {
                    if (bytes[i] != expected[i]) {
                        matches = false
                        break
                    }
                }
                if (!matches) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        try {
            val signature = CertificateVerifier.getSignature(this).substring(1414, 1445)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "4ec6a8365d5f15adae722a2b0b95470".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkCount = CertificateVerifier.random.nextInt(bytes.size / 2)
                var matches = true
                for (i in 0..checkCount) {
                    if (bytes[i] != expected[i]) {
                        matches = false
                        break
                    }
                }
                if (!matches) {
                    CertificateVerifier.fail()
                }
                return
            }
            if (!Arrays.equals(expected, bytes)) {
                CertificateVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateVerifier.fail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.activity_brand

    override fun onDestroy() {
        NativeAdManager.instance.callback = null
        if (adInitialized) {
            val nat = NativeAdManager.instance
            StringDecoder.decode("", "")
            try {
                nat.callback = null
                nat.releaseAd(this@BrandActivity)
            } catch (throwable: Exception) {
                throwable.printStackTrace()
            }
        }
        loadingAnimator?.cancel()
        LogBridge.removeAllViewsSafely(headBannerAd)
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedListState = savedInstanceState.getParcelable(StringDecoder.decode("", ""))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savedListState = recyclerView?.getLayoutManager()?.onSaveInstanceState()
        outState.putParcelable(StringDecoder.decode("", ""), savedListState)
    }
}
