/*
 * Reads and writes the optional ranges array of Ranges, turning each element into a
 * TypenameObject.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import graphql.Ranges
import graphql.TypenameObject

object RangesAdapter: Adapter<Ranges> {
    val FIELD_NAMES = listOf("ranges")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Ranges {
        var ranges: List<TypenameObject>? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            // The true argument asks obj to buffer each element. TypenameObjectAdapter depends on
            // this, because it rewinds the reader to read the same object a second time.
            val itemAdapter = TypenameObjectAdapter.obj(true)
            ranges = itemAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        }
        return Ranges(
            ranges = ranges
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Ranges
    ) {
        writer.name("ranges")
        val itemAdapter = TypenameObjectAdapter.obj(true)
        // Each written element carries __typename followed by the fragment's fields, as
        // TypenameObjectAdapter lays them out.
        itemAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ranges)
    }
}
