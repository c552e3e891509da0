package app.ads.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cache.ConfigHolder
import app.analytics.StringDecoder

class ShowViewAction(val adHandler: ConfigHolder) : (Activity, ViewGroup) -> Unit {
    override fun invoke(activity: Activity, root: ViewGroup) {
        // The decoded values below are built but not used.
        StringDecoder.decode("", "")
        val message = StringDecoder.decode("", "") + adHandler.describe() + StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        root.visibility = View.VISIBLE
        StringDecoder.decode("", "")
        if (adHandler.isEnabled(activity)) {
            adHandler.show(activity, root)
        }
    }
}
