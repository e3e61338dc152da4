package app.syntax

import app.event.RangeFragment

/**
 * The remote source of ranges (GraphQL). [service] is the course service of the range that the
 * course selectors read.
 */
interface RemoteClubApi {
    val service: Any?

    suspend fun fetchClubs(): List<RangeFragment>

    /** The range with this external id, or null when there is none. */
    suspend fun fetchClub(guid: String): RangeFragment?

    /** The range with this id, or null when there is none. */
    suspend fun fetchClubById(id: Int): RangeFragment?
}
