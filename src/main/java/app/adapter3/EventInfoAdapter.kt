/*
 * Reads and writes a Progression from an object with id, title and userState, and
 * ProgressionAdapter uses it for its progression field. userState is nested and goes through
 * StepProgressionAdapter via obj().nullable(), so that whole object may be JSON null.
 */
package app.adapter3

import app.graphql.operations.Progression
import app.graphql.operations.UserState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EventInfoAdapter: Adapter<Progression> {
    val fieldNames = listOf("id", "title", "userState")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Progression {
        var id: Any? = null
        var title: String? = null
        var userState: UserState? = null

        while(true) {
            // selectName gives the position of the matched name in fieldNames, so 0, 1 and 2 line
            // up with id, title and userState; any other result ends the loop.
            when(reader.selectName(fieldNames)) {
                // AnyAdapter takes any JSON value, so the type of id is not fixed by this adapter.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> userState = StepProgressionAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and title are required, and a missing one throws NullPointerException; userState
        // stays null when it is absent or null.
        return Progression(id!!, title!!, userState)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Progression
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("userState")
        StepProgressionAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.userState)
    }
}
