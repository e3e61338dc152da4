/*
 * Onboarding effect that carries the Throwable behind a failure.
 */
package app.account2

data class ErrorState(val error: Throwable) : OnboardingEffect
