/*
 * A SkillLevelAction that carries a Throwable and prints it compactly.
 */
package app.onboarding.skilllevel

data class ErrorState(val error: Throwable) : SkillLevelAction {
    override fun toString(): String = "Error(error=$error)"
}
