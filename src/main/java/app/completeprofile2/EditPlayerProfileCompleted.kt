/*
 * Carries birth date and gender; the coordinator saves both, then advances.
 */
package app.completeprofile2

import app.dralatia.mappers.Gender

internal data class EditPlayerProfileCompleted(
    val birthDate: String,
    val gender: Gender
) : CompleteProfileAction
