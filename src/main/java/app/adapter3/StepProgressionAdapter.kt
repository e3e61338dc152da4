/*
 * Turns the nested userState object into a UserState of three integers and writes them back in the
 * fixed order step, stepSize, stepProgress. EventInfoAdapter wraps it with obj().nullable(), so
 * the object as a whole may be null, but no field inside it may be.
 */
package app.adapter3

import app.graphql.operations.UserState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StepProgressionAdapter: Adapter<UserState> {
    val fieldNames = listOf("step", "stepSize", "stepProgress")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserState {
        var step: Int? = null
        var stepSize: Int? = null
        var stepProgress: Int? = null

        while (true) {
            // JSON field order does not matter here, because each name is matched by its index in
            // fieldNames; for example, stepProgress gives 2 even when it arrives first.
            when(reader.selectName(fieldNames)) {
                0 -> step = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> stepSize = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> stepProgress = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three integers are required, and any one missing throws NullPointerException.
        return UserState(step!!, stepSize!!, stepProgress!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserState
    ) {
        writer.name("step")
        IntAdapter.toJson(writer, customScalarAdapters, value.step)

        writer.name("stepSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.stepSize)

        writer.name("stepProgress")
        IntAdapter.toJson(writer, customScalarAdapters, value.stepProgress)
    }
}
