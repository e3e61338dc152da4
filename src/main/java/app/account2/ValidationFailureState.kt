/*
 * Onboarding action that holds a list of validation errors.
 */
package app.account2

data class ValidationFailureState(val errors: List<ValidationError>) : OnboardingAction
