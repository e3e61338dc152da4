package app.dashboard

import app.graphql.VerifyEmailMutation
import com.apollographql.apollo3.ApolloClient

/**
 * Sends the signed-in user a new verification e-mail: the GraphQL verifyEmail mutation. Home's
 * e-mail message calls it (DashboardViewModel reaches it as authSource.verificationService).
 */
class VerificationEmailSource(private val apolloClient: ApolloClient) {
    val verificationService: VerificationEmailSource get() = this

    suspend fun resendVerificationEmail() {
        apolloClient.mutation(VerifyEmailMutation()).execute()
    }
}
