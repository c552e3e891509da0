// Stand-in for the ad library's switch between the banner and the card form of the language screen's native
// ad (an ad service, not rebuilt): it keeps the card, NativeAdBase's default layout.
package helper

object LanguageAdForm {
    @JvmStatic
    fun isBanner(): Boolean = false
}
