/*
 * Describes the AuthenticateUser GraphQL mutation for Apollo: a fixed document with its id
 * argument written inline and no variables, whose response AuthenticateUserAdapter parses into
 * AuthenticateUserData. Instances hold no state, so any two compare equal.
 */
package app.graphql.operations

import app.adapter3.AuthenticateUserAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class AuthenticateUserMutation : Mutation<AuthenticateUserData> {

    override fun adapter(): ObjectAdapter<AuthenticateUserData>
        = AuthenticateUserAdapter.obj()

    /**
     * Writes nothing, because the document inlines its argument and declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {}

    override fun id(): String
        = "6a471dcb1e630b5cbac0cb2f527cb4c4b1d09d973b96a48fc70d587085f5da53"

    override fun document(): String
        = "mutation AuthenticateUser { authenticateUser(id: \"<USER_ID>\") { token } }"

    /**
     * Stateless, so every instance is equal; hashCode uses the class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean
        = other is AuthenticateUserMutation
        
    override fun hashCode(): Int
        = AuthenticateUserMutation::class.hashCode()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String
        = "AuthenticateUser"
}
