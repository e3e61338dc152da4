package numbers

/** One step of a data class hash: adds the hash of [value] to [hash], then multiplies. */
object IntHashing {
    @JvmStatic
    fun addIntHash(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
