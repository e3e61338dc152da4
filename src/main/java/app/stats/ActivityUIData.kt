/*
 * Carries the display fields of one activity, including its untyped step entries.
 */
package app.stats

data class ActivityUIData(
    val title: String,
    val description: String?,
    val statusTag: Theme,
    val gameMode: String?,
    val customActivityStepUIDataSteps: List<Any>
)
