package app.model

class DisplayOptions constructor(label: String, minValue: Int, maxValue: Int, booleanValue: Boolean?) {

    @JvmField
    val label: String = label
    @JvmField
    val maxValue: Int = maxValue
    @JvmField
    val minValue: Int = minValue
    /**
     * A null booleanValue argument is stored as false.
     */
    @JvmField
    var booleanValue: Boolean = booleanValue ?: false

}
