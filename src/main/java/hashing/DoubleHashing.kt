package hashing

/** One step of a data class hash: adds the hash of [value] to [hash], then multiplies. */
object DoubleHashing {
    @JvmStatic
    fun addDoubleHash(hash: Int, value: Double, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** The same step for a Boolean value. */
    @JvmStatic
    fun addHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
