/*
 * Describes the GetUser query for the Apollo client. It takes no variables, and UserAdapter builds
 * UserData from the user object, which is selected through UserFragment and the nested
 * SkillFragment. Because the class holds no state, every instance is treated as equal.
 */
package app.graphql

import app.graphql.adapters.UserAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetUserQuery : Query<UserData> {

    override fun adapter(): ObjectAdapter<UserData> = UserAdapter.obj()

    /**
     * No variables are declared, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun id(): String = OPERATION_DOCUMENT

    override fun document(): String = OPERATION_DEFINITION

    /**
     * With no fields, any two GetUserQuery instances compare equal, and hashCode returns the class
     * hash so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetUserQuery::class

    override fun hashCode(): Int = GetUserQuery::class.hashCode()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = OPERATION_NAME

    companion object {
        /**
         * Both fragments are appended after the operation. skill requests __typename and spreads
         * SkillFragment for skillLevel, handicap and lastUpdated.
         */
        const val OPERATION_DEFINITION: String = "query GetUser { user { __typename ...UserFragment } }  fragment SkillFragment on SkillDto { skillLevel handicap lastUpdated }  fragment UserFragment on User { id email profileName birthdate gender stance acceptsEmailMarketing memberSince favoriteRangeId distanceType speedUnitType language profileNameChangeCounter ssoProviderType userInitiatedInfoChangeCounter latestPrivacyPolicyAccepted loginTypes emailStatus skill { __typename ...SkillFragment } anovaId extendedReports ssoGdo legacyAuthToken }"

        val OPERATION_DOCUMENT: String
            get() = "bf6fbfaa3d8645d9d91817708294c2aafcefe6b9c8a444be166da60991c10bde"

        const val OPERATION_NAME: String = "GetUser"
    }
}
