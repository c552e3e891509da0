/*
 * Holds one loaded native ad, builds a view for it and places that view into a host layout.
 * configureLoader registers a NativeAdLoadListener on the AdLoader builder, sets the native ad
 * options and starts a load. showAd reads nativeAd, which must be set before it is called. It
 * builds the view once with createCardView or createBannerView, chosen by layoutType, caches it in
 * adView and moves it into the given layout, reporting the outcome through callback. releaseAd
 * destroys the ad and clears the ad, the view and the loading flag so the next load starts fresh.
 * Log lines go to Logcat when AdDebugSettings is enabled and also to the shared log callback.
 */
package ads

import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.internal.ads.zzbfc
import com.google.android.gms.internal.ads.zzcat

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import util.AdUtil
import debug.AdDebugSettings

import remote.control.ac.air.conditioner.universal.R

import v5.n2_2
import v5.o2_2

abstract class NativeAdBase : AdBase() {

    /**
     * The ad to display; showAd reports failure while it is null, and releaseAd destroys it and
     * sets it back to null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Cached view built from nativeAd. showAd builds it only while it is null, so a new ad gets
     * its own view only after releaseAd has cleared this field.
     */
    var adView: NativeAdView? = null

    // 3 selects the card layout, any other value the banner layout
    var layoutType = 3

    // A paid event of the loaded ad; by default reported as revenue under the "NATIVE" format
    var paidEventHandler: ((Context?, AdValue, NativeAd) -> Unit)? = { context, value, ad ->
        if (context != null) reportPaidEvent(context, value, getAdId(context), ad.responseInfo?.mediationAdapterClassName, "NATIVE")
    }

    // AdChoices position handed to the native ad options
    val adChoicesPlacement = 1

    /**
     * Destroys the ad and clears nativeAd, adView and loading so the next showAd rebuilds the
     * view. The log callback is skipped when context is null. If an exception is thrown, the error
     * callback receives it and loading and adView are still cleared, but nativeAd stays set when
     * destroy itself threw.
     */
    fun releaseAd(context: Context?) {
        try {
            nativeAd?.destroy()
            nativeAd = null
            adView = null
            loading = false
            val message = "${getLogTag()}:destroy"
            if (AdDebugSettings.enabled) {
                Log.e("ad_log", message)
            }
            AdUtil.adCallbacks.logCallback?.let {
                if (context != null) {
                    it(context, message);
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AdUtil.adCallbacks.errorCallback?.invoke(context, e)
            loading = false
            adView = null
        }
    }

    /**
     * Inflates layoutId, wraps it in a NativeAdView and binds the title, body, button, icon and a
     * new MediaView to the ad, so the layout must contain all of those ids. Returns null when the
     * ad has no media content. It also returns null when any step throws, such as a missing id or
     * a null context, after passing the throwable to the error callback.
     */
    fun createCardView(context: Context?, layoutId: Int, ad: NativeAd): NativeAdView? {
        try {
            val adFrame = LayoutInflater.from(context).inflate(layoutId, null)
            val mediaContent = ad.mediaContent
            // The card layout needs media; without it no view is built, and showAd then reports
            // failure.
            if (mediaContent == null) {
                return null
            } else {
                val adView = NativeAdView(context!!)
                adView.addView(adFrame)

                val headerView = adFrame.findViewById<TextView>(R.id.ad_title_textview)
                val describeView = adFrame.findViewById<TextView>(R.id.ad_describe_textview)
                val callToActionView = adFrame.findViewById<TextView>(R.id.ad_action_button)
                val adIcon = adFrame.findViewById<ImageView>(R.id.ad_icon_imageview)

                adView.headlineView = headerView
                adView.bodyView = describeView
                adView.callToActionView = callToActionView
                adView.iconView = adIcon

                // The static cover image is hidden and the media container is shown, so the card
                // always displays the MediaView.
                adFrame.findViewById<ImageView>(R.id.ad_cover_imageview).visibility = View.GONE
                val mediaViewLayout =
                    adFrame.findViewById<LinearLayout>(R.id.ad_cover_mediaview)
                mediaViewLayout.visibility = View.VISIBLE
                val mediaView = MediaView(context)
                mediaView.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                mediaViewLayout.addView(mediaView)
                // setOnHierarchyChangeListener fires when children are added to or removed from
                // the media view; ImageBoundsListener receives those events.
                mediaView.setOnHierarchyChangeListener(ImageBoundsListener())
                adView.mediaView = mediaView
                mediaView.setMediaContent(mediaContent)

                (adView.headlineView as TextView).text = ad.headline
                (adView.bodyView as TextView).text = ad.body
                (adView.callToActionView as TextView).text = ad.callToAction
                // With no icon, the icon view is hidden rather than left as an empty slot.
                if (ad.icon != null) {
                    (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
                } else {
                    (adView.iconView as ImageView).visibility = View.GONE
                }

                // setNativeAd is called only after every asset view has been assigned and filled,
                // so the ad is registered with the complete set of views.
                adView.setNativeAd(ad)
                val message = "${getLogTag()} get native card view success"
                if (AdDebugSettings.enabled) {
                    Log.e("ad_log", message)
                }
                AdUtil.adCallbacks.logCallback?.invoke(context, message)
                return adView
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            AdUtil.adCallbacks.errorCallback?.invoke(context, throwable)
        }
        return null
    }

    /**
     * Binds the same title, body, button and icon as the card, leaves out media and adds an
     * optional star rating. The NativeAdView is created on the application context. If any step
     * throws, the throwable is reported and null is returned.
     */
    fun createBannerView(
        context: Context?,
        layoutId: Int,
        ad: NativeAd
    ): NativeAdView? {
        return try {
            val adFrame = LayoutInflater.from(context).inflate(layoutId, null)

            val nativeAdView = NativeAdView(context!!.applicationContext)
            // Full width, with the height of the content.
            nativeAdView.addView(adFrame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            val headerView = adFrame.findViewById<TextView>(R.id.ad_title_textview)
            val describeView = adFrame.findViewById<TextView>(R.id.ad_describe_textview)
            val callToActionView = adFrame.findViewById<TextView>(R.id.ad_action_button)
            val iconView = adFrame.findViewById<ImageView>(R.id.ad_icon_imageview)

            nativeAdView.headlineView = headerView
            nativeAdView.bodyView = describeView
            nativeAdView.callToActionView = callToActionView
            nativeAdView.iconView = iconView

            (nativeAdView.headlineView as TextView).text = ad.headline
            (nativeAdView.bodyView as TextView).text = ad.body
            (nativeAdView.callToActionView as TextView).text = ad.callToAction
            if (ad.icon != null) {
                (nativeAdView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            } else {
                (nativeAdView.iconView as ImageView).visibility = View.GONE
            }

            // The rating view is optional in the layout. If it is present and the ad has a rating,
            // the rating replaces the body text. If the ad has no rating, the bar is hidden and
            // the body is shown. A layout without this view keeps the body unchanged.
            val ratingBar = adFrame.findViewById<View>(R.id.ad_star_rating_view)
            "rating ${ad.starRating}".let {
                if (AdDebugSettings.enabled) {
                    Log.e("ad_log", it)
                }
                AdUtil.adCallbacks.logCallback?.invoke(context, it)
            }
            if (ratingBar != null) {
                if (ad.starRating != null) {
                    nativeAdView.starRatingView = ratingBar
                    // The value is set only when the view really is a RatingBar; any other view is
                    // still registered as starRatingView.
                    if (nativeAdView.starRatingView is RatingBar) {
                        (nativeAdView.starRatingView as RatingBar).rating =
                            (ad.starRating ?: 0.0).toFloat()
                    }
                    nativeAdView.bodyView?.visibility = View.GONE
                } else {
                    ratingBar.visibility = View.GONE
                    nativeAdView.bodyView?.visibility = View.VISIBLE
                }
            }

            nativeAdView.setNativeAd(ad)
            val message = "${getLogTag()} get native banner view success"
            if (AdDebugSettings.enabled) {
                Log.e("ad_log", message)
            }
            AdUtil.adCallbacks.logCallback?.invoke(context, message)
            return nativeAdView
        } catch (throwable: Throwable) {
            val applicationContext = context!!.applicationContext
            throwable.printStackTrace()
            AdUtil.adCallbacks.errorCallback?.invoke(applicationContext, throwable)
            null
        }
    }

    /**
     * Registers a NativeAdLoadListener holding the application context and this object, sets the
     * native ad options and starts one load. context must be non-null. A RemoteException while
     * setting the options is logged through zzcat.zzk, and the load still goes ahead.
     */
    fun configureLoader(context: Context?, builder: AdLoader.Builder) {
        builder.forNativeAd(NativeAdLoadListener(context!!.applicationContext, this))

        try {
            builder.optionsSink.zzo(
                zzbfc(
                    4, false, -1, false, adChoicesPlacement,
                    null, false, 2, 0, false
                )
            )
        } catch (e: RemoteException) {
            zzcat.zzk("Failed to specify native ad options", e)
        }

        val adRequest = n2_2()
        adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB") // 添加具体的测试设备 ID

        // build() creates the loader from the configured builder and the load starts immediately;
        // the loaded ad arrives through the listener registered above.
        builder.build().loadAd(o2_2(adRequest))
    }

    /**
     * Puts the ad's view into adLayout, building it on the first call. Each path ends with exactly
     * one callback.onLoadResult. It is false for a null context, a null nativeAd, a view that
     * could not be built or a failed attach, and true once the view is in adLayout.
     */
    fun showAd(context: Context?, adLayout: LinearLayout) {
        if (context == null) {
            callback?.onLoadResult(false)
            return
        }

        // Views are built with the application context, not the caller's context.
        val app = context.applicationContext
        val ad = nativeAd
        if (ad == null) {
            callback?.onLoadResult(false)
            message("${getLogTag()}: nativeAd is null", app)
            return
        }

        try {
            // The view is built only once; a view cached by an earlier call is reused even if
            // nativeAd has been replaced since.
            if (adView == null) {
                if (layoutType == 3) {
                    adView = createCardView(app, R.layout.ad_select_language_card, ad)
                } else {
                    adView = createBannerView(app, R.layout.ad_select_language_banner, ad)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onLoadResult(false)
            message("${getLogTag()}: show failed ${e.message}", app)
            return
        }

        val adViewData = adView
        if (adViewData == null) {
            message("${getLogTag()}: show failed view is null", app)
            callback?.onLoadResult(false)
        } else {
            try {
                // The target is cleared, and then whatever parent the cached view still has is
                // emptied, so addView receives a view with no parent. The old parent loses all of
                // its children, not just the ad view.
                adLayout.removeAllViews()
                (adViewData.parent as ViewGroup?)?.removeAllViews()
                adLayout.addView(adViewData);
                adViewData.visibility = View.VISIBLE
                callback?.onLoadResult(true)
                message("${getLogTag()}: show success", app)
            } catch (e: Exception) {
                callback?.onLoadResult(false)
                message("${getLogTag()}: show failed ${e.message}", app)
            }
        }
    }

    /**
     * Log helper for showAd: it writes to Logcat when debugging is enabled, and to the log
     * callback only when context is non-null.
     */
    private fun message(msg: String, context: Context?) {
        if (AdDebugSettings.enabled) {
            Log.e("ad_log", msg)
        }
        AdUtil.adCallbacks.logCallback?.let {
            if (context != null) {
                it(context, msg);
            }
        }
    }

}
