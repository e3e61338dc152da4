package app.graphql.operations

import app.adapter3.AuthenticateUserAdapter
import m4.i
import m4.p_2
import q4.e_2

class AuthenticateUserMutation : p_2<AuthenticateUserData> {

    override fun a(): B7.c_2<AuthenticateUserData>
        = m4.c_2.b(AuthenticateUserAdapter.instance, false)

    /**
     * Writes nothing, as the document declares no variables.
     */
    override fun b(writer: e_2, customScalarAdapters: i, ) {}

    override fun c(): String
        = "6a471dcb1e630b5cbac0cb2f527cb4c4b1d09d973b96a48fc70d587085f5da53"

    override fun d(): String
        = "mutation AuthenticateUser { authenticateUser(id: \"<USER_ID>\") { token } }"

    /**
     * Every instance is equal and shares one class-based hash, since the operation holds no state.
     */
    override fun equals(other: Any?): Boolean
        = other is AuthenticateUserMutation
        
    override fun hashCode(): Int
        = AuthenticateUserMutation::class.hashCode()

    override fun name(): String
        = "AuthenticateUser"
}
