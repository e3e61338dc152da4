/*
 * A HandicapState variant that carries one HandicapSkill, compared by value.
 */
package app.handicap2

import app.model.HandicapSkill

data class Loading(
    val skill: HandicapSkill
) : HandicapState
