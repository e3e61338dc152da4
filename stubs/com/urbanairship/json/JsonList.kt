// Stand-in for Urban Airship's com.urbanairship.json.JsonList: an immutable list of JsonValues
// that prints as a JSON array.
package com.urbanairship.json

class JsonList(list: List<JsonValue>?) : Iterable<JsonValue>, JsonSerializable {
    private val items: List<JsonValue> = if (list == null) emptyList() else ArrayList(list)

    /** The values, as a read-only list. */
    val list: List<JsonValue> get() = items

    operator fun get(index: Int): JsonValue = items[index]

    fun size(): Int = items.size

    val isEmpty: Boolean get() = items.isEmpty()

    operator fun contains(value: JsonValue): Boolean = items.contains(value)

    fun indexOf(value: JsonValue): Int = items.indexOf(value)

    override fun iterator(): Iterator<JsonValue> = items.iterator()

    override fun toJsonValue(): JsonValue = JsonValue(this)

    override fun equals(other: Any?): Boolean = other is JsonList && other.items == items

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = toJsonValue().toString()

    fun toString(sortKeys: Boolean): String = toJsonValue().toString(sortKeys)

    companion object {
        @JvmField
        val EMPTY_LIST = JsonList(null)
    }
}
