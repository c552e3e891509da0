package app.ads.banner

import android.view.View
import android.view.ViewGroup

object HideViewAction : (ViewGroup) -> Unit {
    override fun invoke(root: ViewGroup) {
        root.visibility = View.GONE
    }
}
