/*
 * Handles the Google Mobile Ads event fired when a native ad finishes loading for a
 * NativeAdHolder. It stores the ad on the holder, inflates the holder's layout inside a
 * NativeAdView and binds the headline, body, call-to-action, icon and star rating. The resulting
 * view, or null if binding threw, becomes the holder's adView. On success it notifies the holder's
 * callback and shows the ad in the container. On failure it releases the ad and reports the
 * failure. Either way it registers a paid-event listener.
 */
package app.ads.nativead

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import ads.NativeAdHolder
import ads.NativeAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbsd
import debug.AdDebugSettings
import remote.control.ac.air.conditioner.universal.R
import util.AdUtil

/**
 * A null adsContainer means the ad is loaded and bound but not shown.
 */
class NativeAdHolderLoadListener(
    val holder: NativeAdHolder,
    val context: Context?,
    val adsContainer: ViewGroup?
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        holder.apply {
            val adContext = this@NativeAdHolderLoadListener.context
            val container = adsContainer
            // isLoading is cleared before any binding, so it is reset whether or not inflation
            // below succeeds.
            isLoading = false
            val value = "${(this).getLogTag()}onNativeAdLoaded forNativeAd"
            if (AdDebugSettings.debugEnabled) Log.e("ad_log", value)
            val adCallbacks = AdUtil.adCallbacks
            if (adContext != null) adCallbacks.successHandler?.invoke(adContext, value)
            this.nativeAd = nativeAd
            val context = adContext!!
            val layout = (this).layoutType
            // Any exception during inflation or binding, including a failed cast of a view, ends
            // in onFailure and yields a null view instead of propagating.
            runCatching {
                // Inflating with a null root ignores the XML root's layout params, so addView
                // supplies MATCH_PARENT width and WRAP_CONTENT height.
                val adView = LayoutInflater.from(context).inflate(layout, null)

                NativeAdView(context.applicationContext).apply {
                    addView(adView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))

                    // The layout must contain these ids; a missing one leaves a null view, and the
                    // cast below then throws into onFailure.
                    headlineView = adView.findViewById(R.id.ad_title_textview)
                    bodyView = adView.findViewById(R.id.ad_describe_textview)
                    callToActionView = adView.findViewById(R.id.ad_action_button)
                    iconView = adView.findViewById(R.id.ad_icon_imageview)

                    (headlineView as TextView).text = nativeAd.headline
                    (bodyView as TextView).text = nativeAd.body
                    (callToActionView as TextView).text = nativeAd.callToAction

                    val icon = nativeAd.icon

                    if (icon != null) {
                        (iconView as ImageView).setImageDrawable(icon.drawable)
                    } else {
                        (iconView as ImageView).visibility = View.GONE
                    }

                    val starView = adView.findViewById<View>(R.id.ad_star_rating_view)
                    // starRating may be null, in which case this message reads "rating null".
                    val ratingValue = "${"rating"} ${nativeAd.starRating}"
                    if (AdDebugSettings.debugEnabled) Log.e("ad_log", ratingValue)
                    adCallbacks.successHandler?.invoke(context, ratingValue)
                    // Rating and body are shown one at a time: with a rating the body hides, and
                    // without one the star view hides and the body shows. Without a star view in
                    // the layout, neither is changed.
                    starView?.let { star ->
                        nativeAd.starRating?.let { rating ->
                            starRatingView = star
                            (starRatingView as? RatingBar)?.rating = rating.toFloat()
                            bodyView?.visibility = View.GONE
                        } ?: run {
                            star.visibility = View.GONE
                            bodyView?.visibility = View.VISIBLE
                        }
                    }

                    // setNativeAd comes after every asset view is assigned, so all of them are
                    // registered with the ad.
                    setNativeAd(nativeAd)
                }
            }.onFailure { throwable ->
                throwable.printStackTrace()
                adCallbacks.errorCallback?.invoke(
                    context.applicationContext,
                    throwable
                )
            }.getOrNull().also {
                // Assigned even when null, so a failed bind leaves no earlier view on the holder.
                this.adView = it
                if (it != null) {
                    callback?.onAdLoaded(context)
                    container?.let { showAd(it) }

                    val loadValue = "${getLogTag()}${"load and get view sucess"}"
                    if (AdDebugSettings.debugEnabled) Log.e("ad_log", loadValue)
                    adCallbacks.successHandler?.invoke(context, loadValue)
                } else {
                    releaseAd(context)
                    callback?.onAdFailed("${getLogTag()}${":getAdView return null"}")

                    val value = "${getLogTag()}${"load success, get view failed"}"
                    if (AdDebugSettings.debugEnabled) Log.e("ad_log", value)
                    adCallbacks.successHandler?.invoke(context, value)
                }
                // Registered in both branches, so paid events are reported even when view binding
                // failed.
                val nativeAdCallback = NativeAdLoadCallback(this, context, nativeAd as zzbsd)
                nativeAdCallback.also(nativeAd::setOnPaidEventListener)
            }
        }
    }

}
