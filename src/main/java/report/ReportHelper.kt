package report

import android.content.Context

/** Called as the feedback thank-you dialog is built; its caller shows no work for it to do. */
object ReportHelper {
    /**
     * The body is empty, so the call has no effect for any context.
     */
    @JvmStatic
    fun check(context: Context) {
    }
}
