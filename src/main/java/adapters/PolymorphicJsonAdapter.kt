package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * PolymorphicAdapterFactory's adapter of one base type: a value is written as an object with one
 * name, its subtype's label, holding the value in that subtype's form; reading takes the label to
 * the subtype's adapter. A subtype or label that was not registered fails.
 */
class PolymorphicJsonAdapter(
    private val labels: List<String>,
    private val subtypes: List<Class<*>>,
    private val adapters: List<JsonAdapter<Any>>,
) : JsonAdapter<Any>() {

    fun build(): JsonAdapter<Any> = nullSafe()

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        val label = reader.nextName()
        val index = labels.indexOf(label)
        if (index < 0) throw JsonDataException("Unknown label '$label' at ${reader.path}; expected one of $labels")
        val value = adapters[index].fromJson(reader)
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        val index = subtypes.indexOf(value!!.javaClass)
        require(index >= 0) { "${value.javaClass} is not one of the registered subtypes $subtypes" }
        writer.beginObject()
        writer.name(labels[index])
        adapters[index].toJson(writer, value)
        writer.endObject()
    }
}
