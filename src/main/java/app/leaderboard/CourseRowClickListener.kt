package app.leaderboard

import app.model.VirtualCourse
import com.dralatia.library.view.activities.CourseSpecifierActivity

/**
 * A tap on a course of the course picker's list (the R8-merged RegistryHolder's case 2, taken in
 * place): the row is marked, and a virtual golf course becomes the picker's course.
 */
class CourseRowClickListener(
    private val adapter: ExpandableCourseAdapter,
    private val courses: List<*>,
    private val activity: CourseSpecifierActivity,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position !in courses.indices) return
        adapter.select(position)
        (courses[position] as? VirtualCourse)?.let { activity.virtualCourse = it }
    }
}
