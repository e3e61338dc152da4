package app.ui5

/** Hash steps shared by the app's value classes (R8 outlined them into one class). */
object EventParams {
    /** One step of a data class's hashCode: adds the value's hash to the running result, then multiplies. */
    @JvmStatic
    fun mixHash(value: Int, result: Int, multiplier: Int): Int = (result + Integer.hashCode(value)) * multiplier

    /** The same step under the name the measures (app.wifi) and SessionRecapStats call it by. */
    @JvmStatic
    fun combineHash(value: Int, result: Int, multiplier: Int): Int = mixHash(value, result, multiplier)

    /** The same step for a colour (a packed long) field: adds its hash to [result], then multiplies. */
    @JvmStatic
    fun mixHash(result: Int, multiplier: Int, value: Long): Int = (result + java.lang.Long.hashCode(value)) * multiplier
}
