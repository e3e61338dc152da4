/*
 * Reads and writes the zensaDex array of ZensaDexData. Each element is a PrivateEvent handled by
 * EventAdapter through obj(), which supplies the braces that EventAdapter does not read or write
 * itself.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.PrivateEvent
import app.graphql.ZensaDexData

/**
 * The zensaDex list is optional.
 */
object ZensaDexAdapter: Adapter<ZensaDexData> {
    val FIELD_NAMES = listOf("zensaDex")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ZensaDexData {
        var zensaDex: List<PrivateEvent>? = null
        // Any result other than 0 ends the loop. zensaDex stays null when absent.
        while (reader.selectName(FIELD_NAMES) == 0) {
            val arrayItemAdapter = EventAdapter.obj()
            // list() walks the array and nullable() accepts a JSON null in place of the whole
            // array; each element must be an object for obj() to read.
            zensaDex = arrayItemAdapter.list().nullable()
                .fromJson(reader, customScalarAdapters)
        }
        return ZensaDexData(
            zensaDex = zensaDex
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ZensaDexData
    ) {
        writer.name("zensaDex")
        val arrayItemAdapter = EventAdapter.obj()
        // A null zensaDex is written as JSON null; otherwise each event is written as an object
        // inside the array.
        arrayItemAdapter.nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.zensaDex)
    }
}
