/*
 * Effect that opens the TaldaBex course dialog with the current course, or null.
 */
package app.event.create

import com.dralatia.library.event.taldabex.TaldaBexCourseData

data class ShowSelectTaldaBexCourseDialog(val data: TaldaBexCourseData?) : CreateEventEffect
