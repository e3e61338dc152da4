package app.ui5

import app.model.Tee
import app.model.VirtualCourse
import com.dralatia.library.service.api.system.model.ApiTee
import com.dralatia.library.service.api.system.model.ApiVirtualCourse

/**
 * Maps the initial data's course settings (the back end's system API) to the app's models that
 * CourseConfigSync stores: a virtual course with its tees, and a tee.
 */
object ApiMapper {

    fun toTee(tee: ApiTee): Tee = Tee(tee.name, tee.color, tee.id)

    fun toVirtualCourse(course: ApiVirtualCourse): VirtualCourse = VirtualCourse(
        id = course.id,
        name = course.name,
        location = course.location,
        par = course.par,
        decommissioned = course.decommissioned,
        tees = course.tees.map { toTee(it) },
    )
}
