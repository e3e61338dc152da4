package taldabex

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls to the index of the first matching course, or 0 when none matches.
 */
public suspend fun indexOfTeeSuspend(
    courses: List<TaldaBexCourseConfiguration>,
    state: LazyListState,
    teeId: String,
) {
    state.scrollToItem(
        courses.firstOrNull {
            it.id == teeId
        }?.let {
            courses.indexOf(it)
        } ?: 0
    )
}
