package helper

import android.content.Context

/** Called as the feedback thank-you dialog is built; its caller shows no work for it to do. */
object ViewInitHelper {
    @JvmStatic
    fun check(context: Context) {
    }
}
