package te

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.threeten.bp.Instant

/**
 * Adapter of the GraphQL DateTime scalar: an instant as ISO-8601 text ("2024-05-01T10:15:30Z").
 * [b] is the instance the adapters use; [a] writes one value.
 */
object a_2 : Adapter<Instant> {

    val b: a_2
        get() = this

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Instant =
        Instant.parse(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
        a(writer, customScalarAdapters, value)
    }

    fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
        writer.value(value.toString())
    }
}
