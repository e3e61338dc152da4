/*
 * A HandicapEffect variant that carries one HandicapSkill, compared by value.
 */
package app.handicap2

import app.model.HandicapSkill

data class SubmitResults(
    val skill: HandicapSkill
) : HandicapEffect
