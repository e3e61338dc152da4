/*
 * Describes the CompleteUser mutation for the Apollo runtime: its name, a fixed id, the operation
 * text and the adapter that reads the response. The runtime writes the profileName variable
 * through serializeVariables and parses the reply with the adapter from adapter(), which yields
 * CompleteUserData.
 */
package app.graphql

import app.graphql.adapters.CompleteUserFieldAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * profileName is the only variable, and it is never null, matching the String! declaration in the
 * operation text.
 */
data class CompleteUserMutation(val profileName: String) : Mutation<CompleteUserData> {

    /**
     * Describes the root as a field named data of object type Mutation, with no selections
     * attached.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "CompleteUser"
    }

    // Operation id
    override fun id(): String {
        return "d10b13a8bdf975da63c7eacc0241d095569d7ea4a246d38a5355c567ffe6127f"
    }

    // Operation document
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun adapter(): ObjectAdapter<CompleteUserData> = CompleteUserFieldAdapter.obj()

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must match the $profileName variable declared in OPERATION_DOCUMENT, or the
        // server sees the variable as unset.
        writer.name("profileName")
        StringAdapter.toJson(writer, customScalarAdapters, profileName)
    }

    companion object {
        /**
         * Both fragments are included because UserFragment selects skill through SkillFragment.
         */
        const val OPERATION_DOCUMENT = "mutation CompleteUser(\$profileName: String!) { completeUser(profileName: \$profileName) { __typename ...UserFragment } }  fragment SkillFragment on SkillDto { skillLevel handicap lastUpdated }  fragment UserFragment on User { id email profileName birthdate gender stance acceptsEmailMarketing memberSince favoriteRangeId distanceType speedUnitType language profileNameChangeCounter ssoProviderType userInitiatedInfoChangeCounter latestPrivacyPolicyAccepted loginTypes emailStatus skill { __typename ...SkillFragment } anovaId extendedReports ssoGdo legacyAuthToken }"
    }
}
