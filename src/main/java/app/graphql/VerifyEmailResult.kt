/*
 * The verifyEmail payload, holding a non-null user with its fragment data.
 */
package app.graphql

data class VerifyEmailResult(
    val user: UserWithFragment,
) {
    override fun toString(): String = "VerifyEmail(user=$user)"
}
