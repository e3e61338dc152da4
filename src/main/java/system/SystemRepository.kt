package system

import app.model.Tee
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The first commit's name for the app's settings repository. */
typealias SystemRepository = app.course.ServiceRepository

/** The tees of the virtual course [courseId] (the stored virtual_tees rows): what its dropdown offers. */
suspend fun SystemRepository.getCourseHoles(courseId: String): List<Tee> =
    withContext(Dispatchers.IO) { cache.coursesDao.getVirtualTees(courseId) }
