package app.course

import app.model.VirtualCourse
import kotlinx.coroutines.flow.Flow

/** The virtual golf course selector's course source: the app's settings repository. */
typealias CourseService = ServiceRepository

/** The stored virtual courses with their tees, as the course selector reads them. */
val CourseService.coursesFlow: Flow<ArrayList<VirtualCourse>> get() = settingsFlow
