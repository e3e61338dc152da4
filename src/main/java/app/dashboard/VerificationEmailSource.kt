package app.dashboard

import app.flow.continuations.VerifyEmailRepository

/**
 * Sends the signed-in user a new verification e-mail: the GraphQL verifyEmail mutation, after which
 * [VerifyEmailRepository] reads the user again. Home's e-mail message calls it (DashboardViewModel
 * reaches it as authSource.verificationService).
 */
class VerificationEmailSource(private val verifyEmailRepository: VerifyEmailRepository) {
    val verificationService: VerificationEmailSource get() = this

    suspend fun resendVerificationEmail() {
        verifyEmailRepository.verifyEmail()
    }
}
