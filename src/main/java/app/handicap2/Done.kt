/*
 * A HandicapState variant that carries one HandicapSkill, compared by value.
 */
package app.handicap2

import app.model.HandicapSkill

data class Done(
    val skill: HandicapSkill
) : HandicapState
