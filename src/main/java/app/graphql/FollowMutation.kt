/*
 * Describes the follow mutation for the Apollo client. It sends one required id variable, and
 * FollowMutationAdapter builds FollowData from the response, which selects only the followed
 * field. Query text, name and identifier come from the companion constants.
 */
package app.graphql

import app.graphql.adapters.FollowMutationAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class FollowMutation(
    val id: String
) : Mutation<FollowData> {

    override fun adapter(): ObjectAdapter<FollowData> = FollowMutationAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Always written because id is non-null, matching ID!; id "u7" gives {"id": "u7"}.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun id(): String = OPERATION_DOCUMENT

    override fun document(): String = OPERATION_DEFINITION

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    companion object {
        const val OPERATION_DEFINITION: String = "mutation follow(\$id: ID!) { follow(id: \$id) { followed } }"

        val OPERATION_DOCUMENT: String
            get() = "bb1cfac57871a43b80f347c1ced674b630acf95232de894a563626b550f1b741"

        /**
         * Matches the lower-case operation name used in OPERATION_DEFINITION.
         */
        const val OPERATION_NAME: String = "follow"
    }
}
