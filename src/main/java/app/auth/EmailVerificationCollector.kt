package app.auth

import analytics.AnalyticsEvent

class EmailVerificationCollector(private val owner: PasswordSignupViewModel, private val rememberMe: Boolean, private val email: String, private val password: String) {
    suspend fun collect() {
        owner.analyticsTracker.track(AnalyticsEvent(rememberMe))
        // changePassword runs before login. A failed change is sent on the channel and login is not
        // tried; otherwise the login outcome decides which event is sent.
        owner.authRepository.changePassword(password).onFailure { owner.validationChannel.send(NewPasswordFailure(it)); return }
        owner.authRepository.loginWithEmail(password = password, email = email).fold({
            owner.validationChannel.send(PageLoader)
        }, {owner.validationChannel.send(NewPasswordFailure(it))})
    }
}
