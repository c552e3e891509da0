/*
 * Holds the shared character set, UTF-8, as a static field that Java can read.
 */
package config

object AppConstants {
    @JvmField
    val CHARSET = Charsets.UTF_8
}
