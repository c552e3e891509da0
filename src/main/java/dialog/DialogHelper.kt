package dialog

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog

/** Shows a web page (the privacy policy) in a dialog under [title]. */
object DialogHelper {
    fun showLinkDialog(activity: Activity, title: String, color: Int, url: String) {
        val page = WebView(activity)
        page.setBackgroundColor(color)
        page.loadUrl(url)
        // OK has no listener, so it only closes the dialog.
        AlertDialog.Builder(activity).setTitle(title).setView(page)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
