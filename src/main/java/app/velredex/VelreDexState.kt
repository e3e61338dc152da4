/*
 * Immutable view state for the VelreDex screen, where a null field hides that field's section in
 * VelreDexContent.
 */
package app.velredex

import app.gamemode.CourseDescription
import app.model.Tee
import app.mvi.ViewState
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory

data class VelreDexState(
    val gameMode: GameMode?,
    val gameModeCourseDescription: CourseDescription?,
    val rules: String?,
    val teeAndCategoryList: Map<Tee, List<LeaderboardCategory>>?
) : ViewState
