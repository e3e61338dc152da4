package app.scalar

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.threeten.bp.LocalDate

/** Adapters of the app's GraphQL custom scalars. */
object ScalarAdapters {

    /** The Date scalar: a calendar date as ISO-8601 text ("1990-04-21"). */
    val dateAdapter: Adapter<LocalDate> = object : Adapter<LocalDate> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDate =
            LocalDate.parse(reader.nextString()!!)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalDate) {
            writer.value(value.toString())
        }
    }
}
