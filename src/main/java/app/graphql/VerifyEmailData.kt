package app.graphql

/**
 * verifyEmail is nullable, so a response without a result still decodes.
 */
data class VerifyEmailData(
    val verifyEmail: VerifyEmailResult?,
) : m4.r_2 {
    override fun toString(): String = "Data(verifyEmail=$verifyEmail)"
}
