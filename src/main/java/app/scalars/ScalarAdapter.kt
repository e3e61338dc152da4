/*
 * Converts the GraphQL DateTime scalar between ISO-8601 text and Instant: fromJson parses the
 * reader's string, and toJson passes the value to writeValue, which writes Instant's own text
 * form.
 */
package app.scalars

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.threeten.bp.Instant

/**
 * Adapter of the GraphQL DateTime scalar: an instant as ISO-8601 text ("2024-05-01T10:15:30Z").
 */
object ScalarAdapter : Adapter<Instant> {

    val primaryAdapter: Adapter<Instant>
        get() = this

    /**
     * A JSON null fails the !! before parsing, and text Instant.parse cannot read throws; neither
     * case returns null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Instant =
        Instant.parse(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
        writer.value(value.toString())
    }
}
