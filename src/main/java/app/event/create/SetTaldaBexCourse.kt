/*
 * Interaction carrying the full TaldaBex course data, not just an id.
 */
package app.event.create

import com.dralatia.library.event.taldabex.TaldaBexCourseData

data class SetTaldaBexCourse(val data: TaldaBexCourseData) :
    CreateEventInteraction
