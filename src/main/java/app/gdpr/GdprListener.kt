package app.gdpr

/** Shows progress while the GDPR settings are reset, and the outcome. */
interface GdprListener {
    fun showLoading()

    /**
     * success tells whether the reset finished; it ends what showLoading began.
     */
    fun dismissLoading(success: Boolean)
}
