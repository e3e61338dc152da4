package app.leaderboard3

import app.course.ServiceRepository
import app.event3.RangeEvent2
import app.model.Tee
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The tee of each leaderboard category of an event (the R8-merged TypedDelegate's tee case, taken in
 * place): the tee with the category's tee id among the tees of the event's course or configuration, from
 * the system repository's stored settings. Virtual golf looks the course up by the event's course id,
 * assessments and driving challenges their configuration by its configuration id; other modes, or a
 * missing id or tee, give null.
 */
class CategoryTeeResolver(private val systemRepository: ServiceRepository) {

    suspend fun resolveTeeMap(event: RangeEvent2): Map<LeaderboardCategory, Tee?> {
        val categories = event.leaderboardCategories.filterNotNull()
        val settings = systemRepository.getSettings()
        // The stored settings are read on the IO dispatcher.
        val tees: List<Tee>? = withContext(Dispatchers.IO) {
            when (event.gameMode) {
                GameMode.VIRTUAL_GOLF -> event.courseId?.let { id -> settings.resolveVirtualCourses().firstOrNull { it.id == id }?.tees }
                GameMode.ASSESSMENT -> event.configurationId?.let { id -> settings.resolveCourseLinks().firstOrNull { it.id == id }?.args }
                GameMode.DRIVING_CHALLENGE -> event.configurationId?.let { id -> settings.resolveRouteLinks().firstOrNull { it.id == id }?.args }
                else -> null
            }
        }
        return categories.associateWith { category -> tees?.firstOrNull { it.id == category.teeId } }
    }
}
