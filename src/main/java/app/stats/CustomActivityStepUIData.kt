/*
 * Carries optional attempt and criteria text plus the shot requirements of one step.
 */
package app.stats

data class CustomActivityStepUIData(
    val attempts: String?,
    val completionCriteria: String?,
    val shotRequirements: ArrayList<Any>,
)
