/*
 * Describes the CreateEvent mutation, which calls createPrivateEvent and returns
 * CreatePrivateEventData through CreatePrivateEventAdapter. The name variable is required, and the
 * other four are wrapped in Optional so that an unset variable differs from one set to null.
 * serializeVariables writes name first and then each optional variable in declaration order. Each
 * of those optionals is written only if it is Optional.Present.
 */
package app.graphql

import app.scalars.ScalarAdapter
import app.graphql.adapters.CreatePrivateEventAdapter
import org.threeten.bp.Instant
import app.graphql.type.InputAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * The four Optional properties map to nullable variables in OPERATION_DOCUMENT. Optional.Absent
 * leaves the variable out, and Optional.Present(null) sends an explicit null.
 */
data class CreateEventMutation(
        val name: String,
        val description: Optional<String?>,
        val configuration: Optional<Any?>,
        val startTime: Optional<Instant?>,
        val endTime: Optional<Instant?>
) : Mutation<CreatePrivateEventData> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "CreateEvent"
    }

    // Operation id
    override fun id(): String {
        return "f75df82c5f130d13c6725cb45c1e9099c4418445cfef85066791180b031f7c5f"
    }

    // Operation document
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun adapter(): ObjectAdapter<CreatePrivateEventData> = CreatePrivateEventAdapter.obj()

    // Writes the operation variables; optional ones only when present
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Written without a presence check, since $name is declared String! and the property
        // cannot be null.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, name)

        // A value that is not an Optional.Present writes no key at all, leaving that variable unset.
        if (description is Optional.Present) {
            writer.name("description")
            // present() unwraps the Optional.Present, and the nullable string adapter writes its
            // value. For example, Present(null) gives "description": null, and Present("Cup")
            // gives "description": "Cup".
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, description)
        }
        if (configuration is Optional.Present) {
            writer.name("configuration")
            // configuration is written as a JSON object through shotSelectionAdapter, wrapped by
            // nullable() so that Present(null) writes null. Its key is configuration, and the
            // document passes it on as the gameConfiguration argument.
            InputAdapters.shotSelectionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, configuration)
        }
        if (startTime is Optional.Present) {
            writer.name("startTime")
            // The Instant goes through ScalarAdapter.primaryAdapter rather than
            // customScalarAdapters lookup, and nullable() allows an explicit null.
            ScalarAdapter.primaryAdapter.nullable().present().toJson(writer, customScalarAdapters, startTime)
        }
        if (endTime is Optional.Present) {
            writer.name("endTime")
            ScalarAdapter.primaryAdapter.nullable().present().toJson(writer, customScalarAdapters, endTime)
        }
    }

    companion object {
        /**
         * The variable names here must match the keys written in serializeVariables.
         * $configuration is renamed to gameConfiguration at the call.
         */
        const val OPERATION_DOCUMENT = "mutation CreateEvent(\$name: String!, \$description: String, \$configuration: GameConfigurationInput, \$startTime: Instant, \$endTime: Instant) { createPrivateEvent(name: \$name, description: \$description, gameConfiguration: \$configuration, startTime: \$startTime, endTime: \$endTime) { __typename ...UserEventFragment } }  fragment UserEventFragment on UserEvent { id userParticipation { joined lastResult includedInLeaderboardKeys } eventDetails { name host { __typename ... on UserEventHost { userId name } ... on RangeEventHost { rangeId name } } status start end gameMode courseId courseName configurationId holeSet termsAndConditions rules numberOfPlayers maxNumberOfPlayers coHost link description prizes sponsors { name imageUrl } lastUpdate leaderboardCategories { keyId name gender ageGroup skillGroup teeId } imageUrl } }"
    }
}
