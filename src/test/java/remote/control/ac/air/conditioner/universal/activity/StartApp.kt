package remote.control.ac.air.conditioner.universal.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The app's start, as a user's tap on its icon makes it (`mvn -q test -Dtest=StartApp`; not one of the tests):
 * the manifest's application and launcher screen under Robolectric, then what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // the permission the splash asks for on API 33+ has a hidden name, "" here: granted, it is not asked for
        shadowOf(app).grantPermissions("")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // Runs posted work, such as ad "no fill" answers and the dialogs they lead to, before
        // anything is printed.
        shadowOf(Looper.getMainLooper()).idle()
        println("Application: ${app.javaClass.name}, screen: ${activity.javaClass.name}")
        // getLatestDialog can return a dialog that was already dismissed, so only one still
        // showing is printed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { print("Dialog", it.window!!.decorView) }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        print("Screen", activity.window.decorView)
    }

    /**
     * Depth-first walk. A hidden view is skipped with all its children. Empty texts are skipped
     * too. Buttons are TextViews, so their labels print.
     */
    private fun print(where: String, view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("$where: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(where, view.getChildAt(i))
    }
}
