/*
 * Describes the EndPrivateEvent mutation for the Apollo client. It sends the event id as its only
 * variable, and EndPrivateEventMutationAdapter builds EndPrivateEventData from the response. The
 * returned event is selected through UserEventFragment, whose text is appended to the operation
 * definition.
 */
package app.graphql

import app.graphql.adapters.EndPrivateEventMutationAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class EndPrivateEventMutation(
    val id: String
) : Mutation<EndPrivateEventData> {

    override fun adapter(): ObjectAdapter<EndPrivateEventData> = EndPrivateEventMutationAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The id is non-null, matching the ID! variable, so it is always written; "e1" gives
        // {"id": "e1"}.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    /**
     * Returns the fixed identifier string; document() returns the full query text instead.
     */
    override fun id(): String = OPERATION_DOCUMENT

    override fun document(): String = OPERATION_DEFINITION

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    companion object {
        /**
         * The fragment text follows the operation in the same string. host requests __typename so
         * the response can tell a UserEventHost (userId) from a RangeEventHost (rangeId).
         */
        const val OPERATION_DEFINITION: String = "mutation EndPrivateEvent(\$id: ID!) { endPrivateEvent(id: \$id) { __typename ...UserEventFragment } }  fragment UserEventFragment on UserEvent { id userParticipation { joined lastResult includedInLeaderboardKeys } eventDetails { name host { __typename ... on UserEventHost { userId name } ... on RangeEventHost { rangeId name } } status start end gameMode courseId courseName configurationId holeSet termsAndConditions rules numberOfPlayers maxNumberOfPlayers coHost link description prizes sponsors { name imageUrl } lastUpdate leaderboardCategories { keyId name gender ageGroup skillGroup teeId } imageUrl } }"

        val OPERATION_DOCUMENT: String
            get() = "913e3aafcce7f985e29549e1daf98e881c2fba53415f9c035d71306d0b938894"

        const val OPERATION_NAME: String = "EndPrivateEvent"
    }
}
