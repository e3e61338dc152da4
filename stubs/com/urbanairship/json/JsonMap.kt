// Stand-in for Urban Airship's com.urbanairship.json.JsonMap: an immutable, insertion-ordered map of
// JsonValues that prints as a JSON object, with a Builder.
package com.urbanairship.json

class JsonMap(map: Map<String, JsonValue>?) : Iterable<Map.Entry<String, JsonValue>>, JsonSerializable {
    private val entries: Map<String, JsonValue> = if (map == null) emptyMap() else LinkedHashMap(map)

    /** The entries, as a read-only map. */
    val map: Map<String, JsonValue> get() = entries

    operator fun get(key: String): JsonValue? = entries[key]

    /** The value of [key], or [JsonValue.NULL] when there is none. */
    fun opt(key: String): JsonValue = entries[key] ?: JsonValue.NULL

    fun containsKey(key: String): Boolean = entries.containsKey(key)

    fun containsValue(value: JsonValue): Boolean = entries.containsValue(value)

    fun keySet(): Set<String> = entries.keys

    fun entrySet(): Set<Map.Entry<String, JsonValue>> = entries.entries

    fun values(): List<JsonValue> = ArrayList(entries.values)

    fun size(): Int = entries.size

    val isEmpty: Boolean get() = entries.isEmpty()

    val isNotEmpty: Boolean get() = entries.isNotEmpty()

    override fun iterator(): Iterator<Map.Entry<String, JsonValue>> = entries.entries.iterator()

    override fun toJsonValue(): JsonValue = JsonValue(this)

    override fun equals(other: Any?): Boolean = other is JsonMap && other.entries == entries

    override fun hashCode(): Int = entries.hashCode()

    override fun toString(): String = toJsonValue().toString()

    fun toString(sortKeys: Boolean): String = toJsonValue().toString(sortKeys)

    class Builder internal constructor() {
        private val values = LinkedHashMap<String, JsonValue>()

        /** Puts [value]; a null or JSON null value puts nothing and removes no earlier entry. */
        fun put(key: String, value: JsonSerializable?): Builder {
            val json = value?.toJsonValue()
            if (json == null || json.isNull) {
                values.remove(key)
            } else {
                values[key] = json
            }
            return this
        }

        fun put(key: String, value: String?): Builder = put(key, value?.let { JsonValue.wrap(it) })

        fun put(key: String, value: Boolean): Builder = put(key, JsonValue.wrap(value))

        fun put(key: String, value: Int): Builder = put(key, JsonValue.wrap(value))

        fun put(key: String, value: Long): Builder = put(key, JsonValue.wrap(value))

        fun put(key: String, value: Double): Builder = put(key, JsonValue.wrap(value))

        fun put(key: String, value: Char): Builder = put(key, JsonValue.wrap(value))

        /** Puts any value that [JsonValue.wrapOpt] can wrap. */
        fun putOpt(key: String, value: Any?): Builder = put(key, JsonValue.wrapOpt(value))

        fun putAll(map: JsonMap): Builder {
            for ((key, value) in map) put(key, value)
            return this
        }

        fun build(): JsonMap = JsonMap(values)
    }

    companion object {
        @JvmField
        val EMPTY_MAP = JsonMap(null)

        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
