package app.ads.banner

import android.view.View
import android.view.ViewGroup

object HideOverlayAction : (ViewGroup) -> Unit {
    override fun invoke(parent: ViewGroup) {
        parent.visibility = View.GONE
    }
}
