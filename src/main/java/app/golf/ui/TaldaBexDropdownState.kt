package app.golf.ui

import app.model.Tee
import com.dralatia.library.event.taldabex.TaldaBexCourseData

/** The virtual-golf setup of the create-event form: the picked course and the tees it offers. */
data class TaldaBexDropdownState(val course: TaldaBexCourseData?, val holes: List<Tee>)
