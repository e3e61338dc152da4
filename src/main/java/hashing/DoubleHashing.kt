package hashing

/** One step of a data class hash: adds the hash of [value] to [hash], then multiplies. */
object DoubleHashing {
    @JvmStatic
    fun addDoubleHash(hash: Int, value: Double, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
