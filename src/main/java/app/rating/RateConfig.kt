package app.rating

/** The rate prompt's mode, read at start. */
object RateConfig {
    @JvmField
    var mode = 0
}
