/*
 * Parses the progression result into GetProgressionData by reading its single progression field
 * and handing that object to EventInfoAdapter, which in turn reads userState with
 * StepProgressionAdapter. toJson walks the same chain in the same nesting.
 */
package app.adapter3

import app.graphql.operations.GetProgressionData
import app.graphql.operations.Progression
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProgressionAdapter: Adapter<GetProgressionData> {
    val fieldNames = listOf("progression")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProgressionData {
        var progression: Progression? = null

        while (true) {
            when(reader.selectName(fieldNames)) {
                0 -> progression = EventInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response with no progression field fails here with NullPointerException rather than
        // giving empty data.
        return GetProgressionData(progression!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProgressionData
    ) {
        // Only the name and the nested object are written; the outer braces belong to the caller.
        writer.name("progression")
        EventInfoAdapter.obj().toJson(writer, customScalarAdapters, value.progression)
    }
}
