/*
 * Wraps a caught error as a coach screen effect for CoachViewModel.
 */
package app.auth

import coach.CoachEffect

data class ShowError(
    val error: Throwable,
) : CoachEffect
