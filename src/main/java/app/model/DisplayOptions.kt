package app.model

class DisplayOptions constructor(label: String, maxValue: Int, minValue: Int, enabled: Boolean?) {

    @JvmField
    val label: String = label
    @JvmField
    val maxValue: Int = maxValue
    @JvmField
    val minValue: Int = minValue
    /**
     * A null enabled argument is stored as false.
     */
    @JvmField
    var enabled: Boolean = enabled ?: false

}
