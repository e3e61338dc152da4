/*
 * Effect that opens the approach course dialog, preselecting the given ID when it is not null.
 */
package app.event.create

data class ShowSelectApproachCourseDialog(val selectedCourseId: String?) : CreateEventEffect
