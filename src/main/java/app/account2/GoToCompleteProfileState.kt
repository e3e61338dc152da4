/*
 * Onboarding effect that carries an AuthToken, which may be null.
 */
package app.account2

import com.dralatia.library.view.model.AuthToken

data class GoToCompleteProfileState(val authToken: AuthToken?) : OnboardingEffect
