package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the signed-in user a new verification e-mail: the back end's GraphQL verifyEmail mutation
 * (the document of app.graphql.VerifyEmailMutation, whose typed adapters are not in the build),
 * posted with the user's token. Home's e-mail message calls it (DashboardViewModel reaches it as
 * authSource.verificationService).
 */
class VerificationEmailSource(private val client: OkHttpClient, private val graphQlUrl: String) {
    val verificationService: VerificationEmailSource get() = this

    suspend fun resendVerificationEmail() {
        val body = """{"operationName":"verifyEmail","query":"mutation verifyEmail { verifyEmail(value: Unit) { user { id } } }"}"""
            .toRequestBody("application/json".toMediaType())
        withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(graphQlUrl).post(body).build()).execute().close()
        }
    }
}
