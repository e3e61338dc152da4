/*
 * Bundles stance, skill, birth date and gender, and only gender is required.
 */
package app.model

import app.dralatia.mappers.Gender
import com.dralatia.library.enums.Stance

data class CompleteProfileUpdate(
    val stance: Stance?,
    val skill: PlayerProfile?,
    val birthDate: String?,
    val gender: Gender
)
