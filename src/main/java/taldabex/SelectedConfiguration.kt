/*
 * Course and tee pair the selector view model holds as chosen.
 */
package taldabex

data class SelectedConfiguration(
    val courseId: String,
    val teeId: String
)
