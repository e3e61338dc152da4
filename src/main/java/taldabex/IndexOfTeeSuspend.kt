package taldabex

import j0.w_2

/**
 * Hands w_2.i the index of the first matching course, or 0 when none matches.
 */
public suspend fun indexOfTeeSuspend(
    courses: List<TaldaBexCourseConfiguration>,
    state: w_2,
    teeId: String,
) {
    w_2.i(
        state,
        courses.firstOrNull {
            it.id == teeId
        }?.let {
            courses.indexOf(it)
        } ?: 0
    )
}
