/*
 * Form state for the email while no submit is running.
 */
package app.account3

import signup.EmailState

data class IdleEmailState(val email: EmailState) : EmailSignupUiState {
    override fun toString(): String = "Idle(email=$email)"
}
