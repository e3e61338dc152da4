/*
 * Implements three one-argument functions, chosen by the value field. Value 0 checks whether the
 * argument is a JsonObject. Value 1 turns an object with "type", "key" and "value" members into a
 * Pair of the key and a typed value. Any other value writes a "name" member into a
 * JsonObjectBuilder. IS_JSON_OBJECT and PARSE_PAIR are the shared instances for the first two, and
 * invoke reads no state besides value.
 */
package app.serialization

import app.ui7.JsonBuilders
import kotlin.jvm.internal.Lambda
import numbers.NumberParser
import parsing.ParseError
import serialization.JsonArray
import serialization.JsonElement
import serialization.JsonElements
import serialization.JsonObject
import serialization.JsonObjectBuilder
import serialization.JsonPrimitive

class JsonMapper(arity: Int, @JvmField val value: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Any value other than 0 or 1 falls to the builder branch, so there the argument must be a
     * JsonObjectBuilder or the cast throws ClassCastException.
     */
    override fun invoke(param1: Any?) : Any? {
        val switchingField: Int =
            this.value

        when {
            switchingField == 0 -> return param1 is JsonObject
            switchingField == 1 -> {
                val paramValue: JsonObject = param1 as JsonObject

                // A missing member, or a type that describes as null, makes the whole block yield
                // null instead of throwing; malformed content under a known type does throw.
                val pair: Any? = run {
                    val content: JsonElement = paramValue.get("type") ?: return@run null
                    val type: String = JsonElements.asPrimitive(content).describe() ?: return@run null

                    val contentKey: JsonElement = paramValue.get("key") ?: return@run null
                    val key: String = JsonElements.contentOf(JsonElements.asPrimitive(contentKey))

                    val contentValue: JsonElement = paramValue.get("value") ?: return@run null

                    // Type names are matched exactly, so "Int" or "String" fall to the else branch
                    // and the result is null.
                    val parsed: Any? = when {
                        type == "string" -> {
                            JsonElements.asPrimitive(contentValue).describe()
                        }
                        type == "int" -> {
                            val value2: JsonPrimitive = JsonElements.asPrimitive(contentValue)

                            // Parsing goes through a Long first, so out-of-range input can be told
                            // apart from malformed text; both end as NumberFormatException.
                            val value = try {
                                NumberParser(value2.describe()).parseLong()
                            }catch (e: ParseError) {
                                throw NumberFormatException(e.message)
                            }

                            // Example: "2147483648" parses to 2147483648L, which is above
                            // 0x7FFFFFFF and is rejected; "-2147483648" is the lowest accepted
                            // value.
                            if (-0x80000000L > value || value > 0x7FFFFFFFL)
                                throw NumberFormatException("${value2.describe()} is not an Int")
                            else
                                value.toInt()
                        }
                        type == "float" -> {
                            JsonElements.asPrimitive(contentValue).describe().toFloat()
                        }
                        type == "long" -> {
                            val value: JsonPrimitive = JsonElements.asPrimitive(contentValue)

                            try {
                                NumberParser(value.describe()).parseLong()
                            }catch (e: ParseError) {
                                throw NumberFormatException(e.message)
                            }
                        }
                        type == "boolean" -> {
                            val value: JsonPrimitive = JsonElements.asPrimitive(contentValue)
                            val text: String = value.describe()

                            // Case-insensitive "true" / "false"
                            val flag: Boolean? = if (text.equals("true", ignoreCase = true)) {
                                true
                            } else if (text.equals("false", ignoreCase = true)) {
                                false
                            } else {
                                null
                            }

                            // Example: "TRUE" gives true, while "yes" or "1" leaves flag null, and
                            // error throws IllegalStateException.
                            flag ?: error("$value does not represent a Boolean")
                        }
                        type == "set" -> {
                            val value2: JsonArray

                            if (contentValue is JsonArray) {
                                value2 = contentValue
                            }else {
                                JsonElements.requireType("JsonArray", contentValue)
                                throw NullPointerException()
                            }

                            // Collecting into a HashSet drops duplicates, so ["a","a","b"] gives
                            // two entries; each element must be a primitive.
                            value2.items.mapTo(HashSet<Any?>()) { element ->
                                JsonElements.contentOf(JsonElements.asPrimitive(element))
                            }
                        }
                        else -> return@run null
                    }

                    Pair<String, Any?>(key, parsed)
                }

                return pair
            }
            else -> {
                val builder: JsonObjectBuilder = param1 as JsonObjectBuilder
                JsonBuilders.put(builder, "name", "multiProcessDataModule")
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val IS_JSON_OBJECT = JsonMapper(1, 0)

        @JvmField
        val PARSE_PAIR = JsonMapper(1, 1)
    }
}
