package hashcodes

/** One step of a data class hash: adds the hash of [value] to [hash], then multiplies. */
object StringHashing {
    @JvmStatic
    fun addStringHash(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier
}
