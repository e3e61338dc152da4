package app.event.create

import app.model.VirtualCourse
import taldabex.SelectedConfiguration
import taldabex.TeeData
import taldabex.TaldaBexCourseConfiguration
import taldabex.TaldaBexCourseSelectorViewModel

/**
 * Maps the provided virtual courses into the course configurations for the [TaldaBexCourseSelectorViewModel],
 * marking the selected course and tee. Tees with a blank id, color or name are left out.
 */
object VirtualCourseListMapper {
    suspend operator fun invoke(
        courses: List<VirtualCourse>,
        selectedCourseData: SelectedConfiguration?,
    ): List<TaldaBexCourseConfiguration> {
        // Only tees are dropped, never courses, so a course whose tees are all blank stays with an
        // empty tee list.
        val filteredCourses = courses.map { course ->
            val isSelectedCourse = course.courseId == selectedCourseData?.courseId
            val tees = course.tees.filter {
                it.color.isNotBlank() && it.name.isNotBlank() && it.id.isNotBlank()
            }.map { tee ->
                TeeData(
                    id = tee.id,
                    color = tee.color,
                    name = tee.name,
                    isSelected = isSelectedCourse && tee.id == selectedCourseData?.teeId
                )
            }
            TaldaBexCourseConfiguration(
                id = course.courseId,
                isSelected = isSelectedCourse,
                title = course.name,
                location = course.location,
                tees = ArrayList(tees),
            )
        }
        return filteredCourses
    }
}
