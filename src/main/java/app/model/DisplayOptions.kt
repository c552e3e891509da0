package app.model

class DisplayOptions constructor(label: String, flagResId: Int, languageIndex: Int, enabled: Boolean?) {

    @JvmField
    val label: String = label
    @JvmField
    val flagResId: Int = flagResId
    @JvmField
    val languageIndex: Int = languageIndex
    /**
     * A null enabled argument is stored as false.
     */
    @JvmField
    var enabled: Boolean = enabled ?: false

}
