package app.auth

import analytics.AnalyticsEvent

class EmailVerificationCollector(private val owner: PasswordSignupViewModel, private val rememberMe: Boolean, private val email: String, private val password: String) {
    suspend fun collect() {
        owner.analyticsTracker.track(AnalyticsEvent(rememberMe))
        // changePassword runs before login. Only the login outcome decides which event is sent on
        // the channel.
        owner.authRepository.changePassword(password)
        owner.authRepository.loginWithEmail(password = password, email = email).fold({
            owner.validationChannel.send(PageLoader)
        }, {owner.validationChannel.send(NewPasswordFailure(it))})
    }
}
