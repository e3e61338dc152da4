/*
 * Describes the MarkAssignmentsAsViewed mutation for the Apollo client. It sends a list of
 * assignment ids in one request. MarkViewedAdapter builds MarkViewedData, which holds the id of
 * each entry the server returns. Query text, name and identifier come from the companion
 * constants.
 */
package app.graphql

import app.graphql.adapters.MarkViewedAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class MarkAssignmentsAsViewedMutation(
    val assignmentIds: List<String>
) : Mutation<MarkViewedData> {

    override fun adapter(): ObjectAdapter<MarkViewedData> = MarkViewedAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("assignmentIds")
        val adapter = StringAdapter
        // Written as a JSON array of ids
        writer.beginArray()
        // Ids are written in list order: listOf("a1", "a2") gives ["a1", "a2"]. An empty list
        // gives [], which the non-null [ID!]! type still accepts.
        for (assignmentId in assignmentIds) {
            adapter.toJson(writer, customScalarAdapters, assignmentId)
        }
        writer.endArray()
    }

    override fun id(): String = OPERATION_DOCUMENT

    override fun document(): String = OPERATION_DEFINITION

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    companion object {
        /**
         * The response field is markViewed, not the operation name, so MarkViewedData reads
         * markViewed.
         */
        const val OPERATION_DEFINITION: String = "mutation MarkAssignmentsAsViewed(\$assignmentIds: [ID!]!) { markViewed(assignmentIds: \$assignmentIds) { id } }"

        val OPERATION_DOCUMENT: String
            get() = "898797affcdfec3807494ac4cb83db9db5de3ae5eba4268dc7e6d277b3ec679c"

        const val OPERATION_NAME: String = "MarkAssignmentsAsViewed"
    }
}
