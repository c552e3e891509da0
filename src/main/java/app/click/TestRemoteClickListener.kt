/*
 * Dismisses the tips overlay in TestRemoteActivity. It stores the activity's hasExtra flag in
 * CacheStore, hides the tips view, sets up the pager, may show an ad, and finally marks
 * savedState.
 */
package app.click

import android.view.View
import android.widget.RelativeLayout
import app.analytics.StringDecoder
import provider.ConfigProvider
import ads.utils.LogBridge
import app.prefs.CacheStore
import app.rating.RatingHelper as RatingPolicy
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

class TestRemoteClickListener(val owner: TestRemoteActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val keyCn = StringDecoder.decodeToUtf8("", "")
        LogBridge.logCommon(keyCn + owner.hasExtra)
        CacheStore.putBoolean(owner, StringDecoder.decodeToUtf8("", ""), owner.hasExtra)
        // INVISIBLE keeps the tips view's space in the layout, unlike GONE.
        owner.findViewCached(R.id.included_tips).visibility = View.INVISIBLE
        (owner.findViewCached(R.id.rl_test) as RelativeLayout).requestLayout()
        owner.setupPager()
        val config = ConfigProvider.instance
        // An ad shows only when the config is ready, the rating policy allows it and the activity
        // agrees. The checks short-circuit in that order.
        if (config.isReady() && RatingPolicy.canShow(owner) && owner.shouldShowAd()) {
            StringDecoder.decodeToUtf8("", "")
            config.showAd(owner)
        }
        // Set whether or not an ad was shown.
        owner.savedState = true
    }
}
