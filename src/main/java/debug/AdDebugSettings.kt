package debug

/** The ad library's debug flag: also print its log lines to logcat (tag ad_log). */
object AdDebugSettings {
    @JvmField var logEnabled = false

    /**
     * Both aliases read logEnabled, so one switch turns everything on.
     */
    val enabled get() = logEnabled
    val debugEnabled get() = logEnabled
}
