package app.home

import analytics.Analytics
import app.async.ViewActionRunnable
import app.guard.AppGuard
import app.rating.RatePrompt
import app.util.GdprHelper
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ads.utils.LogBridge
import listener.BaseClickAction
import share.ShareGuard
import feedback.FeedbackGuard
import rate.RateGuard
import integrity.FeedbackVerifier
import security.RateVerifier
import tracker.Tracker
import billing.Entitlements
import activities.BaseActivity
import base.BaseFragment
import tracker.Tracker as TrackingHelper
import dialog.DialogHelper
import locale.LocaleChecker
import app.analytics.StringDecoder
import java.util.Arrays
import java.util.Locale
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.FBActivity
import remote.control.ac.air.conditioner.universal.activity.LanguageActivity
import remote.control.ac.air.conditioner.universal.activity.PrivacyActivity

class SettingFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun setupViews() {
        // Return values unused
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        activity?.let {
            Tracker.trackScreen(it)
            TrackingHelper.trackScreen(it)
        }

        (findViewCached(R.id.share_layout) as LinearLayout).setOnClickListener(object : BaseClickAction() {
            override fun onClick() {
                activity?.let { context ->
                    // Compare a slice of the app signature with the expected value
                    try {
                        val signature = ShareGuard.readSignature(context).substring(2728, 2759)
                        val actual = signature.toByteArray(Charsets.UTF_8)
                        val expected = "7572788a4a90a1a1f71c8211f29d4cb".toByteArray(Charsets.UTF_8)
                        if (System.currentTimeMillis() % 2 == 0L) {
                            val limit = ShareGuard.random.nextInt(actual.size / 2)
                            var index = 0
                            var result = 0
                            while (true) {
                                if (index > limit) {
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
                                ShareGuard.fail()
                            }
                        } else if (!Arrays.equals(expected, actual)) {
                            ShareGuard.fail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ShareGuard.fail()
                    }
                    AppGuard.verifySignature(context)
                }
                val shareIntent = Intent(StringDecoder.decode("", ""))
                shareIntent.type = StringDecoder.decode("", "")
                shareIntent.putExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                startActivity(Intent.createChooser(shareIntent, StringDecoder.decode("", "")))
                activity?.let { Analytics.logEvent(it, StringDecoder.decode("", "")) }
            }
        })

        (findViewCached(R.id.feedback_layout) as LinearLayout).setOnClickListener(object : BaseClickAction() {
            override fun onClick() {
                activity?.let { context ->
                    // Compare a slice of the app signature with the expected value
                    try {
                        val signature = FeedbackGuard.readSignature(context).substring(840, 871)
                        val actual = signature.toByteArray(Charsets.UTF_8)
                        val expected = "376b8d39e0ec4edd43e8f2f29dc507a".toByteArray(Charsets.UTF_8)
                        if (System.currentTimeMillis() % 2 == 0L) {
                            val limit = FeedbackGuard.random.nextInt(actual.size / 2)
                            var index = 0
                            var result = 0
                            while (true) {
                                if (index > limit) {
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
                                FeedbackGuard.fail()
                            }
                        } else if (!Arrays.equals(expected, actual)) {
                            FeedbackGuard.fail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FeedbackGuard.fail()
                    }
                    FeedbackVerifier.verifySignature(context)
                }
                activity?.let { context ->
                    FBActivity.FeedbackLauncher.launch(context, 0)
                }
                activity?.let { Analytics.logEvent(it, StringDecoder.decode("", "")) }
            }
        })

        (findViewCached(R.id.privacy) as LinearLayout).setOnClickListener(object : BaseClickAction() {
            override fun onClick() {
                activity?.let { context ->
                    if (GdprHelper.isGdprRequired(context)) {
                        startActivity(Intent(context, PrivacyActivity::class.java))
                    } else {
                        activity?.let {
                            DialogHelper.showLinkDialog(
                                it,
                                requireContext().resources.getString(R.string.privacy_policy),
                                ContextCompat.getColor(it, R.color.white),
                                StringDecoder.decode("", "")
                            )
                            Analytics.logEvent(it, StringDecoder.decode("", ""))
                        }
                    }
                }
            }
        })

        val isRtl = if (LocaleChecker.isRtl(Locale.getDefault())) {
            true
        } else {
            val configuration: Configuration? = activity!!.resources.configuration
            configuration != null && LocaleChecker.isRtl(configuration.locale)
        }
        if (isRtl) {
            // Return values unused
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            (findViewCached(R.id.rate_layout) as LinearLayout).visibility = View.GONE
        }
        (findViewCached(R.id.rate_layout) as LinearLayout).setOnClickListener(object : BaseClickAction() {
            override fun onClick() {
                activity?.let { context ->
                    RateVerifier.verifySignature(context)
                    // Compare a slice of the app signature with the expected value
                    try {
                        val signature = RateGuard.readSignature(context).substring(465, 496)
                        val actual = signature.toByteArray(Charsets.UTF_8)
                        val expected = "9666f726e6961311630140603550407".toByteArray(Charsets.UTF_8)
                        if (System.currentTimeMillis() % 2 == 0L) {
                            val limit = RateGuard.random.nextInt(actual.size / 2)
                            var index = 0
                            var result = 0
                            while (true) {
                                if (index > limit) {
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
                                RateGuard.fail()
                            }
                        } else if (!Arrays.equals(expected, actual)) {
                            RateGuard.fail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        RateGuard.fail()
                    }
                }
                val context = activity
                if (RatePrompt.getCount() == 1 && !Entitlements.isEntitled(context)) {
                    RatePrompt.loadEventCount(context)
                    RatePrompt.showRateDialog(context, 5)
                }
                activity?.let { Analytics.logEvent(it, StringDecoder.decode("", "")) }
            }
        })

        (findViewCached(R.id.language_layout) as LinearLayout).setOnClickListener(object : BaseClickAction() {
            override fun onClick() {
                activity?.let {
                    val baseActivity = it as BaseActivity
                    StringDecoder.decode("", "")
                    val intent = Intent(baseActivity, LanguageActivity::class.java)
                    intent.putExtra(StringDecoder.decode("", ""), false)
                    StringDecoder.decode("", "")
                    try {
                        baseActivity.startActivityForResult(intent, 1000)
                    } catch (e: Exception) {
                        LogBridge.reportError(e)
                    } catch (e: Throwable) {
                        LogBridge.reportError(e)
                    }
                }
            }
        })

        (findViewCached(R.id.version_code) as AppCompatTextView).text =
            StringDecoder.decode("", "")

        (findViewCached(R.id.cl_parent) as ConstraintLayout).post(ViewActionRunnable(this, 4))
    }

    override fun onResume() {
        super.onResume()
        LogBridge.logTag = StringDecoder.decode(
            "",
            ""
        )
        if (!hidden) activity?.let { Analytics.logEvent(it, StringDecoder.decode("", "")) }
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    private var hidden = false
    override fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
        if (!hidden) {
            activity?.let { Analytics.logEvent(it, StringDecoder.decode("", "")) }
        }
    }
}
