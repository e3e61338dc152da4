// Stand-in for Urban Airship's com.urbanairship.json.JsonValue (the SDK is not served by a
// registry): an immutable JSON value (null, string, boolean, number, JsonList or JsonMap) that
// wraps plain objects, parses JSON text and prints it back.
package com.urbanairship.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class JsonValue internal constructor(
    /** The wrapped value: null, String, Boolean, Int, Long, Double, JsonList or JsonMap. */
    val value: Any?
) : JsonSerializable {

    val isNull: Boolean get() = value == null
    val isString: Boolean get() = value is String
    val isBoolean: Boolean get() = value is Boolean
    val isNumber: Boolean get() = value is Number
    val isInteger: Boolean get() = value is Int
    val isLong: Boolean get() = value is Long
    val isDouble: Boolean get() = value is Double
    val isFloat: Boolean get() = value is Float
    val isJsonList: Boolean get() = value is JsonList
    val isJsonMap: Boolean get() = value is JsonMap

    /** The string, or null when this is not a string. */
    val string: String? get() = value as? String

    fun getString(defaultValue: String): String = value as? String ?: defaultValue

    /** The string, or "" when this is not a string. */
    fun optString(): String = getString("")

    @Throws(JsonException::class)
    fun requireString(): String = value as? String ?: throw JsonException("Expected string: $this")

    val number: Number? get() = value as? Number

    fun getInt(defaultValue: Int): Int = (value as? Number)?.toInt() ?: defaultValue

    fun getLong(defaultValue: Long): Long = (value as? Number)?.toLong() ?: defaultValue

    fun getDouble(defaultValue: Double): Double = (value as? Number)?.toDouble() ?: defaultValue

    fun getFloat(defaultValue: Float): Float = (value as? Number)?.toFloat() ?: defaultValue

    fun getBoolean(defaultValue: Boolean): Boolean = value as? Boolean ?: defaultValue

    /** The list, or null when this is not a list. */
    val list: JsonList? get() = value as? JsonList

    /** The list, or an empty list when this is not a list. */
    fun optList(): JsonList = list ?: JsonList.EMPTY_LIST

    @Throws(JsonException::class)
    fun requireList(): JsonList = list ?: throw JsonException("Expected list: $this")

    /** The map, or null when this is not a map. */
    val map: JsonMap? get() = value as? JsonMap

    /** The map, or an empty map when this is not a map. */
    fun optMap(): JsonMap = map ?: JsonMap.EMPTY_MAP

    @Throws(JsonException::class)
    fun requireMap(): JsonMap = map ?: throw JsonException("Expected map: $this")

    override fun toJsonValue(): JsonValue = this

    override fun equals(other: Any?): Boolean {
        if (other !is JsonValue) return false
        val a = value
        val b = other.value
        if (a is Number && b is Number) {
            return if (a is Double || b is Double || a is Float || b is Float) {
                a.toDouble().compareTo(b.toDouble()) == 0
            } else {
                a.toLong() == b.toLong()
            }
        }
        return a == b
    }

    override fun hashCode(): Int = when (val v = value) {
        null -> 17
        is Double -> if (v == Math.rint(v) && !v.isInfinite()) v.toLong().hashCode() else v.hashCode()
        is Number -> v.toLong().hashCode()
        else -> v.hashCode()
    }

    /** The value as JSON text. */
    override fun toString(): String = toString(false)

    /** The value as JSON text, with the keys of every map sorted when [sortKeys] is set. */
    fun toString(sortKeys: Boolean): String = StringBuilder().also { write(it, sortKeys) }.toString()

    private fun write(out: StringBuilder, sortKeys: Boolean) {
        when (val v = value) {
            null -> out.append("null")
            is String -> out.append(JSONObject.quote(v))
            is Boolean, is Int, is Long -> out.append(v.toString())
            is Number -> out.append(formatDouble(v.toDouble()))
            is JsonList -> {
                out.append('[')
                v.list.forEachIndexed { i, item ->
                    if (i > 0) out.append(',')
                    item.write(out, sortKeys)
                }
                out.append(']')
            }
            is JsonMap -> {
                out.append('{')
                val keys = if (sortKeys) v.keySet().sorted() else v.keySet()
                keys.forEachIndexed { i, key ->
                    if (i > 0) out.append(',')
                    out.append(JSONObject.quote(key)).append(':')
                    v.opt(key).write(out, sortKeys)
                }
                out.append('}')
            }
        }
    }

    companion object {
        @JvmField
        val NULL = JsonValue(null)

        private fun formatDouble(d: Double): String =
            if (d == Math.rint(d) && Math.abs(d) < 1e15) d.toLong().toString() else d.toString()

        @JvmStatic
        fun wrap(value: String?): JsonValue = if (value == null) NULL else JsonValue(value)

        @JvmStatic
        fun wrap(value: Char): JsonValue = JsonValue(value.toString())

        @JvmStatic
        fun wrap(value: Boolean): JsonValue = JsonValue(value)

        @JvmStatic
        fun wrap(value: Int): JsonValue = JsonValue(value)

        @JvmStatic
        fun wrap(value: Long): JsonValue = JsonValue(value)

        /** Wraps a double; NaN and infinities, which JSON cannot hold, give [NULL]. */
        @JvmStatic
        fun wrap(value: Double): JsonValue = if (value.isNaN() || value.isInfinite()) NULL else JsonValue(value)

        @JvmStatic
        fun wrap(value: JsonSerializable?): JsonValue = when (value) {
            null -> NULL
            is JsonList, is JsonMap -> JsonValue(value)
            else -> value.toJsonValue()
        }

        /**
         * Wraps [value]: null, a JsonValue, a JsonSerializable, a string, character, boolean or
         * number, a JsonList or JsonMap, a Map with string keys, a Collection, an array, or an
         * org.json JSONObject or JSONArray. Anything else is refused.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun wrap(value: Any?): JsonValue = when (value) {
            null, JSONObject.NULL -> NULL
            is JsonValue -> value
            is JsonList, is JsonMap -> JsonValue(value)
            is JsonSerializable -> value.toJsonValue()
            is String, is Boolean, is Int, is Long -> JsonValue(value)
            is Char -> JsonValue(value.toString())
            is Short -> JsonValue(value.toInt())
            is Byte -> JsonValue(value.toInt())
            is Float, is Double -> {
                val d = (value as Number).toDouble()
                if (d.isNaN() || d.isInfinite()) throw JsonException("Invalid number: $d")
                JsonValue(d)
            }
            is Number -> JsonValue(value.toDouble())
            is JSONObject -> JsonValue(JsonMap(value.keys().asSequence().associateWith { wrap(value.opt(it)) }))
            is JSONArray -> JsonValue(JsonList((0 until value.length()).map { wrap(value.opt(it)) }))
            is Map<*, *> -> {
                val map = LinkedHashMap<String, JsonValue>()
                for ((k, v) in value) {
                    if (k !is String) throw JsonException("Map keys must be strings: $k")
                    val json = wrap(v)
                    if (!json.isNull) map[k] = json
                }
                JsonValue(JsonMap(map))
            }
            is Collection<*> -> JsonValue(JsonList(value.filterNotNull().map { wrap(it) }))
            is Array<*> -> JsonValue(JsonList(value.filterNotNull().map { wrap(it) }))
            is IntArray -> JsonValue(JsonList(value.map { wrap(it) }))
            is LongArray -> JsonValue(JsonList(value.map { wrap(it) }))
            is DoubleArray -> JsonValue(JsonList(value.map { wrap(it) }))
            is BooleanArray -> JsonValue(JsonList(value.map { wrap(it) }))
            else -> throw JsonException("Illegal object: $value")
        }

        /** Like [wrap], but anything that cannot be wrapped gives [defaultValue]. */
        @JvmStatic
        fun wrap(value: Any?, defaultValue: JsonValue): JsonValue =
            try { wrap(value) } catch (e: JsonException) { defaultValue }

        /** Like [wrap], but anything that cannot be wrapped gives [NULL]. */
        @JvmStatic
        fun wrapOpt(value: Any?): JsonValue = wrap(value, NULL)

        /** Parses JSON text; null or empty text gives [NULL]. */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseString(json: String?): JsonValue {
            if (json.isNullOrEmpty()) return NULL
            try {
                val tokener = JSONTokener(json)
                val parsed = tokener.nextValue()
                if (tokener.nextClean() != '\u0000') throw JsonException("Trailing text in JSON: $json")
                return wrap(parsed)
            } catch (e: JSONException) {
                throw JsonException("Unable to parse string: $json", e)
            }
        }
    }
}
