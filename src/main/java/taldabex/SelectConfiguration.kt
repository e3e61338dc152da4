/*
 * Selector action naming a course and tee to mark as selected.
 */
package taldabex

internal data class SelectConfiguration(
    val courseId: String,
    val teeId: String,
) : SelectorAction
