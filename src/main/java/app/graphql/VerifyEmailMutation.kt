/*
 * Describes the verifyEmail GraphQL mutation, which takes no variables. It supplies the mutation
 * text together with the UserFragment and SkillFragment fragments that it spreads. It hands
 * response parsing to VerifyEmailMutationAdapter, wrapped by obj() as an ObjectAdapter of
 * VerifyEmailData. No instance carries state, so equality and hashing depend only on the class.
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.VerifyEmailMutationAdapter

class VerifyEmailMutation : Mutation<VerifyEmailData> {
    override fun adapter(): ObjectAdapter<VerifyEmailData> = VerifyEmailMutationAdapter.obj()

    /**
     * Writes nothing, since the mutation text declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun id(): String = "7e37f6b0bae48b2602e58cca59b6517cf09f5b9b28b9bc4263ec0ac054122f99"

    /**
     * SkillFragment is included because UserFragment spreads it through its skill field.
     */
    override fun document(): String =
        "mutation verifyEmail { verifyEmail(value: Unit) { user { __typename ...UserFragment } } }  fragment SkillFragment on SkillDto { skillLevel handicap lastUpdated }  fragment UserFragment on User { id email profileName birthdate gender stance acceptsEmailMarketing memberSince favoriteRangeId distanceType speedUnitType language profileNameChangeCounter ssoProviderType userInitiatedInfoChangeCounter latestPrivacyPolicyAccepted loginTypes emailStatus skill { __typename ...SkillFragment } anovaId extendedReports ssoGdo legacyAuthToken }"

    // All instances are equal: the mutation has no variables.
    override fun equals(other: Any?): Boolean = other != null && other::class == VerifyEmailMutation::class

    /**
     * Uses the class hash so that all equal instances also hash alike, as equals requires.
     */
    override fun hashCode(): Int = VerifyEmailMutation::class.hashCode()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "verifyEmail"
}
