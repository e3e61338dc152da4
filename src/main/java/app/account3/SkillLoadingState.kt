/*
 * Loading phases; in the code shown, DONE appears only briefly after a refresh changes the skill
 * level.
 */
package app.account3

enum class SkillLoadingState {
    IDLE,
    LOADING,
    DONE
}
