/*
 * OverlayState variant that carries one HandicapSkill as its payload.
 */
package app.profile3

import app.model.HandicapSkill

data class SetHandicapDialog(val skill: HandicapSkill) : OverlayState
